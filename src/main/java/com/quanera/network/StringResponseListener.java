package com.quanera.network;

import com.a.a.aa;

/**
 * Cancels the timer before parsing, then hands the re-decoded text to parseResponse.
 */
class StringResponseListener implements aa<String> {
    final RequestManager requestManager;

    StringResponseListener(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public void a(String response) {
        requestManager.loader.cancel();
        requestManager.parseResponse(requestManager.toUtf8(response));
    }


}
