/*
 * Builds one list row per headquarter entry, showing name, email, designation, mobile and city
 * text plus a profile picture. getView inflates a fresh row on every call and fills it from the
 * list entry at that position, so a shown row always matches its entry. The row count comes
 * straight from the list size.
 */
package com.quanera.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.pojo.HeadquarterData;
import com.quanera.royalswag.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DirectoryAdapter extends BaseAdapter {

    private Context context;

    private List<HeadquarterData> directoryList;

    public DirectoryAdapter(Context context, List<HeadquarterData> directoryList) {
        this.context = context;
        this.directoryList = directoryList;
        Log.d("headquarterDataList", "headquarterDataList" + directoryList);
    }

    @Override
    public int getCount() {
        return directoryList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position; getView reads row content
        // from directoryList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.row_directory_list, null);
        TextView name_text = (TextView) row.findViewById(R.id.txtName);
        TextView email_id_text = (TextView) row.findViewById(R.id.txtEmailId);
        TextView designation_text = (TextView) row.findViewById(R.id.txtDesignation);
        TextView mobile_number_text = (TextView) row.findViewById(R.id.txtMobile);
        TextView city_text = (TextView) row.findViewById(R.id.txtCity);
        ImageView image_view = (ImageView) row.findViewById(R.id.imageViewUser);

        name_text.setText(directoryList.get(position).getUsername());
        email_id_text.setText(directoryList.get(position).getEmail());
        designation_text.setText(directoryList.get(position).getDesignation());
        mobile_number_text.setText(directoryList.get(position).getMobile());
        city_text.setText(directoryList.get(position).getCity());
        // An empty image string shows the default circle; any other value goes to Picasso, which
        // shows the same circle while loading and when the load fails.
        if (!directoryList.get(position).getImage().equals("")) {
            // Both cache policies are off, so the picture is fetched from the network on each
            // bind; because of onlyScaleDown, only images larger than 250 by 250 are resized.
            Picasso.with(context)
                    .load(directoryList.get(position).getImage())
                    .placeholder(R.drawable.defaultcircle)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.drawable.defaultcircle)
                    .into(image_view);
        } else {
            image_view.setImageResource(R.drawable.defaultcircle);
        }
        return row;
    }
}
