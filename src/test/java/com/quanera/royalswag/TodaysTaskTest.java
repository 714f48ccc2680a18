/*
 * Tests the daily store task screen: choosing a store from a spinner, attaching two cropped photos
 * with ImagePicks.pick, and uploading them. It also covers the refusals for a missing photo or an
 * already visited store, and the permission path for a gallery picture. The menu is created on the
 * first open() and reused by later calls in the same test, so reopening the screen does not sign
 * in again. A selection is confirmed through the activity's selectedSrcId field, and uploads are
 * recognised by a request path prefix carrying the user id.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Spinner;

import com.quanera.pojo.StoreListData;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

public class TodaysTaskTest extends AppTest {

    /**
     * The store id is appended to this prefix, so each photo for store 302 gives one request whose
     * path is this text followed by 302.
     */
    private static final String UPLOAD = "/V2/store_imageupload.php?userid=101&src_id=";

    private MenuActivity menu;

    /** Opens today's task from the drawer and waits for the stores; 301 is visited, 302 open. */
    private TodaysTaskActivity open() throws Exception {
        // Signs in and grants the camera and storage permissions only on the first call in a test,
        // so a second open() starts from the same menu.
        if (menu == null) {
            menu = signIn();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        openEntry(menu, "2");
        TodaysTaskActivity task = next(menu, TodaysTaskActivity.class);
        // The spinner gets its adapter once the store list has arrived.
        await(() -> spinner(task).getAdapter() != null);
        return task;
    }

    private static Spinner spinner(TodaysTaskActivity task) {
        return (Spinner) task.findViewById(R.id.spinnerStore);
    }

    private static void select(TodaysTaskActivity task, int position, String srcId) throws Exception {
        spinner(task).setSelection(position);
        // The spinner's selection listener runs after setSelection returns, so the test waits
        // until the activity has recorded the expected store id.
        await(() -> srcId.equals(task.selectedSrcId));
    }

    @Test
    public void twoCroppedPhotosOfAnOpenStoreAreUploadedAndTheScreenCloses() throws Exception {
        TodaysTaskActivity task = open();
        // Position 1 is store 302, which has not yet been visited.
        select(task, 1, "302");
        ImagePicks.pick(task, task.findViewById(R.id.firstImage));
        ImagePicks.pick(task, task.findViewById(R.id.secondImage));
        click(task, R.id.uploadBtn);

        await(task::isFinishing);
        assertEquals("Images uploaded successfully", lastToast());
        // Exactly two uploads, one per photo, both for store 302.
        assertEquals(2, server.requests().stream().filter((UPLOAD + "302")::equals).count());
        // the store list now reports the store visited
        TodaysTaskActivity again = open();
        // Reopened after the uploads, the store at position 1 now reports its visit status as YES.
        assertEquals("YES", ((StoreListData) spinner(again).getAdapter().getItem(1)).getSrcVisitStatus());
    }

    @Test
    public void missingPhotoAndVisitedStoreAreRefused() throws Exception {
        TodaysTaskActivity task = open();
        select(task, 1, "302");
        ImagePicks.pick(task, task.findViewById(R.id.firstImage));
        click(task, R.id.uploadBtn);
        // A single photo is refused even though an open store is selected.
        assertEquals(task.getString(R.string.selectImage), lastToast());

        ImagePicks.pick(task, task.findViewById(R.id.secondImage));
        // With both photos attached, position 0 is refused as already uploaded. Its selectedSrcId
        // reads -1.
        select(task, 0, "-1");
        click(task, R.id.uploadBtn);
        assertEquals(task.getString(R.string.youalreadyuploadedforthisstore), lastToast());
        // Neither refusal sent an upload request.
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith(UPLOAD)));
        assertFalse(task.isFinishing());
    }

    @Test
    public void aPictureThatNeedsTheStoragePermissionIsCroppedOnceItIsGranted() throws Exception {
        TodaysTaskActivity task = open();
        Application app = RuntimeEnvironment.getApplication();
        // Denied after open() granted it, so the step after the pick finds the permission missing.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // a gallery picture that can be read only with the storage permission
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The registered stream throws a SecurityException unless the storage permission is
        // granted, and gives an empty stream once it is.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture, () -> {
            if (app.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no storage permission");
            }
            return new ByteArrayInputStream(new byte[0]);
        });
        task.findViewById(R.id.firstImage).performClick();
        ShadowActivity shadow = shadowOf(task);
        // Delivers the gallery pick as the first image's result, with the picture's URI as its
        // data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        // the permission is asked for instead of cropping
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
        // The next started activity carries no crop source extra, so cropping was not started
        // while the permission was missing.
        assertFalse(shadow.getNextStartedActivityForResult().intent.hasExtra(CropImage.EXTRA_SOURCE));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is delivered by hand with request code 0, the code the screen asked with. The
        // screen then starts cropping with the waiting picture as its source.
        task.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(picture, crop.getParcelableExtra(CropImage.EXTRA_SOURCE));
    }
}
