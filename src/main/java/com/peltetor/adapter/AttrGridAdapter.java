/*
 * Renders a grid of attribute labels that all come from the first GoodsDetail in the list. Its
 * images list supplies each cell's text, and its tags list, read at the same position, picks the
 * cell's background and text color. The cell count is the size of that images list, so the tags
 * list must be at least as long or getView throws an index error. Cells are inflated from
 * item_gridview once and then reused through a holder stored as the view tag.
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

public class AttrGridAdapter extends BaseAdapter {
    private List<GoodsDetail> items;
    private Context context;

    public AttrGridAdapter(Context context, List<GoodsDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, but a non-null empty list throws, because element 0 is
        // read unconditionally.
        return items != null ? items.get(0).getImages().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(0).getImages().size() : null;
    }

    @Override
    public long getItemId(int position) {
        return items != null ? position : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = View.inflate(context, R.layout.item_gridview, null);
            // viewHolder is a field shared by every call, so it only holds the current cell's
            // views during a single getView call.
            viewHolder = new GridViewHolder();
            viewHolder.background = (RelativeLayout) view.findViewById(R.id.gridview_relayout);
            viewHolder.label = (TextView) view.findViewById(R.id.gridView_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) view.getTag();
        }

        // A tag of "1" or "2" selects one of two highlighted styles, and any other value falls to
        // the plain circular style. Every branch sets both background and color, so a recycled
        // cell never keeps the previous position's look.
        if (items.get(0).getTags().get(position).equals("1")) {
            viewHolder.background.setBackgroundResource(R.drawable.gridview_yellow_circular);
            viewHolder.label.setTextColor(  Color.parseColor("#EE403F"));

        } else  if (items.get(0).getTags().get(position).equals("2")) {
            viewHolder.background.setBackgroundResource(R.drawable.gridview_black_circular);
            viewHolder.label.setTextColor(  Color.parseColor("#000000"));
        } else {
            viewHolder.background.setBackgroundResource(R.drawable.gridview_circular);
            viewHolder.label.setTextColor(  Color.parseColor("#D6D6D6"));
        }
        viewHolder.label.setText(items.get(0).getImages().get(position));
        return view;
    }

    private GridViewHolder viewHolder;

    private class GridViewHolder {
        private TextView label;
        private RelativeLayout background;

    }
}
