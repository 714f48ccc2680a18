/*
 * Submit handler for the new-password form. It validates the two fields in order and, only if
 * every check passes, sends the stored email and the new password as a request to the URL built by
 * ServerUrl.preLogin, with the activity's responseListener receiving the reply.
 */
package com.quanera.royalswag;

import android.view.View;

import com.quanera.network.ConnectionFactory;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;

import java.util.HashMap;
import java.util.Map;

class NewPasswordSubmitListener implements View.OnClickListener
{
    final NewPasswordActivity activity;

    NewPasswordSubmitListener(NewPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String newPassword = activity.newPasswordField.getText().toString();
        String confirmPassword = activity.confirmPasswordField.getText().toString();
        // Checks run in order and only the first failure is reported. An empty field comes first,
        // then one that is too short: for example, "abc12" has 5 chars and shows validpassword,
        // while 6 chars pass. A mismatch comes last and is compared case-sensitively.
        if (newPassword.length() > 0)
        {
            if (newPassword.length() > 5)
            {
                if (newPassword.equals(confirmPassword))
                {
                    Map<String, String> params = new HashMap<>();
                    params.put("email", activity.email);
                    params.put("password", newPassword);
                    // The same request code 104 goes to both the constructor and createRequest,
                    // and the coordinator layout view is handed over too.
                    ConnectionFactory connectionFactory = new ConnectionFactory(activity.context, activity.responseListener, activity.findViewById(R.id.coordinatorLayout), true, 104);
                    connectionFactory.setParams(params);
                    connectionFactory.setUrl(ServerUrl.preLogin("https://events.example/V2/changepassword.php"));
                    connectionFactory.createRequest(104);
                }
                else
                {
                    AppUtils.showMessage(activity.context, activity.getString(R.string.passwordnotmatch));
                }
            }
            else
            {
                AppUtils.showMessage(activity.context, activity.getString(R.string.validpassword));
            }
        }
        else
        {
            AppUtils.showMessage(activity.context, activity.getString(R.string.pleaseenterpassword));
        }
    }
}
