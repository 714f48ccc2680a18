/*
 * Handles the login button. It hides the keyboard, copies both fields into the activity, and then
 * either shows a password toast or posts the email, password and player id; the reply goes to the
 * ApiCallback passed in.
 */
package com.quanera.royalswag;

import android.view.View;
import android.widget.Toast;

import com.quanera.api.ApiCallback;
import com.quanera.network.ConnectionFactory;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util2.InputValidator;

import java.util.HashMap;
import java.util.Map;

class LoginSubmitClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;
    final ApiCallback listener;

    LoginSubmitClickListener(LoginActivity loginActivity, ApiCallback responseListener) {
        this.loginActivity = loginActivity;
        listener = responseListener;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(loginActivity.context);
        // Both values are kept on the activity before validation, so they hold the last typed
        // input even when no request is sent.
        loginActivity.savedEmail = loginActivity.emailField.getText().toString();
        loginActivity.savedPassword = loginActivity.passwordField.getText().toString();

        // Only the password is tested; an empty string fails the first check before isLongEnough
        // is called.
        if (loginActivity.savedPassword.equals("") || !InputValidator.isLongEnough(loginActivity.savedPassword)) {
            Toast.makeText(loginActivity.context, loginActivity.getString(R.string.validpassword), Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("email", loginActivity.savedEmail);
            loginParams.put("password", loginActivity.savedPassword);
            // Whatever LoginPlayerIdListener last stored in the activity at the time of the click.
            loginParams.put("playerid", loginActivity.playerId);

            ConnectionFactory connectionFactory = new ConnectionFactory(loginActivity.context, listener, loginActivity.findViewById(R.id.coordinatorLayout),true, 100);
            connectionFactory.setParams(loginParams);
            connectionFactory.setUrl(ServerUrl.preLogin("https://api.example/V2/login.php"));
            connectionFactory.createRequest(100);
        }
    }
}
