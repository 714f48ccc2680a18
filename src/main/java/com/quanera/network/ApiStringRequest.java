package com.quanera.network;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Response.ErrorListener;

import java.util.Collections;
import java.util.Map;

/**
 * Reads headers and params from the manager when asked, so values set after construction still
 * apply.
 */
class ApiStringRequest extends StringRequest {

    final RequestManager requestManager;

    ApiStringRequest(RequestManager requestManager, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.requestManager = requestManager;
    }

    /**
     * A request dropped from the queue, e.g. by a newer one of its type, stops its timer too, so
     * that the timer cannot fire later and cancel the newer request by the shared tag.
     */
    @Override
    public void cancel() {
        super.cancel();
        requestManager.timeoutTimer.cancel();
    }

    @Override
    public Map<String, String> getHeaders() {
        // With no headers set, an empty map is given instead of null.
        return requestManager.headers == null ? Collections.emptyMap() : requestManager.headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return requestManager.params;
    }
}
