package com.quanera.network;

import com.a.a.a.o;
import com.a.a.aa;
import com.a.a.z;

import java.util.Collections;
import java.util.Map;

/**
 * Reads headers and params from the manager when asked, so values set after construction still
 * apply.
 */
class ApiStringRequest extends o {

    final RequestManager requestManager;

    ApiStringRequest(RequestManager requestManager, int method, String url, aa<String> listener, z errorListener) {
        super(method, url, listener, errorListener);
        this.requestManager = requestManager;
    }

    @Override
    public Map<String, String> k() {
        // With no headers set, an empty map is given instead of null.
        return requestManager.headers == null ? Collections.emptyMap() : requestManager.headers;
    }

    @Override
    protected Map<String, String> p() {
        return requestManager.params==null?null:requestManager.params;
    }
}
