/*
 * Builds a bare dialog around the loading_dialog layout: the title feature is dropped and the
 * window background is made transparent, so only what the layout itself draws is visible.
 */
package com.quanera.UI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.quanera.royalswag.R;

/**
 * Modal spinner shown while a request or an upload runs. It has no title and a transparent window,
 * so only the progress bar of loading_dialog shows.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
