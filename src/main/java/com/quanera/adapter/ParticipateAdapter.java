/*
 * Feeds participant images to an AdapterView and tracks one selected item. getView inflates
 * row_participate when no view is recycled, loads the image with Picasso and shows the foreground
 * overlay only at the selected position. A long press, handled by ParticipateLongClickListener,
 * moves the selection and reports it through ParticipateListener. The listener,
 * selectedForeground, selectedPosition and imageStatus are package fields shared with that
 * long-click handler.
 */
package com.quanera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quanera.pojo.ParticipateDataModel;
import com.quanera.royalswag.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ParticipateAdapter extends BaseAdapter {

    private List<ParticipateDataModel> participants;
    Context context;
    /**
     * Overlay of the last long-pressed row, hidden when another row is chosen. It is null until
     * the first selection.
     */
    ImageView selectedForeground;
    /**
     * Long-press selection works only while this is "NO", compared ignoring case. The constructor
     * overwrites this default.
     */
    String imageStatus = "NO";
    /**
     * -1 means no item is selected.
     */
    int selectedPosition = -1;
    ParticipateListener listener;

    public ParticipateAdapter(Context context, List<ParticipateDataModel> participants, String imageStatus) {
        this.participants = participants;
        this.context = context;
        this.imageStatus = imageStatus;
    }

    public void setListener(ParticipateListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return participants.size();
    }

    @Override
    public Object getItem(int position) {
        return participants.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first element equal to this one, so the id equals position unless an
        // earlier element is equal to it.
        return participants.indexOf(participants.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_participate, parent, false);
        }

        // A new holder is built on every call rather than stored on the view, so both findViewById
        // lookups run each time.
        ParticipateViewHolder holder = new ParticipateViewHolder(this);
        holder.image = (ImageView) convertView.findViewById(R.id.imageParticipate);
        holder.foreground = (ImageView) convertView.findViewById(R.id.imageParticipateForeground);

        // Set on every bind because a recycled view may still carry the overlay of another
        // position.
        if(position==selectedPosition){
            holder.foreground.setVisibility(View.VISIBLE);
        } else {
            holder.foreground.setVisibility(View.GONE);
        }

        ParticipateDataModel item = (ParticipateDataModel) getItem(position);
        // An empty URL or a null image name falls back to the default drawable without any network
        // load.
        if (item.getStoreImageUrl().equals("") || item.getStoreImageName() == null) {
            holder.image.setImageResource(R.drawable.defaultrect);
        } else {
            // Picasso shows the default drawable while loading and on failure. onlyScaleDown
            // limits the 512 by 512 resize to images larger than that.
            Picasso.with(context).load(item.getStoreImageUrl()).placeholder(R.drawable.defaultrect)
                    .error(R.drawable.defaultrect).resize(512,512)
                    .onlyScaleDown().into(holder.image);
        }

        // A new handler is created on each bind and carries this position and holder.
        holder.image.setOnLongClickListener(new ParticipateLongClickListener(this, position, holder));
        return convertView;
    }
}
