/*
 * Callback that receives the view and row position of a tapped day-before-yesterday row.
 */
package com.quanera.adapter;

import android.view.View;

public interface YesterdayItemClickListener {

    public void onItemClick(View view, int position);
}
