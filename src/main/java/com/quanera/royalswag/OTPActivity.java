/*
 * Checks the code the user types while resetting a forgotten password. Taps on next go to
 * OtpVerifyClickListener, which receives this activity. A reply whose success is "true" opens
 * NewPasswordActivity with the same email, then finishes. The OTP screen is therefore not left
 * under it on the back stack. Any other outcome is only logged.
 */
package com.quanera.royalswag;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.RequestBase;
import com.quanera.pojo.OTP;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;

/*
 * This activity verifies otp when forgot password.
  */
public class OTPActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback {
    OTPActivity context;
    private Button nextButton;
    EditText otpField;
    /**
     * The same instance as context; both are set in onCreate.
     */
    OTPActivity activity;
    String email;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        context=this;
        activity=this;
        // Passed on unchanged to NewPasswordActivity on success.
        email=getIntent().getStringExtra("email");
        otpField =(EditText)findViewById(R.id.edit_otp);
        nextButton=(Button)findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new OtpVerifyClickListener(this));

    }


    @Override
    public void onResponse(int outcome, ApiResponse apiResponse, int requestTag) {

        switch(outcome){
            case 1:
                if(apiResponse instanceof OTP){
                    OTP objOtp=(OTP)apiResponse;
                    if(objOtp.getSuccess().equals("true")){

                        Intent i=new Intent(context,NewPasswordActivity.class);
                        i.putExtra("email",email);
                        startActivity(i);
                        // Finishing after starting the next activity drops this screen from the
                        // back stack.
                        finish();


                    }
                    else {
                        // A reply whose success is not "true" keeps the user here with the
                        // server's error shown.
                        AppUtils.showMessage(context,objOtp.getError());
                    }
                }
                break;

            case 2:
              Log.d("OTPActivity", "parse error");
                break;
            case 3:
                Log.d("OTPActivity", "server error");
                break;

            default:
                Log.d("OTPActivity", "default");
                break;

        }

    }

    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MyApp application = MyApp.getInstance();
        com.google.android.gms.analytics.Tracker tracker = application.getTracker();
        tracker.setScreenName("OTP Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
