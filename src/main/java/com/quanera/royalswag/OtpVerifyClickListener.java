/*
 * Verify handler for the OTP screen: a non-empty code is sent with the stored email as a network
 * request, and an empty field only shows a prompt.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.network.ConnectionFactory;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;

import java.util.HashMap;
import java.util.Map;

class OtpVerifyClickListener implements View.OnClickListener
{
    final OTPActivity activity;

    OtpVerifyClickListener(OTPActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        String otp = activity.otpField.getText().toString();
        // Only emptiness is checked here, so any non-empty text, even spaces, is sent.
        if (otp.length() > 0)
        {
            Map<String, String> params = new HashMap<>();
            params.put("email", activity.email);
            params.put("otp", otp);
            // activity.activity is passed in the listener position, and request code 103 is given
            // to both the constructor and createRequest.
            ConnectionFactory connectionFactory = new ConnectionFactory(activity.context, activity.activity, activity.findViewById(R.id.coordinatorLayout), true, 103);
            connectionFactory.setParams(params);
            connectionFactory.setUrl(ServerUrl.preLogin("https://events.example/V2/otp_verify.php"));
            connectionFactory.createRequest(103);
        }
        else
        {
            AppUtils.showMessage(activity.context, activity.getString(R.string.pleaseenterotp));
        }
    }
}
