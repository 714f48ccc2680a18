/*
 * Contract for a request: set the URL, parameters and headers, then execute.
 */
package com.quanera.api;

import java.util.Map;

public interface ApiRequest {
    void execute();

    void setParams(Map<String, String> params);

    void setHeaders(Map<String, String> headers);

    void setUrl(String url);
}
