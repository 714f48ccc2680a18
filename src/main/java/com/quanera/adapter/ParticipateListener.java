/*
 * Callback the participate adapter uses to report the position of a long-pressed item.
 */
package com.quanera.adapter;

public interface ParticipateListener {
    public void onItemSelected(int position);
}
