package com.quanera.fragments;

/**
 * Must be implemented by any context hosting BuzzDataFragment, or its onAttach throws.
 */
public interface ListItemListener {

    void onListItemSelected(int pos);
}
