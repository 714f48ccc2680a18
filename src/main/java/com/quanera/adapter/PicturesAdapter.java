/*
 * Shows one cell per Picture from a list the caller owns, with the store image of the first
 * PictureRegion and the region name. Each holder records its position when bound. On a tap
 * anywhere in the cell, it passes that position to the listener given through setListener. A
 * missing image falls back to the default rectangle.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.pojo.Picture;
import com.quanera.royalswag.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of regions: each cell shows the first picture of the region and the region's name. A tap on
 * a cell is reported through the listener.
 */
public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.PictureViewHolder> {

    private PictureClickListener listener;

    private Context context;

    private List<Picture> pictures;

    public PicturesAdapter(Context context, List<Picture> pictures) {
        this.pictures = pictures;
        this.context = context;
    }

    /**
     * Must be set before the first tap.
     */
    public void setListener(PictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing instead of throwing.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        Picture picture = pictures.get(position);
        // A region without pictures, or a first picture without a URL, shows the default rectangle.
        String url = picture.getPictureRegion().isEmpty() ? null : picture.getPictureRegion().get(0).getStoreImageUrl();
        if (url != null && !url.equals("")) {
            Picasso.with(context)
                    .load(url)
                    .error(R.drawable.defaultrect)
                    .placeholder(R.drawable.defaultrect)
                    .into(holder.image);
        } else {
            // The image is reset explicitly so that a recycled cell does not keep another region's
            // picture.
            holder.image.setImageResource(R.drawable.defaultrect);
        }
        holder.regionText.setText(picture.getRegion());
        // onClick reads this stored value. It is not updated when items move without a rebind.
        holder.position = position;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_picture, parent, false);
        return new PictureViewHolder(v);
    }

    /**
     * Reports a tap on the whole cell with the position of its last bind.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;

        TextView regionText;

        /**
         * The position from the last onBindViewHolder, or 0 before the first bind.
         */
        int position;

        PictureViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.pictureImage);
            regionText = (TextView) itemView.findViewById(R.id.pictureRegion);
            // The listener goes on the whole cell, so taps on the text also count, not just taps
            // on the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // PictureViewHolder is an inner class rather than a static one, so it reads the
            // adapter's current listener at the moment of the tap.
            listener.onItemClick(view, position);
        }
    }
}
