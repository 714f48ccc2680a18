package com.quanera.api;

import com.quanera.network.RequestBase;

/**
 * Implemented by the classes that send requests. onResponse gets the parsed result; onRequestSent
 * gets the outgoing request.
 */
public interface ApiCallback {
    public void onResponse(int api, ApiResponse response, int status);
    public void onRequestSent(RequestBase request);
}
