/*
 * On click, sends the typed message for the stored userid, or asks for text when the box is empty.
 */
package com.quanera.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quanera.util.SharedPrefs;

class UpdateClickListener implements View.OnClickListener {
    final EditText messageInput;
    final UpdateFragment fragment;

    UpdateClickListener(UpdateFragment updateFragment, EditText editText) {
        fragment = updateFragment;
        messageInput = editText;
    }

    @Override
    public void onClick(View v) {
        String commentText = messageInput.getText().toString();
        // Only the exact empty string is refused; a message made only of spaces is still sent.
        if (!commentText.equals("")) {
            fragment.sendUpdate(SharedPrefs.getValue(fragment.context, "userid"), commentText);
        } else {
            Toast.makeText(fragment.context, "Please enter message", Toast.LENGTH_SHORT).show();
        }
           }
}
