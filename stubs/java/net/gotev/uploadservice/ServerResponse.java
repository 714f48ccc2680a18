// Stand-in for android-upload-service 3.0's ServerResponse (not served by any registry): the HTTP
// status and body of the upload reply.
package net.gotev.uploadservice;

import java.nio.charset.Charset;

public class ServerResponse {

    /**
     * Only the package reads it; the library offers getHttpCode.
     */
    final int httpCode;
    private final byte[] body;

    public ServerResponse(int httpCode, byte[] body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public String getBodyAsString() {
        return new String(body, Charset.forName("UTF-8"));
    }
}
