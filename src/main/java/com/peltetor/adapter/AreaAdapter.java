/*
 * Shows a list of AreaData entries as rows of name text, and reuses inflated row views through a
 * holder kept in each view's tag. The list is held by reference, so changes to it show up once the
 * adapter is told to refresh.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetor.bean.AreaData;
import com.peltetor.emyan.R;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<AreaData> areas;

    public AreaAdapter(Context context, ArrayList<AreaData> areas) {
        inflater = LayoutInflater.from(context);
        this.areas = areas;
    }

    public int getCount() {
        return areas.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's two child views, so recycled rows skip repeated findViewById lookups.
     */
    class AreaViewHolder {
        public TextView titleText;
        public ImageView arrowImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        AreaViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, null);
            holder = new AreaViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_transfer);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.img_right);
            // The arrow is hidden once, when the row is inflated; recycled rows keep it hidden
            // because nothing shows it again.
            holder.arrowImage.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        holder.titleText.setText(areas.get(position).getName());
        return convertView;
    }
}
