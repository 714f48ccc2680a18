/*
 * Sends one POST request through the shared Volley queue and turns its reply into a typed object
 * for an ApiCallback. execute cancels any pending request of the same requestType, shows or closes
 * the loading dialog, starts a DelayedTimer and queues an ApiStringRequest. Whichever ends first
 * wins: StringResponseListener and ErrorResponseListener each cancel the timer, while onTimeout
 * cancels the request by tag. Replies are re-decoded as UTF-8 and parsed by requestType. Callers
 * receive status 1 with the object, 2 on malformed JSON, or 3 on a server error.
 */
package com.quanera.network;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.quanera.UI.LoadingDialog;
import com.quanera.api.ApiCallback;
import com.quanera.api.ApiRequest;
import com.quanera.pojo.Buzz;
import com.quanera.pojo.CommentResponse;
import com.quanera.pojo.Directory;
import com.quanera.pojo.ForgotPass;
import com.quanera.pojo.HomeResponse;
import com.quanera.pojo.LeaderBoardResponse;
import com.quanera.pojo.Login;
import com.quanera.pojo.Logout;
import com.quanera.pojo.Menus;
import com.quanera.pojo.NewPassword;
import com.quanera.pojo.NominationLikes;
import com.quanera.pojo.NominationResponse;
import com.quanera.pojo.OTP;
import com.quanera.pojo.ParticipateResponse;
import com.quanera.pojo.ParticipateUploadResponse;
import com.quanera.pojo.PictureResponse;
import com.quanera.pojo.SharedReachedCoverageResponse;
import com.quanera.pojo.StoreList;
import com.quanera.pojo.SuccessResponse;
import com.quanera.pojo.TeamPerformanceDetailsResponse;
import com.quanera.pojo.TeamPerformanceResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class RequestManager extends RequestBase implements TimerListener, ApiRequest {

    /**
     * The requestType as text, e.g. "110". It serves as the Volley tag, so all requests of one
     * type share it and cancelAll removes every one of them.
     */
    String tag;
    /**
     * Shared with the two listeners and ApiStringRequest, which cancel it once the request ends or
     * is dropped.
     */
    DelayedTimer timeoutTimer;
    /**
     * Nothing in this class changes this value, so every request goes out as POST, with getParams
     * as its form body.
     */
    int httpMethod = Request.Method.POST;
    /**
     * Selects the reply class in parseResponse and the branch taken for server errors in
     * ErrorResponseListener.
     */
    int requestType;
    private StringRequest request;

    /**
     * Each manager gets its own timer and loading dialog, both tied to this instance and the given
     * context.
     */
    public RequestManager(Context context, final ApiCallback listener, int requestType, View view, boolean cancelable, int requestTag) {
        this.listener = listener;
        this.context = context;
        this.requestType = requestType;
        this.view = view;
        this.cancelable = cancelable;
        this.requestTag = requestTag;
        tag = String.valueOf(requestType);
        timeoutTimer = new DelayedTimer();
        timeoutTimer.setListener(this);
        progressDialog = new LoadingDialog(context);
    }

    /**
     * Volley's StringRequest decodes a body as ISO-8859-1 when the response names no charset.
     * Re-encoding the text to those bytes and decoding them as UTF-8 restores multi-byte
     * characters: the two bytes of "é" first arrive as two characters and come back as one. Both
     * charsets are required on every Java platform, so the catch is not expected to run; if it
     * did, null would be returned.
     */
    public static String toUtf8(String text) {
        String decoded = null;
        try {
            byte[] bytes = text.getBytes("ISO-8859-1");
            decoded = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    @Override
    public void execute(){
        // Dropping any earlier request of the same type first means only the newest reply of each
        // type reaches a callback.
        RequestQueueManager.getInstance(context).cancelAll(tag);
        // cancelable decides whether a dialog is shown at all. true shows one that the user can
        // cancel; false closes any dialog still open and sends the request without one.
        if(cancelable) {
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else{
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        request = new ApiStringRequest(this, httpMethod, url,
                new StringResponseListener(this),
                new ErrorResponseListener(this));
        // A 60000 ms timeout with 0 retries, so a slow server yields one TimeoutError instead of
        // repeated attempts; with zero retries the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(tag);
        // The timer starts before the request is queued, so it covers the whole wait. Its delay is
        // defined in DelayedTimer.
        timeoutTimer.start();
        RequestQueueManager.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Runs when the timer fires before any reply. It closes the dialog on the UI thread only if
     * the context is an AppCompatActivity, cancels the pending request by tag, and reports through onRequestTimeout.
     */
    @Override
    public void onTimeout(DelayedTimer timer) {
        if(context instanceof AppCompatActivity){
            ((AppCompatActivity) context).runOnUiThread(new DismissDialogTask(this));
        }
        RequestQueueManager.getInstance(context).cancelAll(tag);
        // The callback receives this manager, not requestTag.
        listener.onRequestTimeout(this);
    }

    /**
     * These three setters only store values, so they must run before execute. ApiStringRequest
     * gets url once in execute and reads headers and params when Volley sends the request.
     */
    @Override
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void setUrl(String url){
        this.url = url;
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Maps the reply by requestType to its class and calls onResponse with 1. A parse failure of
     * type JsonSyntaxException calls onResponse with 2 and a null object, and other exceptions are
     * only printed.
     */
    public void parseResponse(String result){
        try {
            Log.d("BBE/RequestManager", result);
            // The dialog closes before parsing, so it also closes when parsing fails.
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            Gson gson = new Gson();
            // Types 109 and 112 share CommentResponse, and 107 and 125 share SuccessResponse. Type
            // 113 and any other unlisted type reach default, where no callback is made.
            switch (requestType){
                case 100:{
                    Login object = gson.fromJson(result, Login.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 102:{
                    ForgotPass object = gson.fromJson(result, ForgotPass.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 103:{
                    OTP object = gson.fromJson(result, OTP.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 104:{
                    NewPassword object = gson.fromJson(result, NewPassword.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 105:{
                    Menus object = gson.fromJson(result, Menus.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 106:{
                    Logout object = gson.fromJson(result, Logout.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 107:{
                    SuccessResponse object = gson.fromJson(result, SuccessResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 108:{
                    NominationResponse object = gson.fromJson(result, NominationResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 109:{
                    CommentResponse object = gson.fromJson(result, CommentResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 110:{
                    HomeResponse object = gson.fromJson(result, HomeResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 111:{
                    TeamPerformanceDetailsResponse object = gson.fromJson(result, TeamPerformanceDetailsResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 112:{
                    CommentResponse object = gson.fromJson(result, CommentResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 114:{
                    TeamPerformanceResponse object = gson.fromJson(result, TeamPerformanceResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 115:{
                    ParticipateResponse object = gson.fromJson(result, ParticipateResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 116:{
                    StoreList object = gson.fromJson(result, StoreList.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 117:{
                    ParticipateUploadResponse object = gson.fromJson(result, ParticipateUploadResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 118:{
                    Directory object = gson.fromJson(result, Directory.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 119:{
                    PictureResponse object = gson.fromJson(result, PictureResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 122:{
                    SharedReachedCoverageResponse object = gson.fromJson(result, SharedReachedCoverageResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 123:{
                    LeaderBoardResponse object = gson.fromJson(result, LeaderBoardResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 124:{
                    Buzz object = gson.fromJson(result, Buzz.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 125:{
                    SuccessResponse object = gson.fromJson(result, SuccessResponse.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                case 126:{
                    NominationLikes object = gson.fromJson(result, NominationLikes.class);
                    listener.onResponse(1, object, requestTag);
                    break;
                }
                default:
                    Log.d("BBE/RequestManager", "default "+requestType);
                    break;
            }
        } catch (JsonSyntaxException jse){
            listener.onResponse(2, null, requestTag);
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the dialog with this manager's context, so that context must be able to show windows,
     * such as an activity. The OK button only closes the dialog.
     */
    public void showErrorDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogClickListener(this));
        builder.create().show();
    }
}
