/*
 * Links the game WebView to Race in two ways. It copies page-load progress onto Race's progress
 * bar. It also answers web file inputs with a chooser that offers gallery images plus, when a
 * capture target can be made, a camera shot saved to a new picture file. The pending callback and
 * camera path are written into Race fields, and Race.onActivityResult reads them back for request
 * code 1 to deliver the chosen URI.
 */
package com.drarira.racestreet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tarzracing.ninegame.R;

import java.io.File;
import java.io.IOException;

class FileChooserChromeClient extends WebChromeClient {
    final Race race;

    FileChooserChromeClient(Race race) {
        this.race = race;
    }

    /**
     * Builds a unique target under the public Pictures directory, creating the folder first if it
     * is missing; the name is IMG_ followed by the current milliseconds and .jpg.
     */
    private File createImageFile() throws IOException {
        File file = new File(
                Environment.
                        getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES),
                "DirectoryNameHere"
        );
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Shows the bar again when a new load starts after a finished one hid it.
        if (newProgress < 100 && race.progressBar.getVisibility() == ProgressBar.GONE) {
            race.progressBar.setVisibility(ProgressBar.VISIBLE);
        }
        race.progressBar.setProgress(newProgress);
        // Hides only at exactly 100, so a value such as 60 keeps the bar visible.
        if (newProgress == 100) {
            race.progressBar.setVisibility(ProgressBar.GONE);
        }
    }


    // For Lollipop 5.0+ Devices
    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser that is still pending gets null first, so that page is not left waiting before
        // the new callback replaces it.
        if (race.filePathCallbackLollipop != null) {
            race.filePathCallbackLollipop.onReceiveValue(null);
        }
        race.filePathCallbackLollipop = filePathCallback;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera branch runs only when some installed app can handle image capture.
        if (takePictureIntent.resolveActivity(race.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", race.cameraImagePath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e(Race.TAG, "Unable to create Image File", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored with a file: prefix so Race can parse it straight into a Uri when the
                // camera returns no data.
                race.cameraImagePath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // Without a target file the camera option is dropped, leaving only the content
                // picker.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        // The chooser wraps the image picker and lists the camera intent, when present, as an
        // extra first choice.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, race.getString(R.string.image_chooser));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        // Request code 1 is the value Race.onActivityResult matches to route the result back to
        // the stored callback.
        race.startActivityForResult(chooserIntent, 1);


        // Returning true tells the WebView this client will call the callback itself.
        return true;
    }
}
