/*
 * Handles a failed Volley request for one RequestManager. It stops the timeout timer, sorts the
 * error by type and then closes the loading dialog. Server errors become a status-3 callback to
 * the caller, while the other kinds end in a log line, a message or nothing visible.
 */
package com.quanera.network;

import android.util.Log;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response.ErrorListener;
import com.quanera.util.AppUtils;

/**
 * Routes a failed request. For TimeoutError or NoConnectionError errors, two listed messages are
 * dropped silently, the trust-anchor message shows a generic dialog, and any other message
 * appears on the view.
 */
class ErrorResponseListener implements ErrorListener {

    final RequestManager requestManager;

    ErrorResponseListener(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stopping the timer first keeps onTimeout from firing later and reporting a second
        // failure for the same request.
        requestManager.timeoutTimer.cancel();
        // Any exception inside, for example from a null error message, is printed and swallowed,
        // so the dialog below still closes.
        try{
            // execute sets a 60-second timeout with zero retries, so a TimeoutError arrives after
            // a single attempt.
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                if(error.getMessage().equalsIgnoreCase("java.io.IOException: No authentication challenges found")
                        || error.getMessage().equalsIgnoreCase("invalid_grant")){
                    // these authentication errors are not shown to the user
                } else if(error.getMessage().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertPathValidatorException: Trust anchor for certification path not found.")){
                    requestManager.showErrorDialog("Something went wrong.");
                } else {
                    AppUtils.showMessageOnView(requestManager.view, error.getMessage());
                    Log.d("BBE/RequestManager", error.getMessage());
                }
            } else {
                // ServerError errors call onResponse with 3 only for the listed types; type 118 is
                // only logged. NetworkError and ParseError errors are logged and shown on the view.
                if (error instanceof ServerError) {
                    // Example: a ServerError on a type 110 request calls onResponse(3, null,
                    // requestTag), and the null object tells the caller that no reply was parsed.
                    switch (requestManager.requestType){
                        case 8:
                        case 100:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                        case 113:
                        case 114:
                        case 115:
                        case 116:
                        case 117:
                        case 119:
                        case 122:
                        case 123:
                        case 124:
                        case 125:
                        case 126:
                            requestManager.listener.onResponse(3, null, requestManager.requestTag);
                            break;
                        default:
                            Log.d("BBE/RequestManager", error.getMessage());
                            break;
                    }
                } else if (error instanceof com.android.volley.NetworkError) {
                    Log.d("BBE/RequestManager", error.getMessage());
                    AppUtils.showMessageOnView(requestManager.view, error.getMessage());
                } else if(error instanceof ParseError){
                    Log.d("BBE/RequestManager", error.getMessage());
                    AppUtils.showMessageOnView(requestManager.view, error.getMessage());
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Runs after every branch, including when handling the error threw.
        if(requestManager.progressDialog!=null&&requestManager.progressDialog.isShowing()){
            requestManager.progressDialog.dismiss();
        }
    }
}
