/*
 * Fills a grid with one cell per GoodsDetail. The text comes from getWarranty, and getGoodsName
 * chooses the style: "1" gives the highlighted background and color, and anything else gives the
 * plain ones. Cells come from item_gridview and are reused through a holder kept in the view tag.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetor.bean.GoodsDetail;
import com.peltetor.emyan.R;

import java.util.List;

public class ClassifyGridAdapter extends BaseAdapter {
    private List<GoodsDetail> items;
    private Context context;

    public ClassifyGridAdapter(Context context, List<GoodsDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid, so getView is never asked to index it.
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
    public View getView(final int position, View view, ViewGroup parent) {
        GridViewHolder viewHolder;
        if (view == null) {
            viewHolder = new GridViewHolder();
            view = View.inflate(context, R.layout.item_gridview, null);
            viewHolder.label = (TextView) view.findViewById(R.id.gridView_tv);
            viewHolder.background = (RelativeLayout) view.findViewById(R.id.gridview_relayout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) view.getTag();
        }
        viewHolder.label.setText(items.get(position).getWarranty());
        // Both branches set background and color because a recycled cell still carries the last
        // item's style. A null goodsName throws here, since equals is called on it.
        if (items.get(position).getGoodsName().equals("1")) {
            viewHolder.background.setBackgroundResource(R.drawable.gridview_yellow_circular);
            viewHolder.label.setTextColor(Color.parseColor("#EE403F"));

        } else {
            viewHolder.background.setBackgroundResource(R.drawable.gridview_circular);
            viewHolder.label.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }

    class GridViewHolder {
        private TextView label;
        private RelativeLayout background;
    }
}
