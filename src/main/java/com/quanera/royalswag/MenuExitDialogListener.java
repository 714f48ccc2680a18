/*
 * Dialog button handler for leaving the menu: it dismisses the dialog first, then calls finish on
 * the menu activity to close that screen.
 */
package com.quanera.royalswag;

import android.content.DialogInterface;

class MenuExitDialogListener implements DialogInterface.OnClickListener
{
    final MenuActivity activity;

    MenuExitDialogListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.finish();
    }
}
