/*
 * Binds each PictureRegion from a list the caller owns into a row_region cell. Picasso loads the
 * store image when a URL is present, the text fields are set directly, and the upload time goes
 * through AppUtils.formatDate. The holders only cache their views; this adapter sets up no click
 * handling.
 */
package com.quanera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.pojo.PictureRegion;
import com.quanera.royalswag.R;
import com.quanera.util.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the pictures of one region: store image, uploader, store name, date and like count.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    private Context context;

    /**
     * This is the caller's list itself, not a copy.
     */
    private List<PictureRegion> regions;

    public RegionAdapter(Context context, List<PictureRegion> regions) {
        this.regions = regions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return regions != null ? regions.size() : 0;
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        PictureRegion region = regions.get(position);
        // A null or empty URL shows the default rectangle.
        if (region.getStoreImageUrl() != null && !region.getStoreImageUrl().equals("")) {
            Picasso.with(context)
                    .load(region.getStoreImageUrl())
                    .error(R.drawable.defaultrect)
                    .placeholder(R.drawable.defaultrect)
                    .into(holder.storeImage);
        } else {
            // The image is reset so that a recycled row does not keep the previous store's
            // picture.
            holder.storeImage.setImageResource(R.drawable.defaultrect);
        }
        holder.userNameText.setText(region.getUserName());
        holder.storeNameText.setText(region.getStoreName());
        // formatDate returns HTML with the ordinal suffix in superscript tags, so Html.fromHtml is
        // needed to render it. A date that fails to parse is passed through as received.
        holder.dateText.setText(Html.fromHtml(AppUtils.formatDate(region.getStoreImageDateTime())));
        holder.likeCountText.setText(region.getLikeCount());
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_region, parent, false);
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        return new RegionViewHolder(v);
    }

    /**
     * The holder is static because it needs nothing from the adapter. Its five views are looked up
     * once per holder instead of on every bind.
     */
    static class RegionViewHolder extends RecyclerView.ViewHolder {

        ImageView storeImage;

        TextView userNameText;

        TextView storeNameText;

        TextView dateText;

        TextView likeCountText;

        RegionViewHolder(View itemView) {
            super(itemView);
            storeImage = (ImageView) itemView.findViewById(R.id.regionStoreImage);
            userNameText = (TextView) itemView.findViewById(R.id.regionUserName);
            storeNameText = (TextView) itemView.findViewById(R.id.regionStoreName);
            dateText = (TextView) itemView.findViewById(R.id.regionDate);
            likeCountText = (TextView) itemView.findViewById(R.id.regionLikeCount);
        }
    }
}
