/*
 * Negative-button handler for Race's exit dialog; a click only cancels the dialog, so the game
 * keeps running.
 */
package com.drarira.racestreet;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final Race race;

    CancelClickListener(Race race) {
        this.race = race;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel(); // Cancel alert dialog
    }
}
