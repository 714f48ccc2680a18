/*
 * Fields shared by ConnectionFactory, which collects the settings, and RequestManager, which sends
 * the request. The factory copies url, params and headers onto the manager, and passes the
 * listener, tag, context, view and cancelable flag through its constructor.
 */
package com.quanera.network;

import android.content.Context;
import android.view.View;

import com.quanera.UI.LoadingDialog;
import com.quanera.api.ApiCallback;

import java.util.Map;

public class RequestBase {
    protected ApiCallback listener;
    protected int requestTag;
    protected Context context;
    protected String url;
    protected LoadingDialog progressDialog;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected boolean cancelable;
    protected View view;
}
