/*
 * Logs the user in. LoginSubmitClickListener gets this activity as the callback, and the reply
 * comes to onResponse. On success, onResponse stores the server's base URL and the user's profile
 * in SharedPrefs, marks login_status "yes", opens MenuActivity and closes itself. Push-id
 * registration through LoginPlayerIdListener runs when the "PLAYER_ID" extra is missing or empty.
 * That check is made in onCreate and again in onResume, so on a first start registration can be
 * requested twice.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.RequestBase;
import com.quanera.pojo.Login;
import com.quanera.pojo.HeadquarterData;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;
import com.onesignal.OneSignal;

public class LoginActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback {

	EditText emailField;
	EditText passwordField;
	String savedEmail;
	String savedPassword;
	private Button loginButton;
	private TextView forgotPasswordView;
	Context context;
	String playerId;

	/**
	 * The ids come back to LoginPlayerIdListener, which receives this activity.
	 */
	private void initPush() {
		OneSignal.idsAvailable(new LoginPlayerIdListener(this));
	}

	@Override
	public void onResponse(int outcome, ApiResponse result, int requestTag) {

		switch (outcome) {

		// response received and parsed
		case 1:

			if (result instanceof Login) {
				Login login = (Login) result;
				// Only the exact string "true" counts as success.
				if (login.getSuccess().equals("true")) {

					// Only the first entry of data is used as the logged-in user.
					HeadquarterData data = login.getData().get(0);
					// A slash is appended so that later relative script names, such as those in
					// CommentActivity, join to the base URL.
					ServerUrl.setBaseUrl(context, login.getBaseURL()+"/");
					// Profile values are saved under fixed keys that other screens read, such as
					// "userid" in CommentActivity.
					SharedPrefs.putValue(context, "login_status", "yes");
					SharedPrefs.putValue(context, "userid", data.getUserid());
					SharedPrefs.putValue(context, "USER_NAME",
							data.getUsername());
					SharedPrefs.putValue(context, "USER_STATUS",
							data.getUserStatus());
					SharedPrefs.putValue(context, "USER_CITY", data.getCity());

					SharedPrefs.putValue(context, "USER_DESIGNATION",
							data.getDesignation());

					SharedPrefs.putValue(context, "email",
							data.getEmail());

					SharedPrefs.putValue(context, "USER_REGION", data.getRegion());
					SharedPrefs.putValue(context, "USER_IMAGE", data.getImage());
					SharedPrefs.putValue(context, "USER_MOBILE", data.getMobile());

					SharedPrefs.putValue(context, "USER_NOTIFICATION_STATUS", data.getNotifcationStatus());
					SharedPrefs.putValue(context, "USER_STATE", data.getState());

					SharedPrefs.putValue(context, "USER_LOGIN_STATUS", data.getUserLoginStatus());

					AppUtils.showMessage(context, login.getMessage());

					Intent intent = new Intent(context, MenuActivity.class);
					startActivity(intent);

					// Finishing removes the login screen, so back from the menu does not return
					// here.
					finish();

				} else {
					AppUtils.showMessage(context, login.getError());

				}
			}
			break;
		// Parse and server errors are only logged, so the user gets no message.
		case 2:
			Log.d("LoginActivity", "parse error");
			break;
		case 3:
			Log.d("LoginActivity", "server error");
			break;
		default:
			Log.d("LoginActivity", "default");
			break;
		}
	}

	/**
	 * Timeouts are ignored.
	 */
	@Override
	public void onRequestTimeout(RequestBase request) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		context = this;

		Intent intent = getIntent();
		playerId = intent.getStringExtra("PLAYER_ID");

		// A non-empty id skips registration, while a null or empty id requests one. For example,
		// no extra gives null, so initPush runs.
		if (playerId != null) {
			if (playerId.equals("")) {
				initPush();
			}
		} else {
			initPush();
		}


		emailField = (EditText) findViewById(R.id.edit_email);
		passwordField = (EditText) findViewById(R.id.edit_password);
		forgotPasswordView = (TextView) findViewById(R.id.forgetpassword);

		loginButton = (Button) findViewById(R.id.btn_login);
		// The click listener is given this activity both as its screen and as the callback for the
		// reply.
		loginButton.setOnClickListener(new LoginSubmitClickListener(this, this));
		forgotPasswordView.setOnClickListener(new LoginForgotPasswordClickListener(this));

	}

	@Override
	public void onResume() {

		super.onResume();

		// The same check is repeated on every resume, so an id still missing after a return to
		// this screen is requested again.
		if (playerId != null) {
			if (playerId.equals("")) {
				initPush();
			}
		} else {
			initPush();
		}

		com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
		mTracker.setScreenName("Login" + " " + "Screen");
		mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}
}
