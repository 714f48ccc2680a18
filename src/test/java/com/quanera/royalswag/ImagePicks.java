/*
 * Drives a picture pick from start to finish under Robolectric. A stub png is copied into the app
 * cache and the view is clicked. The started GET_CONTENT intent is answered with that file's uri.
 * The crop activity is then built from the next intent started for result, and its result is
 * handed back to the caller. The view passed in must start the picker for result when clicked.
 */
package com.quanera.royalswag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Picks a picture as the user does: tap, choose a png in the system picker, let the cropper run. */
final class ImagePicks {

    private ImagePicks() {
    }

    static void pick(Activity activity, View view) throws Exception {
        // The temp file is created in the app's own cache directory, so the picker result points
        // at a file the app can read.
        File png = File.createTempFile("picked", ".png", activity.getCacheDir());
        Files.copy(new File("stubs/server/img/store1.png").toPath(), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        view.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // Fails at once, showing the intent, if the click started something other than the content
        // picker.
        if (!Intent.ACTION_GET_CONTENT.equals(picker.getAction())) {
            throw new AssertionError("no picker: " + picker);
        }
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Only create() runs on the cropper; whatever result code and intent it has set by then
        // are passed back unchanged.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Idling runs any work the result handling posted, before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
