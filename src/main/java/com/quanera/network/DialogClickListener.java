/*
 * Handles the OK button of RequestManager's error dialog. The body does nothing; the dialog still
 * closes on its own when the button is pressed.
 */
package com.quanera.network;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final RequestManager requestManager;

    DialogClickListener(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
