/*
 * Keeps one Volley RequestQueue for the whole app. The first getInstance call fixes the context
 * and later contexts are ignored; the queue is built from that first context's application
 * context. RequestManager uses this class to queue requests and to cancel them by tag.
 */
package com.quanera.network;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public class RequestQueueManager {
    private static RequestQueueManager instance;
    private RequestQueue requestQueue;
    private static Context appContext;

    private RequestQueueManager(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public void addToRequestQueue(StringRequest req) {
        getRequestQueue().add(req);
    }

    public void cancelAll(String tag) {
        // requestQueue is set in the constructor, so it is non-null here once getInstance has run.
        requestQueue.cancelAll(tag);
    }
}
