// Stand-in for android-upload-service 3.0's UploadNotificationConfig (not served by any registry):
// keeps the settings; the stand-in upload shows no notification.
package net.gotev.uploadservice;

import android.content.Intent;

/**
 * Each setter only stores its value and returns this. Nothing reads the values back here, whereas
 * the library's upload service builds the upload's notification from them.
 */
public class UploadNotificationConfig {

    private int icon;
    private int completedIcon;
    private int errorIcon;
    private String title;
    private String inProgressMessage;
    private String completedMessage;
    private String errorMessage;
    private boolean autoClearOnSuccess;
    private Intent clickIntent;
    private boolean clearOnAction;
    private Boolean ringToneEnabled;

    public UploadNotificationConfig setIcon(int resourceID) {
        icon = resourceID;
        return this;
    }

    public UploadNotificationConfig setCompletedIcon(int resourceID) {
        completedIcon = resourceID;
        return this;
    }

    public UploadNotificationConfig setErrorIcon(int resourceID) {
        errorIcon = resourceID;
        return this;
    }

    public UploadNotificationConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public UploadNotificationConfig setInProgressMessage(String message) {
        inProgressMessage = message;
        return this;
    }

    public UploadNotificationConfig setCompletedMessage(String message) {
        completedMessage = message;
        return this;
    }

    public UploadNotificationConfig setErrorMessage(String message) {
        errorMessage = message;
        return this;
    }

    public UploadNotificationConfig setAutoClearOnSuccess(boolean clear) {
        autoClearOnSuccess = clear;
        return this;
    }

    public UploadNotificationConfig setClickIntent(Intent clickIntent) {
        this.clickIntent = clickIntent;
        return this;
    }

    public UploadNotificationConfig setClearOnAction(boolean clear) {
        clearOnAction = clear;
        return this;
    }

    public UploadNotificationConfig setRingToneEnabled(Boolean enabled) {
        ringToneEnabled = enabled;
        return this;
    }
}
