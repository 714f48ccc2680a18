/*
 * Opens the forgot password screen on top of the login screen when clicked; the login activity is
 * not finished, so going back returns to it.
 */
package com.quanera.royalswag;

import android.content.Intent;
import android.view.View;

class LoginForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context, ForgotPasswordActivity.class);
        activity.startActivity(i);
    }
}
