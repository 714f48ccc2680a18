package com.quanera.network;

import android.content.Context;

import com.a.a.a.o;
import com.a.a.a.p;
import com.a.a.u;

/**
 * Holds one request queue for the whole process. The first caller's context is kept, and the queue
 * is built from its application context.
 */
public class RequestQueueManager {
    private static RequestQueueManager instance;
    private u requestQueue;
    private static Context appContext;

    private RequestQueueManager(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public u getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = p.a(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(o req) {
        getRequestQueue().a(req);
    }

    /**
     * Cancels queued requests tagged with this string; RequestManager uses the request type as the
     * tag.
     */
    public void cancelAll(String tag) {
        requestQueue.a(tag);
    }
}
