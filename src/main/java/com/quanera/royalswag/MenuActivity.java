/*
 * Shows the app's main screen: a drawer menu, a fragment container that opens on the Home
 * fragment, and a profile header with the user's picture, name and email. On create it asks the
 * server for the menu list, and the reply builds the drawer's adapter. Tapping the profile picture
 * leads through the camera and storage permission checks to the image picker, then the cropper,
 * then an upload. The upload reply stores the new image URL in SharedPrefs and redraws the header.
 * Back presses close the drawer, ask before exiting, pop a fragment or return to Home, in that
 * order.
 */
package com.quanera.royalswag;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanera.adapter.MenuAdapter;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.fragments.HomeFragment;
import com.quanera.fragments.ListItemListener;
import com.quanera.fragments.NominationFragment;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.Menu;
import com.quanera.pojo.Menus;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the drawer, the fragment container and the profile header. It is also the callback for
 * server replies (onResponse) and for upload events (the onProgress/onError/onCompleted/
 * onCancelled methods taking UploadInfo).
 */
public class MenuActivity extends android.support.v7.app.AppCompatActivity implements ListItemListener,ApiCallback,net.gotev.uploadservice.UploadStatusDelegate {
    /**
     * Set on each onResume and used only to send the screen-view hit.
     */
    private MyApp app;
    com.google.android.gms.analytics.Tracker tracker;
    FragmentManager fragmentManager;
    Fragment currentFragment;
    Context context;
    DrawerLayout drawerLayout;
    private ImageView drawerButton;
    private ListView menuListView;
    private NavigationView navView;
    private View headerView;
    private String previousTitle;
    private RelativeLayout logoutLayout;
    ImageView centerLogo;
    ImageView rightLogo;
    TextView centerTitle;
    List<Menu> menus;
    private MenuAdapter menuAdapter;
    /**
     * Static, so its value is shared by every instance and persists while the process lives; it
     * starts as true. While true, back with the drawer closed shows the exit dialog instead of the
     * fragment handling in onBackPressed.
     */
    public static boolean exitPrompt=true;
    /**
     * Points at this activity; it is passed to ConnectionFactory so server replies come back to
     * onResponse.
     */
    private ApiCallback responseListener;
    /**
     * Holds the absolute path of the last cropped image, set just before that file is uploaded.
     */
    private String imagePath="";
    /**
     * The picked image that waits for the storage permission before it is cropped.
     */
    private Uri pickedImageUri;
    /**
     * Looked up again in each setProfile call; onActivityResult writes the cropped bitmap into it,
     * so setProfile must have run first.
     */
    private ImageView profileImage;
    /**
     * Points at this activity, so the upload service reports to onProgress, onError, onCompleted
     * and onCancelled here.
     */
    net.gotev.uploadservice.UploadStatusDelegate uploadListener=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        context=this;
        responseListener=this;
        fragmentManager=getSupportFragmentManager();
        drawerButton=(ImageView)findViewById(R.id.drawerBtn);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        navView=(NavigationView)findViewById(R.id.nav_view);
        centerLogo=(ImageView)findViewById(R.id.centerLogo);
        rightLogo=(ImageView)findViewById(R.id.rightLogo);
        centerTitle=(TextView)findViewById(R.id.centerTitle);
        logoutLayout=(RelativeLayout)findViewById(R.id.logout);
        logoutLayout.setOnClickListener(new LogoutClickListener(this));
        menuListView=(ListView)findViewById(R.id.menuListView);
        fragmentManager=getSupportFragmentManager();
        drawerButton.setOnClickListener(new MenuDrawerToggleListener(this));
        // The Home fragment is committed without a back stack entry, so back on this first screen
        // reaches the exit prompt, not an empty container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,HomeFragment.newInstance("Home"))
                .commit();
        Map<String, String> params = new HashMap<>();
        params.put("userid",SharedPrefs.getValue(context,"userid"));
        // The number 105 is the request tag, passed both here and to createRequest.
        ConnectionFactory connectionFactory = new ConnectionFactory(context,responseListener,findViewById(R.id.coordinatorLayout),true,105);
        connectionFactory.setParams(params);
        // The reply is handled in onResponse. Only a Menus reply fills the drawer, and it is
        // matched by type, not by tag.
        connectionFactory.setUrl(ServerUrl.getBaseUrl(context) + "abouteventdetails.php");
        connectionFactory.createRequest(105);
        menuListView.setOnItemClickListener(new MenuItemClickListener(this));
        // Must run before setProfile, because setProfile and the later upload handler find the
        // profile views inside this header.
        headerView=navView.inflateHeaderView(R.layout.nav_header_menu);
        // Set details for profile.
        setProfile(SharedPrefs.getValue(context,"USER_IMAGE"),SharedPrefs.getValue(context,"USER_NAME"),SharedPrefs.getValue(context,"email"));


    }


    @Override
    public void onListItemSelected(int position) {

        Log.d("MenuActivity","Notification "+ position);
        String menuTitle="";
        // Saves the current title so onBackPressed can restore it after this fragment is popped.
        // Only one previous title is kept.
        previousTitle=centerTitle.getText().toString();

        // Needs menus to have been set by a successful menu reply. The tapped position is only
        // logged. The title comes from the menu entry whose id is "11"; for entries with ids "3",
        // "11" and "14", the second one's name is used.
        for (int i = 0; i < menus.size(); i++) {

            if(menus.get(i).getMmId().equals(String.valueOf(11))){
                menuTitle=menus.get(i).getMmName();

                break;
            }
        }

        // If no entry has id "11", nothing is shown and the title stays as it was.
        if(!menuTitle.equals("")){

            centerTitle.setText(menuTitle);
            currentFragment=NominationFragment.newInstance(menuTitle);
            // Added to the back stack so back pops it and restores previousTitle.
            fragmentManager.beginTransaction()
                    .replace(R.id.container, currentFragment)
                    .addToBackStack(null)
                    .commit();

        }
    }

    @Override
    public void onResponse(int outcome, ApiResponse apiResponse, int requestTag) {

        // Outcome 1 carries a parsed reply. Outcomes 2 and 3 and any other value are only written
        // to the log.
        switch(outcome){
            case 1:
                if(apiResponse instanceof Menus){
                    Menus objMenus=(Menus)apiResponse;
                    // Success is the string "true", compared exactly.
                    if(objMenus.getSuccess().equals("true")){

                        menus=objMenus.getMenu();
                        // getData() must hold at least one entry, or get(0) throws.
                        String imageBaseUrl=objMenus.getData().get(0).getMmImagePath();
                        // Each successful reply replaces the drawer's adapter with a new one built
                        // from this menu list and image base path.
                        menuAdapter=new MenuAdapter(context,menus,imageBaseUrl);
                        menuListView.setAdapter(menuAdapter);


                    }
                    else {
                        Log.d("MenuActivity", objMenus.getError());
                    }
                }
                break;

            case 2:
                Log.d("MenuActivity", "parse error");
                break;
            case 3:
                Log.d("MenuActivity", "server error");
                break;

            default:
                Log.d("MenuActivity", "default");
                break;

        }
    }

    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }
    /**
     * Sends the file as field "userfile" to userimageupload.php, with userid in the query. For
     * userid 42 the file name is "user_42.png". Results arrive in the onProgress/onError/
     * onCompleted/onCancelled callbacks.
     * Errors raised while building the request are shown as messages.
     */
    public void uploadImage(String imagePath){
        try {
            String userid=SharedPrefs.getValue(context,"userid");

            final String UPLOAD_URL=ServerUrl.getBaseUrl(context)+"userimageupload.php?userid="+userid;
            // The cropped file is kept after a successful upload, and the service may retry a
            // failed upload up to three times before onError is called.
            net.gotev.uploadservice.MultipartUploadRequest uploadRequest=new net.gotev.uploadservice.MultipartUploadRequest(context,UPLOAD_URL)
                    .addFileToUpload(imagePath, "userfile","user_"+userid+".png")
                    .setCustomUserAgent("ROYALSWAG/1.6")
                    .setAutoDeleteFilesAfterSuccessfulUpload(false)
                    .setUsesFixedLengthStreamingMode(true)
                    .setMaxRetries(3);

            uploadRequest.setUtf8Charset();
            uploadRequest.setDelegate(uploadListener).startUpload();
        } catch (FileNotFoundException exc) {
            AppUtils.showMessage(context,exc.getMessage());
        } catch (IllegalArgumentException exc) {
            AppUtils.showMessage(context,"Missing some arguments. " + exc.getMessage());
        } catch (MalformedURLException exc) {
            AppUtils.showMessage(context,exc.getMessage());
        }

    }

    @Override
    public void onProgress(UploadInfo uploadInfo) {
        Log.d("MenuActivity", String.valueOf(uploadInfo.getProgressPercent()));
    }

    @Override
    public void onError(UploadInfo uploadInfo, Exception e) {
        Log.d("MenuActivity",String.valueOf(uploadInfo.getProgressPercent())+"\n"+(e.getMessage()));
    }

    @Override
    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
        Log.d("MenuActivity", serverResponse.getBodyAsString());
        try {
            // The body is expected to be a JSON array whose first object holds "status", "Message"
            // and, on success, "user_image". An empty array, a body that is not an array, or a
            // missing key throws JSONException, which is only printed.
            JSONArray response = new JSONArray(serverResponse.getBodyAsString());
            JSONObject jsonObject = response.getJSONObject(0);

            // "Success", "success" and "SUCCESS" all match, because the comparison ignores case.
            if(jsonObject.getString("status").equalsIgnoreCase("Success")){
                SharedPrefs.putValue(context,"USER_IMAGE",jsonObject.getString("user_image"));
                // Reads the stored values back so the header reloads from the new image URL while
                // keeping the saved name and email.
                setProfile(SharedPrefs.getValue(context,"USER_IMAGE"),SharedPrefs.getValue(context,"USER_NAME"),SharedPrefs.getValue(context,"email"));
                AppUtils.showMessage(context,jsonObject.getString("Message"));
            }
            else{

                AppUtils.showMessage(context,jsonObject.getString("Message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCancelled(UploadInfo uploadInfo) {
        Log.d("MenuActivity",String.valueOf(uploadInfo.getProgressPercent()));
    }

    private void setProfile(String imagePath,String userName,String email){
        profileImage=(CircularImageView)headerView.findViewById(R.id.profileImage);
        TextView tvUserName=(TextView)headerView.findViewById(R.id.userName);
        TextView tvEmail=(TextView)headerView.findViewById(R.id.email);
        tvUserName.setText(userName);
        tvEmail.setText(email);
        // Both cache policies are off, so the picture is fetched again on each call. An image
        // replaced at the same URL therefore does not show the old copy. onlyScaleDown keeps an
        // image smaller than 250x250 at its own size.
        if(!imagePath.equals("")){
            Picasso.with(context).load(imagePath)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.defaultcircle).resize(250, 250)
                    .onlyScaleDown()
                    .error(R.drawable.defaultcircle)
                    .into(profileImage);
        }
        else{
            profileImage.setImageResource(R.drawable.defaultcircle);
        }

        // Set again on each call; tapping the picture starts the permission and pick flow.
        profileImage.setOnClickListener(new ProfileImageClickListener(this));
    }

    // Check for required run time permissions. Dialog boxes may pop up if permissions have not been previously granted.
    final void checkCameraPermission(){
        // Below API 23, permissions are granted at install, so the check passes and the flow goes
        // straight to the storage check.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 120 is answered in onRequestPermissionsResult, which continues to
                // the storage check on a grant.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 120);
            }

        }else{
            checkStoragePermission();
        }

    }
    private void checkStoragePermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 121 opens the picker on a grant. With the permission already held,
                // the picker opens at once, and its result comes to onActivityResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
            }

        }
        else {
            CropImage.startPickImageActivity(this);
        }
    }

    // Process results from operations requiring run time permissions.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The three codes are 120 for camera, 121 for write storage and 0 for read storage after a
        // pick. An empty grantResults, as after a cancelled dialog, counts as a denial.
        switch (requestCode) {
            case 120: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                    return;
                } else {
                    Toast.makeText(context, getString(R.string.denied_permission_camera), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 121: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(this);
                    return;
                } else {
                    Toast.makeText(context, getString(R.string.denied_permission_camera), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 0: {
                // The storage permission asked for in onActivityResult: crop the kept image.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the Uri saved in onActivityResult before the request. A denial drops
                    // the picked image without any message.
                    startCrop(pickedImageUri);
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void startCrop(Uri imageUri){

        // The crop uses a fixed 4:3 frame, results no smaller than 320x160 and compression quality
        // 50 out of 100. The result returns to onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .setMinCropResultSize(320, 160)
                .setAspectRatio(4, 3)
                .setOutputCompressQuality(50)
                .start(this);
    }

    /**
     * Turns a Uri into a File. A file-scheme Uri whose path exists is used as is. Otherwise the
     * MediaStore DATA column is queried. If the query fails, for example with a null cursor or no
     * row, the File built from the Uri path is returned even though it does not exist.
     */
    private static File getFileFromUri(final Context context, final Uri uri) {
        File file = new File(uri.getPath());

        // check if the file exists
        if (!file.exists()) {
            Cursor cursor = null;
            try {
                String[] proj = { MediaStore.Images.Media.DATA };
                cursor = context.getContentResolver().query(uri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                file = new File(cursor.getString(column_index));
            } catch (Exception e) {
                // keep the path-based file
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two request-code checks are independent ifs; at most one matches a given result.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Uri resultUri = CropImage.getPickImageResultUri(context,data);
                // When reading the picked Uri needs the read-storage permission, the Uri is kept
                // and cropping waits for request code 0.
                if (CropImage.isReadExternalStoragePermissionsRequired(context, resultUri)) {
                    //Request permissions to read external storage before cropping image.
                    pickedImageUri = resultUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    }
                } else {
                    startCrop(resultUri);
                }
            }
        }if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // Read before the result code is checked, because the error branch also needs it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if(resultCode==RESULT_OK) {
                Bitmap bitmap;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoded at full size with default options and shown at once, before the upload
                // starts or completes.
                bitmap = BitmapFactory.decodeFile(getFileFromUri(context,result.getUri()).getAbsolutePath(), options);
                profileImage.setImageBitmap(bitmap);
                imagePath=getFileFromUri(context,result.getUri()).getAbsolutePath();
                // The header shows the local bitmap now; onCompleted swaps in the server URL if
                // the upload succeeds.
                uploadImage(imagePath);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    profileImage.setBackground(null);

                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                AppUtils.showMessage(context,"Cropping failed: " + result.getError());
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Each back press does one thing. It closes an open drawer first, then shows the exit
        // dialog while exitPrompt is true. Otherwise it pops the back stack, or, with an empty
        // stack, swaps in a fresh Home fragment.
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else if(exitPrompt) {
            android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(MenuActivity.this);
            dialogBuilder.setTitle(getString(R.string.confirm));
            dialogBuilder.setMessage(getString(R.string.exit_app_msg));
            dialogBuilder.setPositiveButton("YES",new MenuExitDialogListener(this));
            dialogBuilder.setNegativeButton("NO", new DialogDismissListener(this));


            dialogBuilder.create().show();
        }
        else{

            if (fragmentManager.getBackStackEntryCount() != 0){
                super.onBackPressed();
                centerTitle.setText(previousTitle);
            }
            else{

                // The new Home fragment replaces whatever is shown without a back stack entry, and
                // the header goes back to the center logo with the title hidden.
                currentFragment= HomeFragment.newInstance("Home");

                fragmentManager.beginTransaction().replace(R.id.container, currentFragment)
                        .commit();

                centerLogo.setVisibility(View.VISIBLE);
                centerTitle.setVisibility(View.GONE);
                centerTitle.setText("Home");
                rightLogo.setVisibility(View.GONE);
            }

        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen sends another screen-view hit.
        app = MyApp.getInstance();
        tracker = app.getTracker();
        tracker.setScreenName("Menu Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
