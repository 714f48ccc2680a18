/*
 * Builds and starts one RequestManager per call after checking connectivity. Callers create the
 * factory with the callback, view and tag, set the URL and any params, then call createRequest
 * with a request id. That id becomes the manager's requestType, which picks its queue tag and
 * reply class. The factory's url, params and headers are copied onto the manager before execute
 * runs, so they must be set first. With no connection nothing is sent; a message goes to the view
 * if one was given, otherwise to the context.
 */
package com.quanera.network;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiRequest;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;
import com.quanera.util2.NetworkUtil;

import java.util.Map;

public class ConnectionFactory extends RequestBase{

    /**
     * The last request this factory built. createRequest returns this field, so an offline call
     * returns null only if no earlier call built a request.
     */
    ApiRequest request = null;

    /**
     * cancelable decides whether the manager shows its loading dialog. requestTag is handed back
     * unchanged in each onResponse call, so the caller can tell replies apart.
     */
    public ConnectionFactory(Context context, ApiCallback listener, View view, boolean cancelable, int requestTag) {
        this.listener = listener;
        this.context = context;
        this.view = view;
        this.cancelable = cancelable;
        this.requestTag = requestTag;
    }

    public ApiRequest createRequest(int requestId){
        if(NetworkUtil.isConnected(context)) {
            // Each listed id builds the same kind of manager with that id, while ids outside the
            // list, such as 101, 120 or 121, only reach the log. Example: createRequest(110)
            // yields a manager tagged "110" whose reply is parsed as HomeResponse.
            switch (requestId) {
                case 100:
                    request = new RequestManager(context, listener, 100, view, cancelable, requestTag);
                    break;
                case 102:
                    request = new RequestManager(context, listener, 102, view, cancelable, requestTag);
                    break;
                case 103:
                    request = new RequestManager(context, listener, 103, view, cancelable, requestTag);
                    break;
                case 104:
                    request = new RequestManager(context, listener, 104, view, cancelable, requestTag);
                    break;
                case 105:
                    request = new RequestManager(context, listener, 105, view, cancelable, requestTag);
                    break;
                case 106:
                    request = new RequestManager(context, listener, 106, view, cancelable, requestTag);
                    break;
                case 107:
                    request = new RequestManager(context, listener, 107, view, cancelable, requestTag);
                    break;
                case 108:
                    request = new RequestManager(context, listener, 108, view, cancelable, requestTag);
                    break;
                case 109:
                    request = new RequestManager(context, listener, 109, view, cancelable, requestTag);
                    break;
                case 110:
                    request = new RequestManager(context, listener, 110, view, cancelable, requestTag);
                    break;
                case 111:
                    request = new RequestManager(context, listener, 111, view, cancelable, requestTag);
                    break;
                case 112:
                    request = new RequestManager(context, listener, 112, view, cancelable, requestTag);
                    break;
                case 113:
                    request = new RequestManager(context, listener, 113, view, cancelable, requestTag);
                    break;
                case 114:
                    request = new RequestManager(context, listener, 114, view, cancelable, requestTag);
                    break;
                case 115:
                    request = new RequestManager(context, listener, 115, view, cancelable, requestTag);
                    break;
                case 116:
                    request = new RequestManager(context, listener, 116, view, cancelable, requestTag);
                    break;
                case 117:
                    request = new RequestManager(context, listener, 117, view, cancelable, requestTag);
                    break;
                case 118:
                    request = new RequestManager(context, listener, 118, view, cancelable, requestTag);
                    break;
                case 119:
                    request = new RequestManager(context, listener, 119, view, cancelable, requestTag);
                    break;
                case 122:
                    request = new RequestManager(context, listener, 122, view, cancelable, requestTag);
                    break;
                case 123:
                    request = new RequestManager(context, listener, 123, view, cancelable, requestTag);
                    break;
                case 124:
                    request = new RequestManager(context, listener, 124, view, cancelable, requestTag);
                    break;
                case 125:
                    request = new RequestManager(context, listener, 125, view, cancelable, requestTag);
                    break;
                case 126:
                    request = new RequestManager(context, listener, 126, view, cancelable, requestTag);
                    break;
                default:
                    Log.d("BBE/ConnectionFactory", "default " + requestId);
                    break;
            }
            // Only non-null values are copied. Unset values stay null on the manager, where
            // ApiStringRequest sends an empty header map. headers has no setter in this class and
            // is filled by package code.
            if (params != null) {
                request.setParams(params);
            }
            if (headers != null) {
                request.setHeaders(headers);
            }
            if (url != null) {
                request.setUrl(url);
            }
            // execute cancels any queued request with the same id before sending this one.
            request.execute();
        }else{
            // A null view sends the message through the context instead.
            if(view!=null) {
                AppUtils.showMessageOnView(view, context.getString(R.string.internet));
            }else {
                AppUtils.showMessage(context, context.getString(R.string.internet));
            }
        }
        return request;
    }

    /**
     * Must be called before createRequest, which copies the value.
     */
    public void setUrl(String url){
        this.url = url;
    }
    public void setParams(Map<String, String> params){
        this.params = params;
    }
}
