/*
 * Plain field bundle holding the picture and four text views of one team-performance row.
 */
package com.quanera.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TeamPerformanceViewHolder {

    ImageView profileImage;

    TextView nameText;

    TextView mobileText;

    TextView emailText;

    TextView regionText;
}
