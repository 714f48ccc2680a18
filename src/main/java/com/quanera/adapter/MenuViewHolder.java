/*
 * Plain field bundle for one menu row's icon, name, badge text and badge frame.
 */
package com.quanera.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {

    ImageView menuImage;

    TextView menuNameText, badgeText;

    FrameLayout badgeLayout;

}
