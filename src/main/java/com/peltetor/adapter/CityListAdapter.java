/*
 * Shows AreaData entries in a list, one text row per area with its name. Rows are inflated from
 * item_city only when no recycled view is given, and later binds reuse the TextView cached in a
 * holder on the view tag.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltetor.bean.AreaData;
import com.peltetor.emyan.R;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<AreaData> areas;
    
    public CityListAdapter(Context context, ArrayList<AreaData> areas){
        inflater = LayoutInflater.from(context);
        this.areas = areas;
    }
    @Override
    public int getCount() {
        // areas must be non-null. The constructor keeps the caller's list reference, so changes to
        // it appear after notifyDataSetChanged.
        return areas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers that need the area must index the list
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CityViewHolder holder;

        if (view == null) {
            // Inflating with a null parent means the row root's layout params from XML are not
            // applied.
            view = inflater.inflate(R.layout.item_city, null);
            holder = new CityViewHolder();
            holder.cityName = (TextView) view.findViewById(R.id.tv_transfer);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }
        holder.cityName.setText(areas.get(position).getName());
        return view;
    }
    
    class CityViewHolder {
        private TextView cityName;
        
    }

}
