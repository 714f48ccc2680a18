// Stand-in for android-upload-service 3.0's UploadStatusDelegate (not served by any registry):
// callbacks of the stand-in MultipartUploadRequest, called on the main thread.
package net.gotev.uploadservice;

public interface UploadStatusDelegate {

    void onProgress(UploadInfo uploadInfo);

    void onError(UploadInfo uploadInfo, Exception exception);

    void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse);

    void onCancelled(UploadInfo uploadInfo);
}
