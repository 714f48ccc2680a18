/*
 * Receives a successful reply. It stops the timeout timer so a timeout cannot also be reported,
 * then passes the body, re-decoded as UTF-8, to parseResponse.
 */
package com.quanera.network;

import com.android.volley.Response.Listener;

class StringResponseListener implements Listener<String> {
    final RequestManager requestManager;

    StringResponseListener(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public void onResponse(String response) {
        requestManager.timeoutTimer.cancel();
        requestManager.parseResponse(RequestManager.toUtf8(response));
    }


}
