/*
 * Lets the user enter a new password and its confirmation for the email received in the intent,
 * after the OTP screen. Taps on submit go to NewPasswordSubmitListener, which receives this
 * activity. A reply whose success is "true" closes the screen; a failure shows the server's error
 * message, and the other outcomes are only logged.
 */
package com.quanera.royalswag;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.RequestBase;
import com.quanera.pojo.NewPassword;
import com.quanera.singleton.MyApp;
import com.quanera.util.AppUtils;

/*
 * This activity  set a new password when forgot password.
 */
public class NewPasswordActivity extends android.support.v7.app.AppCompatActivity implements ApiCallback {

    /**
     * The activity itself, kept with its own type so the submit listener and message calls can
     * reach its fields.
     */
    NewPasswordActivity context;
    ApiCallback responseListener;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        context = this;
        responseListener = this;
        // Set by OTPActivity under the key "email". It is null if the extra is missing.
        email = getIntent().getStringExtra("email");
        newPasswordField = (EditText) findViewById(R.id.edit_new_password);
        confirmPasswordField=(EditText) findViewById(R.id.edit_confirm_password);
        btnSubmit=(Button)findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new NewPasswordSubmitListener(this));


    }


    @Override
    public void onResponse(int outcome, ApiResponse apiResponse, int requestTag) {

        switch(outcome){
            case 1:
                if(apiResponse instanceof NewPassword){
                    NewPassword objNewPassword=(NewPassword)apiResponse;
                    // Finishing returns to whatever screen started this one, since OTPActivity
                    // finished itself before starting it.
                    if(objNewPassword.getSuccess().equals("true")){

                        finish();


                    }
                    else {
                        AppUtils.showMessage(context,objNewPassword.getError());
                    }
                }
                break;

            case 2:
                Log.d("NewPasswordActivity", "parse error");
                break;
            case 3:
                Log.d("NewPasswordActivity", "server error");
                break;

            default:
                Log.d("NewPasswordActivity", "default");
                break;

        }

    }

    /**
     * A timeout is ignored, so the screen stays as it is.
     */
    @Override
    public void onRequestTimeout(RequestBase requestBase) {

    }

    /**
     * These fields are filled in onCreate, before the submit listener can read them.
     */
    private Button btnSubmit;
    String email;
    EditText newPasswordField;
    EditText confirmPasswordField;

    @Override
    public void onResume() {
        super.onResume();
        MyApp application = MyApp.getInstance();
        com.google.android.gms.analytics.Tracker tracker = application.getTracker();
        tracker.setScreenName("NewPassword Screen");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
