package com.quanera.api;

import com.quanera.network.RequestBase;

/**
 * Implemented by the classes that send requests. onResponse gets the outcome (1 parsed, 2 parse
 * error, 3 server error), the parsed reply and the request's tag; onRequestTimeout gets a request
 * that timed out.
 */
public interface ApiCallback {
    public void onResponse(int outcome, ApiResponse response, int requestTag);
    public void onRequestTimeout(RequestBase request);
}
