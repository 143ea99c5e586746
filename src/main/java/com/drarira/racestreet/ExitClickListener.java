/*
 * Dialog button handler that finishes the held Race activity on any click, ignoring which button
 * fired it.
 */
package com.drarira.racestreet;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final Race race;

    ExitClickListener(Race race) {
        this.race = race;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        race.finish(); // Close the game
    }
}
