// Stand-in for android-upload-service 3.0's MultipartUploadRequest (not served by any registry):
// sends the files as one multipart/form-data POST with HttpURLConnection on a background thread
// and reports to the delegate on the main thread.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultipartUploadRequest {

    private final URL url;
    // path, parameter name, file name
    private final List<String[]> files = new ArrayList<String[]>();
    private UploadNotificationConfig notificationConfig;
    private String userAgent;
    private boolean autoDeleteFiles;
    private boolean fixedLength;
    private int maxRetries;
    private Charset charset = Charset.forName("US-ASCII");
    private UploadStatusDelegate delegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored; the library uses it to start its UploadService.
     */
    public MultipartUploadRequest(Context context, String serverUrl) throws MalformedURLException {
        url = new URL(serverUrl);
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName, String fileName)
            throws FileNotFoundException {
        if (!new File(path).exists())
            throw new FileNotFoundException("Could not find file at path: " + path);
        files.add(new String[] { path, parameterName, fileName });
        return this;
    }

    // Kept only; the stand-in shows no notification.
    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        notificationConfig = config;
        return this;
    }

    public MultipartUploadRequest setCustomUserAgent(String customUserAgent) {
        userAgent = customUserAgent;
        return this;
    }

    public MultipartUploadRequest setAutoDeleteFilesAfterSuccessfulUpload(boolean autoDeleteFiles) {
        this.autoDeleteFiles = autoDeleteFiles;
        return this;
    }

    /**
     * Off unless set, so bodies go chunked; the library defaults to fixed-length streaming.
     */
    public MultipartUploadRequest setUsesFixedLengthStreamingMode(boolean fixedLength) {
        this.fixedLength = fixedLength;
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    // Part headers (file names) are written in UTF-8 instead of US-ASCII.
    public MultipartUploadRequest setUtf8Charset() {
        charset = Charset.forName("UTF-8");
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /**
     * The upload runs on a plain thread rather than in the library's UploadService, so it can't be
     * stopped and onCancelled is never called.
     */
    public String startUpload() {
        final String uploadId = UUID.randomUUID().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(uploadId);
            }
        }).start();
        return uploadId;
    }

    private void upload(String uploadId) {
        String boundary = "-------UploadService" + System.currentTimeMillis();
        byte[][] heads = new byte[files.size()][];
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            String[] file = files.get(i);
            String type = URLConnection.guessContentTypeFromName(file[2]);
            heads[i] = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file[1]
                    + "\"; filename=\"" + file[2] + "\"\r\nContent-Type: "
                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n").getBytes(charset);
            total += heads[i].length + new File(file[0]).length() + 2;
        }
        byte[] tail = ("--" + boundary + "--\r\n").getBytes(charset);
        total += tail.length;

        // Only IOExceptions are retried; any HTTP reply ends the attempts.
        ServerResponse response = null;
        IOException error = null;
        // Attempts follow at once; the library waits with a growing back-off between retries.
        for (int attempt = 0; response == null && attempt <= maxRetries; attempt++) {
            try {
                response = send(uploadId, boundary, heads, tail, total);
            } catch (IOException e) {
                error = e;
            }
        }

        UploadInfo info = new UploadInfo(uploadId, total, total);
        if (response != null && response.httpCode / 100 == 2) {
            if (autoDeleteFiles) {
                for (String[] file : files)
                    new File(file[0]).delete();
            }
            post(info, response, null);
        } else if (response != null) {
            post(info, null, new IOException("Server replied with HTTP " + response.httpCode + ": "
                    + response.getBodyAsString()));
        } else {
            post(info, null, error);
        }
    }

    private ServerResponse send(String uploadId, String boundary, byte[][] heads, byte[] tail, long total)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (userAgent != null)
                conn.setRequestProperty("User-Agent", userAgent);
            // the long overload needs API 19
            if (fixedLength)
                conn.setFixedLengthStreamingMode((int) total);
            else
                conn.setChunkedStreamingMode(0);

            OutputStream out = conn.getOutputStream();
            byte[] buffer = new byte[8192];
            long sent = 0;
            int percent = 0;
            for (int i = 0; i < files.size(); i++) {
                out.write(heads[i]);
                sent += heads[i].length;
                InputStream in = new FileInputStream(files.get(i)[0]);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        sent += n;
                        if (sent * 100 / total != percent) {
                            percent = (int) (sent * 100 / total);
                            post(new UploadInfo(uploadId, sent, total), null, null);
                        }
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes(charset));
                sent += 2;
            }
            out.write(tail);
            out.close();

            int code = conn.getResponseCode();
            InputStream body = code / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (body != null) {
                int n;
                while ((n = body.read(buffer)) > 0)
                    bytes.write(buffer, 0, n);
                body.close();
            }
            return new ServerResponse(code, bytes.toByteArray());
        } finally {
            conn.disconnect();
        }
    }

    // Progress when response and error are both null.
    private void post(final UploadInfo info, final ServerResponse response, final Exception error) {
        final UploadStatusDelegate target = delegate;
        if (target == null)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null)
                    target.onError(info, error);
                else if (response != null)
                    target.onCompleted(info, response);
                else
                    target.onProgress(info);
            }
        });
    }
}
