/*
 * Binds CommentData items from a list the caller owns into CommentViewHolder cells.
 * onCreateViewHolder inflates comment_display_row, and onBindViewHolder fills in the picture, name
 * and comment text for one position. The picture is loaded with Picasso when a URL is present and
 * reset to the default circle otherwise.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanera.pojo.CommentData;
import com.quanera.royalswag.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists the comments of an image, using the comment_display_row layout: the commenter's picture,
 * name and comment.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    private Context context;

    /**
     * This is the caller's list itself, not a copy, so changes the caller makes to it show up here
     * once the RecyclerView is notified.
     */
    private ArrayList<CommentData> commentList;

    public CommentAdapter(Context context, ArrayList<CommentData> commentList) {
        this.commentList = commentList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        CommentData comment = commentList.get(position);
        // A null or empty picture shows the default circle.
        if (comment.getNimgCommentUserImage() != null && !comment.getNimgCommentUserImage().equals("")) {
            // Picasso shows the default circle while loading and on failure. The image is scaled
            // down to 250 by 250 only when it is larger, never enlarged.
            Picasso.with(context)
                    .load(comment.getNimgCommentUserImage())
                    .error(R.drawable.defaultcircle)
                    .placeholder(R.drawable.defaultcircle)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .into(holder.userImage);
        } else {
            // The image is set even in this case because a recycled holder would otherwise keep
            // showing the previous row's picture.
            holder.userImage.setImageResource(R.drawable.defaultcircle);
        }
        holder.userNameText.setText(comment.getNimgCommentUserName());
        holder.commentText.setText(comment.getNimgComment());
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.comment_display_row, parent, false);
        return new CommentViewHolder(v);
    }
}
