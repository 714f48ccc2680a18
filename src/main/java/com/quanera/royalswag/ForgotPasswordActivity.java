/*
 * Asks for the account email and requests a password reset, with ForgotPasswordSubmitListener
 * wired to the next button and given this activity. The reply arrives in onResponse. On success it
 * shows the server message, opens OTPActivity with the email that the listener stored in the email
 * field, and closes this screen. On failure it shows the server error.
 */
package com.quanera.royalswag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.RequestBase;
import com.quanera.pojo.ForgotPass;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;

public class ForgotPasswordActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback {

	Context context;
	ApiCallback listener;

	EditText forgotEmailView;
	Button nextButton;

	/**
	 * Set by ForgotPasswordSubmitListener when the request is sent; passed on to OTPActivity as
	 * the "email" extra.
	 */
	String email;

	@Override
	public void onResponse(int outcome, ApiResponse result, int requestTag) {

		switch (outcome) {

		// response received and parsed
		case 1:

			if (result instanceof ForgotPass) {

				ForgotPass forgotPass = (ForgotPass) result;
				// Only the exact string "true" counts as success.
				if (forgotPass.getSuccess().equals("true")) {

					AppUtils.showMessage(context, forgotPass.getMessage());

					Intent otpIntent = new Intent(context, OTPActivity.class);
					otpIntent.putExtra("email", email);
					startActivity(otpIntent);

					// Finishing here takes this screen off the back stack, so going back from
					// OTPActivity skips it.
					finish();

				} else {

					AppUtils.showMessage(context, forgotPass.getError());

				}
			}
			break;
		// Parse and server errors are only logged, so the user gets no message.
		case 2:
			Log.d("ForgotPasswordActivity", "parse error");
			break;
		case 3:
			Log.d("ForgotPasswordActivity", "server error");
			break;
		default:
			Log.d("ForgotPasswordActivity", "default");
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
		setContentView(R.layout.activity_forgot_password);

		context = this;
		listener = this;

		forgotEmailView = (EditText) findViewById(R.id.edit_email);
		nextButton = (Button) findViewById(R.id.btn_next);

		nextButton.setOnClickListener(new ForgotPasswordSubmitListener(this));

	}

	@Override
	public void onResume() {

		super.onResume();
		com.google.android.gms.analytics.Tracker mTracker = MyApp.getInstance().getTracker();
		mTracker.setScreenName("ForgotPassword Screen");
		mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}

}
