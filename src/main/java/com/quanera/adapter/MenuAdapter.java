/*
 * Fills menu rows with a name, an icon and, for one entry, a notification badge. getView reuses
 * the row the list hands back when there is one, looks its views up into a fresh MenuViewHolder,
 * and then resets every view from the entry at that position. This way a reused row shows nothing
 * left over from the entry it showed before.
 */
package com.quanera.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanera.pojo.Menu;
import com.quanera.royalswag.R;
import com.quanera.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * List adapter for menu entries. Each image URL joins the base URL given at construction,
 * Constants.densityFolder and the entry's image name.
 */
public class MenuAdapter extends BaseAdapter {

    private Context context;

    private List<Menu> menuList;

    private String imageBaseUrl;

    public MenuAdapter(Context context, List<Menu> menuList, String imageBaseUrl) {
        this.context = context;
        this.menuList = menuList;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Equals position unless an earlier entry is equal to this one, in which case indexOf
        // yields that earlier index; e.g. if entries 1 and 3 are equal, position 3 gets id 1.
        return menuList.indexOf(menuList.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_row, parent, false);
        }
        // The holder is built anew and filled by findViewById on every call; it is not stored on
        // the row.
        MenuViewHolder menuHolder = new MenuViewHolder();
        menuHolder.menuImage = (ImageView) convertView.findViewById(R.id.imgMenu);
        menuHolder.menuNameText = (TextView) convertView.findViewById(R.id.txtMenu);
        menuHolder.badgeText = (TextView) convertView.findViewById(R.id.menu_badge);
        menuHolder.badgeLayout = (FrameLayout) convertView.findViewById(R.id.menu_badge_layout);

        Log.d("my_count", "" + menuList.get(position).getNotCount());
        Log.d("menu_id", "" + menuList.get(position).getMmId());

        // Only the menu entry with id 5 shows the notification badge
        if (menuList.get(position).getMmId().equalsIgnoreCase(String.valueOf(5))) {
            // A count above zero is shown as its number, e.g. 3 shows "3"; zero or less hides the
            // badge.
            if (menuList.get(position).getNotCount() > 0) {
                menuHolder.badgeLayout.setVisibility(View.VISIBLE);
                menuHolder.badgeText.setText(String.valueOf(menuList.get(position).getNotCount()));
            } else {
                menuHolder.badgeLayout.setVisibility(View.GONE);

            }
        } else {
            // Hiding the badge in every other branch keeps a reused row from showing a badge that
            // was set for entry 5.
            menuHolder.badgeLayout.setVisibility(View.GONE);

        }
        menuHolder.menuNameText.setText(menuList.get(position).getMmName());
        if (!menuList.get(position).getMmMenuImage().equals("")) {
            Picasso.with(context)
                    .load(imageBaseUrl + Constants.densityFolder + menuList.get(position).getMmMenuImage())
                    .placeholder(R.drawable.defaultcircle)
                    .error(R.drawable.defaultcircle)
                    .into(menuHolder.menuImage);
        } else {
            menuHolder.menuImage.setImageResource(R.drawable.defaultcircle);
        }
        return convertView;
    }
}
