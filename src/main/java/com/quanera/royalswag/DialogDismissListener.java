/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving the activity
 * running.
 */
package com.quanera.royalswag;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final MenuActivity activity;

    DialogDismissListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
