/*
 * Passes a click on the last week champion screen's back control to that activity's back handling.
 */
package com.quanera.royalswag;

import android.view.View;

class LastWeekChampionBackClickListener implements View.OnClickListener {

    final LastWeekChampionActivity activity;

    LastWeekChampionBackClickListener(LastWeekChampionActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
