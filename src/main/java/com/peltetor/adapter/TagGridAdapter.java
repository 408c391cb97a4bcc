/*
 * Shows one tag cell per GoodsDetail in a grid, with goodsId as the cell text. A goodsName of "1"
 * gives the yellow circular background and a highlight text color, and every other value gives the
 * black circular background with black text. Cells are inflated from item_gridview once and then
 * reused through a holder stored as the view tag.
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

public class TagGridAdapter extends BaseAdapter {

    private List<GoodsDetail> items;
    private Context context;

    public TagGridAdapter(Context context, List<GoodsDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, and getItem and getItemId follow the same null guard.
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
            viewHolder.label.setText(items.get(position).goodsId);

            // Both branches set background and text color so a recycled cell never keeps the
            // previous item's style. A null goodsName throws here, since equals is called on it.
            if (items.get(position).getGoodsName().equals("1")) {
                viewHolder.background.setBackgroundResource(R.drawable.gridview_yellow_circular);
                viewHolder.label.setTextColor(Color.parseColor("#EE403F"));
            } else {
                viewHolder.background.setBackgroundResource(R.drawable.gridview_black_circular);
                viewHolder.label.setTextColor(Color.parseColor("#000000"));
            }
        return view;
    }

    class GridViewHolder {
        private TextView label;
        private RelativeLayout background;
    }
}
