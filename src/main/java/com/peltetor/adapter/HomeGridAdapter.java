/*
 * Shows PaymentInfo entries in a grid, one cell per entry with its accountNo as text. The entry
 * marked as default account gets a highlight text color, and all others get a second, plain color.
 * Cells are inflated from item_home_gridview and reused through a holder on the view tag.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetor.bean.PaymentInfo;
import com.peltetor.emyan.R;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
    private List<PaymentInfo> items;
    private Context context;
    private int columns;

    public HomeGridAdapter(Context context, List<PaymentInfo> items) {
        this.context = context;
        this.items = items;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, and getItem and getItemId follow the same null guard.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return items != null ? position : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GridViewHolder viewHolder;
        if (view == null) {
            viewHolder = new GridViewHolder();
            view = View.inflate(context, R.layout.item_home_gridview, null);
            viewHolder.label = (TextView) view.findViewById(R.id.gridView_tv);
            viewHolder.background = (RelativeLayout) view.findViewById(R.id.gridview_relayout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) view.getTag();
        }

        viewHolder.label.setText(items.get(position).accountNo);

        // The color is set in both branches because a recycled cell keeps its last color. The
        // background is left as the layout defines it.
        if (items.get(position).defaultAccount) {
            viewHolder.label.setTextColor(Color.parseColor("#EE403F"));

        } else {
            viewHolder.label.setTextColor(Color.parseColor("#404040"));
        }
        return view;
    }

    class GridViewHolder {
        private TextView label;
        private RelativeLayout background;

    }

}
