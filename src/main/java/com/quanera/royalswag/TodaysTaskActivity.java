/*
 * Lets the user pick a store and attach two cropped photos, then uploads them. onCreate loads the
 * user's store list. A tap on either image slot goes through the camera permission, the picker, a
 * storage permission when one is needed, and a 16:9 crop. onActivityResult then files the crop
 * under FIRST_IMAGE or SECOND_IMAGE according to the FROM_IMAGE preference set by that slot's
 * listener. uploadImage sends one file as a multipart request tagged with the selected store id,
 * and onCompleted counts successful replies: after two it reports success and closes the screen.
 * uploadCount and selectedSrcId carry the state between these steps.
 */
package com.quanera.royalswag;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quanera.adapter.StoreSpinnerAdapter;
import com.quanera.UI.LoadingDialog;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.StoreList;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The activity is its own spinner listener, API callback and upload delegate, so all three kinds
 * of event arrive on this object through the callbacks below.
 */
public class TodaysTaskActivity extends android.support.v7.app.AppCompatActivity implements AdapterView.OnItemSelectedListener, ApiCallback, net.gotev.uploadservice.UploadStatusDelegate {

    private static final String TAG = "TodaysTaskFragment";

    Context context;
    //declaring variables for ui
    private ImageView firstImageView,secondImageView,spinnerDropIcon;
    private ImageView profileImage;

    private Spinner storeSpinner;
    private TextView userNameText,noStoreText;
    /**
     * Built as non-cancelable in onCreate; the only dismiss in this class is in onCompleted, after
     * the second successful upload.
     */
    LoadingDialog progressDialog;
    //declaring other variables
    private StoreList storeList;
    /**
     * Set to this at declaration, so the store request in onCreate reports back to onResponse
     * below.
     */
    private ApiCallback responseListener = this;

    /**
     * Sent as src_id in the upload URL. It stays -1 until a store that is not yet visited is
     * selected, and goes back to -1 when a visited one is selected.
     */
    String selectedSrcId="-1";
    /**
     * Absolute paths of the cropped images, filled in onActivityResult by resolveFilePath; each
     * stays empty until a crop for its slot has been shown.
     */
    String firstImagePath="";
    String secondImagePath="";
    /**
     * The picked image that waits for the storage permission before it is cropped.
     */
    private Uri pickedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_task);

        Toolbar toolbar = (Toolbar) findViewById(R.id.customToolbar);
        TextView centerTitle = (TextView) findViewById(R.id.centerTitle);
        // use the toolbar as action bar with a back arrow and no title
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new TodaysTaskBackListener(this));
        context = this;

        progressDialog = new LoadingDialog(context);
        progressDialog.setCancelable(false);

        Intent intent = getIntent();
        centerTitle.setText(intent.getStringExtra("TITLE"));

        uploadButton =(Button)findViewById(R.id.uploadBtn);
        firstImageView=(ImageView)findViewById(R.id.firstImage);
        secondImageView=(ImageView)findViewById(R.id.secondImage);
        profileImage=(ImageView)findViewById(R.id.userprofile);
        storeSpinner = (Spinner)findViewById(R.id.spinnerStore);
        spinnerDropIcon =(ImageView)findViewById(R.id.spinnerStoreDrop);
        noStoreText = (TextView) findViewById(R.id.noStoreAvilableTxt);
        userNameText=(TextView)findViewById(R.id.userName);
        userNameText.setText(SharedPrefs.getValue(TodaysTaskActivity.this, "USER_NAME"));
        String imagePath = SharedPrefs.getValue(TodaysTaskActivity.this, "USER_IMAGE");
        // An empty stored image path shows the square default. Otherwise Picasso bypasses both the
        // network and the memory cache, so the profile picture is fetched again each time.
        if (!imagePath.equals("")) {
            Picasso.with(context)
                    .load(imagePath)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.defaultcircle)
                    .resize(250, 250).onlyScaleDown()
                    .error(R.drawable.defaultcircle)
                    .into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.defaultsqr);
        }

        storeSpinner.setOnItemSelectedListener(this);
        uploadButton.setOnClickListener(new TodaysTaskUploadListener(this));
        firstImageView.setOnClickListener(new FirstImageClickListener(this));
        secondImageView.setOnClickListener(new SecondImageClickListener(this));
        Map<String, String> storeParams = new HashMap<>();
        storeParams.put("userid", SharedPrefs.getValue(TodaysTaskActivity.this, "userid"));
        // Tag 116 goes to both the constructor and createRequest; the reply arrives in onResponse
        // and fills the spinner.
        ConnectionFactory connectionFactory = new ConnectionFactory(TodaysTaskActivity.this, responseListener, null,false, 116);
        connectionFactory.setParams(storeParams);
        connectionFactory.setUrl(ServerUrl.getBaseUrl(TodaysTaskActivity.this) + "userstorelist.php");
        connectionFactory.createRequest(116);
    }

    @Override
    public void onResponse(int outcome, ApiResponse response, int requestTag) {

        switch (outcome) {
            case 1:
                if (response instanceof StoreList) {
                    storeList = (StoreList) response;
                    if (storeList.getSuccess().equals("true")) {
                        // A non-empty list fills the spinner and shows the drop icon; an empty
                        // list, or a reply whose success is not true, hides the icon and shows the
                        // no-store text instead.
                        if (storeList.getData().size() != 0) {

                            spinnerDropIcon.setVisibility(View.VISIBLE);
                            noStoreText.setVisibility(View.INVISIBLE);

                            StoreSpinnerAdapter storeAdapter = new StoreSpinnerAdapter(TodaysTaskActivity.this, storeList.getData());
                            storeSpinner.setAdapter(storeAdapter);
                            storeAdapter.notifyDataSetChanged();
                            // setDropDownWidth needs API 16, so older devices keep the default
                            // drop-down width; here the width is set to that of the view
                            // spinnerStoreL.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)  {
                            storeSpinner.setDropDownWidth(findViewById(R.id.spinnerStoreL).getWidth());
                            }
                            // Resetting the counter each time a list loads means onCompleted
                            // counts the two uploads from zero.
                            uploadCount=0;
                            Log.d(TAG, "error: " + storeList.getSuccess());
                        } else {

                            spinnerDropIcon.setVisibility(View.INVISIBLE);
                            noStoreText.setVisibility(View.VISIBLE);

                        }
                    } else {

                        spinnerDropIcon.setVisibility(View.INVISIBLE);
                        noStoreText.setVisibility(View.VISIBLE);

                        // The server's error text is shown to the user only when the reply failed;
                        // an empty list just swaps the views.
                        AppUtils.showMessage(TodaysTaskActivity.this, storeList.getError());
                        Log.d(TAG, "error: " + storeList.getError());
                    }
                }
                break;


            case 3:
                /**
                 * App server is down/error.
                 */
                Log.d(TAG, "server error");
                break;
            case 2:
                /**
                 * Error occurred while parsing a JSON Object
                 */
                Log.d(TAG, "parse error");
                break;
            default:
                Log.d(TAG, "default");
                break;
        }
    }

    @Override
    public void onRequestTimeout(RequestBase request) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // This reads storeList at the chosen position, so it relies on the adapter having been
        // built from that same list in onResponse. A store whose visit status is YES, in any
        // letter case, leaves selectedSrcId at -1.
        if (storeList.getData().get(position).getSrcVisitStatus().equalsIgnoreCase("YES")) {


                selectedSrcId ="-1";


        } else {
            selectedSrcId =storeList.getData().get(position).getSrcId();
        }



    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //code for upload image

    Button uploadButton;
    /**
     * Points at this activity and is passed to setDelegate in uploadImage.
     */
    net.gotev.uploadservice.UploadStatusDelegate uploadListener = this;
    /**
     * Counts the uploads whose reply reported success since the last reset; onCompleted finishes
     * the screen when it reaches 2.
     */
    private int uploadCount = 0;

    /**
     * Turns a content or file URI into a File. A path that already exists on disk is used as is;
     * otherwise the MediaStore DATA column of the first row gives the path. Any failure, including
     * a null cursor, falls back to the File built from uri.getPath(), which may not exist.
     */
    private File resolveFilePath(Context context, Uri uri) {
        File file = new File(uri.getPath());
        if (!file.exists()) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                cursor.moveToFirst();
                String filePath = cursor.getString(column_index);
                file = new File(filePath);
            } catch (Exception e) {
                // Eat it
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return file;
    }

    /**
     * Takes the text after the last dot of the last path segment, so /a/b/photo.jpg gives .jpg. A
     * name without a dot, such as /a/photo, gives .photo, and null gives null.
     */
    private String getFileExtension(String filePath) {
        String extension = null;
        if (filePath != null) {
            String[] filepart = filePath.split("/");
            String[] extensionpart = filepart[filepart.length - 1].split("\\.");
            extension = "." + extensionpart[extensionpart.length - 1];
        }
        return extension;
    }

    /**
     * Opens the cropper for the URI with guidelines, multi-touch, a fixed 16:9 ratio and compress
     * quality 60; the result returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCrop(Uri uri) {
        CropImage.activity(uri).setGuidelines(com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON).setMultiTouchEnabled(true).setAspectRatio(16, 9).setOutputCompressQuality(60).start(this);
    }

    // lets the upload button listener start an upload
    static void startUpload(TodaysTaskActivity activity, String file, int imageNum) {
        // This calls the private uploadImage, so the upload uses the selectedSrcId that the
        // activity holds at the time of the call.
        activity.uploadImage(file, imageNum);
    }

    //method for uploading the image to the server
    private void uploadImage(String file,int imageNum) {
        // Builds the URL from the stored user id and selectedSrcId, then queues a multipart upload
        // of the file under the form field userfile. The file is kept after success, and the
        // request is retried up to 3 times.
        try {
            String userId = SharedPrefs.getValue(TodaysTaskActivity.this, "userid");
            String uploadUrl = ServerUrl.getBaseUrl(TodaysTaskActivity.this) + "store_imageupload.php?userid="
                    + userId + "&src_id=" + selectedSrcId;
            // For user id 42 and imageNum 1, the name is storeimage_42_1_ followed by the
            // yyyyMMdd_HHmmss timestamp and the file's extension, such as .jpg.
            String fileName = buildFileName("storeimage_" + userId + "_" + imageNum + "_", file);
            Log.d(TAG,"fileName"+fileName);
            net.gotev.uploadservice.MultipartUploadRequest uploadRequest =
                    new net.gotev.uploadservice.MultipartUploadRequest(TodaysTaskActivity.this, uploadUrl)
                            .addFileToUpload(file, "userfile", fileName)
                            .setNotificationConfig(buildUploadNotification(fileName))
                            .setCustomUserAgent("ROYALSWAG/1.6")
                            .setAutoDeleteFilesAfterSuccessfulUpload(false)
                            .setUsesFixedLengthStreamingMode(true)
                            .setMaxRetries(3);
            uploadRequest.setUtf8Charset();
            // uploadListener is this activity, so progress, error and completion come back to
            // the onProgress/onError/onCompleted/onCancelled overrides below.
            final String uploadId = uploadRequest.setDelegate(uploadListener).startUpload();
            Log.d(TAG,"uploadID"+uploadId);
        } catch (FileNotFoundException exc) {
            // Each of these failures is only shown as a message, and the method returns without an
            // upload id.
            AppUtils.showMessage(TodaysTaskActivity.this, exc.getMessage());
        } catch (IllegalArgumentException exc) {
            AppUtils.showMessage(TodaysTaskActivity.this, "Missing some arguments. " + exc.getMessage());
        } catch (MalformedURLException exc) {
            AppUtils.showMessage(TodaysTaskActivity.this, exc.getMessage());
        }
    }

   //method for buildFileName
    private String buildFileName(String filePrefix, String filePath) {
        // The timestamp has one-second resolution, so two names built in the same second with the
        // same prefix are equal.
        return filePrefix + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) +
                getFileExtension(filePath);
    }

   //method for buildUploadNotification
    private UploadNotificationConfig buildUploadNotification(String fileName) {
        // Every upload gets these icons and messages, and only the title changes, since it is the
        // built file name. Tapping the notification opens MenuActivity, and a finished
        // notification is not cleared automatically.
        return new UploadNotificationConfig()
                .setIcon(R.drawable.ic_upload)
                .setCompletedIcon(R.drawable.ic_upload_success)
                .setErrorIcon(R.drawable.ic_upload_error)
                .setTitle(fileName)
                .setInProgressMessage(getString(R.string.uploading))
                .setCompletedMessage(getString(R.string.upload_success))
                .setErrorMessage(getString(R.string.upload_error))
                .setAutoClearOnSuccess(false)
                .setClickIntent(new Intent(this, MenuActivity.class))
                .setClearOnAction(true)
                .setRingToneEnabled(true);
    }

    @Override
    public void onProgress(UploadInfo info) {
        //show progress of the upload
        Log.d(TAG,String.valueOf(info.getProgressPercent()));
    }

    @Override
    public void onError(UploadInfo info, Exception exception) {

        Log.d(TAG,String.valueOf(info.getProgressPercent()) + "\n" + exception.getMessage());

        // Making the button clickable again allows another attempt. uploadCount is not changed, so
        // an image counted earlier still counts toward the two.
        uploadButton.setClickable(true);
    }

    @Override
    public void onCompleted(UploadInfo info, ServerResponse serverResponse) {

        Log.d(TAG,serverResponse.getBodyAsString());
        try {
            // The reply body must be a JSON array whose first object has a status of Success, in
            // any letter case. Anything else, including a parse error that is only printed, leaves
            // uploadCount unchanged.
            JSONArray jsonResponse = new JSONArray(serverResponse.getBodyAsString());
            if (jsonResponse.getJSONObject(0).getString("status")
                    .equalsIgnoreCase("Success")) {


                uploadCount++;

                // The second successful reply shows the message, dismisses the dialog and finishes
                // the activity; the counter is then reset to 0.
                if (uploadCount == 2) {
                     AppUtils.showMessage(context, "Images uploaded successfully");
                     progressDialog.dismiss();
                    finish();
                    uploadCount = 0;
                  }

            }




        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(UploadInfo info) {
        Log.d(TAG,String.valueOf(info.getProgressPercent()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A picker result either needs the read storage permission first, in which case the URI
        // waits in pickedImageUri for onRequestPermissionsResult code 0, or goes straight to the
        // cropper.
        if ((requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) &&
                (resultCode == RESULT_OK)) {

            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                //Request permissions only if user requested cropping of gallery image and they are not granted
                pickedImageUri = imageUri;
                // The request is made only on API 23 and later, where runtime permissions exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                //start cropping activity for pre-acquired image saved on the device
                startCrop(imageUri);
            }
        }
        // This is checked separately from the picker branch; the cropped URI is stored in the slot
        // named by FROM_IMAGE, 1 for the first slot and 2 for the second.
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (SharedPrefs.getValue(context, "FROM_IMAGE").equals("1")) {
                    SharedPrefs.putValue(context, "FIRST_IMAGE",result.getUri().toString());
                }

                if (SharedPrefs.getValue(context, "FROM_IMAGE").equals("2")) {
                    SharedPrefs.putValue(context, "SECOND_IMAGE",result.getUri().toString());
                }
                // Both slots are reloaded from preferences after every crop, so the other slot's
                // earlier image and path are refreshed too.
                String firstImageUri = SharedPrefs.getValue(context, "FIRST_IMAGE");

                if (!firstImageUri.equals("")) {
                    Picasso.with(context)
                            .load(Uri.parse(firstImageUri))
                            .placeholder(R.drawable.defaultsqr)
                            .resize(512, 512).onlyScaleDown()
                            .error(R.drawable.defaultsqr)
                            .into(firstImageView);

                    // Gives the absolute path that the upload needs; if resolution fails, it is
                    // the path part of the URI.
                    firstImagePath = resolveFilePath(context, Uri.parse(firstImageUri)).getAbsolutePath();
                }


                String secondImageUri = SharedPrefs.getValue(context, "SECOND_IMAGE");
                if (!secondImageUri.equals("")) {
                    Picasso.with(context)
                            .load(Uri.parse(secondImageUri))
                            .placeholder(R.drawable.defaultsqr)
                            .resize(512, 512).onlyScaleDown()
                            .error(R.drawable.defaultsqr)
                            .into(secondImageView);

                    secondImagePath = resolveFilePath(context, Uri.parse(secondImageUri)).getAbsolutePath();
                }


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop, with neither OK nor the error code, changes nothing.
                AppUtils.showMessage(this, "Cropping failed: " + result.getError());
            }
        }
    }

    /**
     * Code 120 ties this request to the matching case in onRequestPermissionsResult, which opens
     * the picker once CAMERA is granted. When the permission is already held, the picker opens at
     * once.
     */
    final void requestCameraPermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[] { Manifest.permission.CAMERA }, 120);
        } else {
            CropImage.startPickImageActivity(this);



        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 120:
                // An empty grantResults array, which an interrupted request can produce, counts as
                // denied.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity(this);
                } else {
                    Toast.makeText(this, getString(R.string.denied_permission_camera), Toast.LENGTH_LONG).show();
                }
                break;
            // A denial here shows nothing and leaves pickedImageUri uncropped.
            case 0:
                // The storage permission asked for in onActivityResult: crop the kept image.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCrop(pickedImageUri);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen view hit on every resume, including returns from the picker and the
        // cropper.
        com.google.android.gms.analytics.Tracker gaTracker = MyApp.getInstance().getTracker();
        gaTracker.setScreenName("TodaysTask Screen");
        gaTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
