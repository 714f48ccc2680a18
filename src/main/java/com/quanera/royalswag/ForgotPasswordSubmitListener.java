/*
 * Submits the forgot password form: on click it copies the typed email into the activity and posts
 * it as the single email parameter.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.network.ConnectionFactory;
import com.quanera.util.ServerUrl;

import java.util.HashMap;
import java.util.Map;

class ForgotPasswordSubmitListener implements View.OnClickListener {

    final ForgotPasswordActivity activity;

    ForgotPasswordSubmitListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        activity.email = activity.forgotEmailView.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("email", activity.email);

        // The same tag goes to the constructor and to createRequest, and the reply goes to the
        // activity's listener, not to this class.
        ConnectionFactory connectionFactory = new ConnectionFactory(activity.context, activity.listener, activity.findViewById(R.id.coordinatorLayout),true, 102);
        connectionFactory.setParams(params);
        connectionFactory.setUrl(ServerUrl.preLogin("https://api.example/V2/forgotuserpass.php"));
        connectionFactory.createRequest(102);
    }
}
