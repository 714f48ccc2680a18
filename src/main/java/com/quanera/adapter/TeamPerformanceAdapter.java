/*
 * Lists team members with a picture, name, mobile, email and region. getView reuses a recycled row
 * when it is given one and looks its views up into a new TeamPerformanceViewHolder. It then reads
 * the entry through getItem and sets every view, hiding each contact line whose value is empty.
 */
package com.quanera.adapter;

import android.content.Context;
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

public class TeamPerformanceAdapter extends BaseAdapter {

    private Context context;

    private List<HeadquarterData> teamPerformanceList;

    public TeamPerformanceAdapter(Context context, List<HeadquarterData> teamPerformanceList) {
        this.context = context;
        this.teamPerformanceList = teamPerformanceList;
    }

    @Override
    public int getCount() {
        return teamPerformanceList.size();
    }

    @Override
    public Object getItem(int position) {
        return teamPerformanceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Equals position unless an earlier entry is equal to this one, in which case indexOf
        // returns that earlier index.
        return teamPerformanceList.indexOf(teamPerformanceList.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_team_performance_list, parent, false);
        }

        TeamPerformanceViewHolder holder = new TeamPerformanceViewHolder();

        holder.profileImage = (ImageView) convertView.findViewById(R.id.imageViewTeamPerformanace);
        holder.nameText = (TextView) convertView.findViewById(R.id.txtNameTeamPerformanace);
        holder.mobileText = (TextView) convertView.findViewById(R.id.txtMobileTeamPerformanace);
        holder.emailText = (TextView) convertView.findViewById(R.id.txtEmailTeamPerformanace);
        holder.regionText = (TextView) convertView.findViewById(R.id.txtRegionTeamPerformanace);

        // getItem returns the list entry itself, so the cast matches the list's element type.
        HeadquarterData teamPerformanceData = (HeadquarterData) getItem(position);

        // The name is always shown, even when it is empty.
        holder.nameText.setText(teamPerformanceData.getUsername());
        // Each optional line sets its visibility in both branches, so a recycled row that hid a
        // line for an earlier member shows it again when this member has a value.
        if (teamPerformanceData.getMobile().equals("")) {
            holder.mobileText.setVisibility(View.GONE);
        } else {
            holder.mobileText.setVisibility(View.VISIBLE);
            holder.mobileText.setText(teamPerformanceData.getMobile());
        }
        if (teamPerformanceData.getRegion().equals("")) {
            holder.regionText.setVisibility(View.GONE);
        } else {
            holder.regionText.setVisibility(View.VISIBLE);
            holder.regionText.setText(teamPerformanceData.getRegion());
        }
        if (teamPerformanceData.getEmail().equals("")) {
            holder.emailText.setVisibility(View.GONE);
        } else {
            holder.emailText.setVisibility(View.VISIBLE);
            holder.emailText.setText(teamPerformanceData.getEmail());
        }
        // Unlike the three text fields, the picture check also accepts null; a null or empty value
        // shows the default circle.
        if (teamPerformanceData.getImage() != null && !teamPerformanceData.getImage().equals("")) {
            // Both caches are skipped, so each bind fetches over the network; pictures larger than
            // 250 by 250 are scaled down and smaller ones are kept as they are.
            Picasso.with(context)
                    .load(teamPerformanceData.getImage())
                    .placeholder(R.drawable.defaultcircle)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(250, 250)
                    .onlyScaleDown()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.drawable.defaultcircle)
                    .into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.defaultcircle);
        }
        return convertView;
    }
}
