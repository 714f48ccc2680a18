// Stand-in for android-upload-service 3.0's UploadInfo (not served by any registry): the state of
// an upload as passed to UploadStatusDelegate.
package net.gotev.uploadservice;

/**
 * Holds no elapsed time or upload rate, unlike the library's UploadInfo.
 */
public class UploadInfo {

    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;

    public UploadInfo(String uploadId, long uploadedBytes, long totalBytes) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    public int getProgressPercent() {
        if (totalBytes == 0)
            return 0;
        return (int) (uploadedBytes * 100 / totalBytes);
    }
}
