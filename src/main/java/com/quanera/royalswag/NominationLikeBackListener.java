/*
 * Click handler for a back control that routes the tap through NominationLikeActivity's
 * onBackPressed, the same path the system back key takes.
 */
package com.quanera.royalswag;

import android.view.View;

class NominationLikeBackListener implements View.OnClickListener
{
    final NominationLikeActivity activity;

    NominationLikeBackListener(NominationLikeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
