/*
 * Checks the profile picture flow from the navigation header. Permissions are granted,
 * ImagePicks.pick supplies a picture through the header image, and the test waits for the stored
 * USER_IMAGE value to point at an uploads path. It then checks the upload request, the toast, and
 * that the header fetches that same path from the server.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.quanera.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProfilePictureTest extends AppTest {

    @Test
    public void pickedPictureIsCroppedUploadedAndShownInTheHeader() throws Exception {
        MenuActivity menu = signIn();
        // Granted after sign-in but before the pick, so the picker does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View header = ((NavigationView) menu.findViewById(R.id.nav_view)).getHeaderView(0);

        ImagePicks.pick(menu, header.findViewById(R.id.profileImage));

        // Polled until the stored value contains /uploads/. Only then is it read for the path
        // check below.
        await(() -> SharedPrefs.getValue(menu, "USER_IMAGE").contains("/uploads/"));
        String image = SharedPrefs.getValue(menu, "USER_IMAGE");
        assertTrue(server.requests().contains("/V2/userimageupload.php?userid=101"));
        assertEquals("Profile picture updated", lastToast());
        // the header loads the uploaded file from the server
        String path = image.substring(image.indexOf("/uploads/"));
        await(() -> server.requests().contains(path));
    }
}
