/*
 * Handles a tap on the nominate button. When an image has been chosen and the present moment falls
 * inside the nomination window from the last ParticipateResponse, it posts that image's
 * store_image_id and the saved userid to nomination_imageupdate.php under request tag 117. It
 * reads selectedPosition, response, participateList and context directly from the owning
 * ParticipateFragment, so it relies on that fragment having received its list response first.
 * Outside the window it shows a toast instead, and with nothing selected it shows a message asking
 * for an image.
 */
package com.quanera.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quanera.api.ApiCallback;
import com.quanera.network.ConnectionFactory;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;
import com.quanera.util.ServerUrl;
import com.quanera.util.SharedPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

class ParticipateClickListener implements View.OnClickListener {
    final ParticipateFragment fragment;
    final ApiCallback listener;

    ParticipateClickListener(ParticipateFragment frag, ApiCallback apiCallback) {
        this.fragment = frag;
        listener = apiCallback;
    }

    @Override
    public void onClick(View view) {
        // -1 is the fragment's marker for no image chosen; onItemSelected replaces it with a grid
        // position.
        if (fragment.selectedPosition != -1) {
            String submitDate, startTime, endTime;
            submitDate = fragment.response.getNominationSubmitDate();
            startTime = fragment.response.getNominationSubmitStartTime();
            endTime = fragment.response.getNominationSubmitEndTime();

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC+05:30"));
            Date currentDate = calendar.getTime();

            // Each time is appended, after a space, to the yyyy-MM-dd submit date so that the pair
            // matches the pattern below; for example, start time "08:00:00" becomes the last part
            // of the start string. A value in any other shape throws ParseException.
            String startDateTime = submitDate + " " + startTime;
            String endDateTime = submitDate + " " + endTime;

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startdate;
            Date enddate;

            try {
                startdate = simpleDateFormat.parse(startDateTime);
                enddate = simpleDateFormat.parse(endDateTime);

                // Nominations are only accepted between the start and end time of the submit date
                if (currentDate.after(startdate)) {
                    Log.d("ParticipateFragment", "True");
                    // Both bounds are strict, so a tap at exactly the start or end second is
                    // refused.
                    if (currentDate.before(enddate)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("userid", SharedPrefs.getValue(fragment.context, "userid"));
                        params.put("store_image_id", fragment.participateList.get(fragment.selectedPosition).getStoreImageId());
                        ConnectionFactory factory = new ConnectionFactory(fragment.context, listener, null, true, 117);
                        factory.setParams(params);
                        factory.setUrl(ServerUrl.getBaseUrl(fragment.context) + "nomination_imageupdate.php");
                        factory.createRequest(117);

                        Log.d("ParticipateFragment", "True");


                    } else {
                        Toast.makeText(fragment.getActivity(), R.string.NominationClosed, Toast.LENGTH_LONG).show();
                        Log.d("ParticipateFragment", "False");
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.NominationStartAt8AM, Toast.LENGTH_LONG).show();
                    Log.d("ParticipateFragment", "false");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            AppUtils.showMessage(fragment.context, "Please select an image first");
        }
    }
}
