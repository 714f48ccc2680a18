/*
 * Keeps the comment send button in step with the text field: the button is clickable and fully
 * opaque only while the field holds text.
 */
package com.quanera.royalswag;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

    final CommentActivity activity;

    CommentTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so clearing the field to length zero dims the button to 0.4 alpha
        // and blocks its clicks.
        if (s.length() == 0) {
            activity.sendButton.setClickable(false);
            activity.sendButton.setAlpha(Float.valueOf(".4"));
        } else {
            activity.sendButton.setClickable(true);
            activity.sendButton.setAlpha(Float.valueOf("1"));
        }
    }
}
