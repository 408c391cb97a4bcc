/*
 * Fills a GridView with price tiers built from consecutive MyOrder entries. Each cell shows the
 * lower bound from getPayMethod, an upper bound one below the next entry's bound, and the value
 * from getOrderStatus followed by the suffix. For example, pay methods "1", "10" and "50" give
 * "1~9:  ", "10~49:  " and "50+  ", each followed by its status and the suffix.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltetor.bean.MyOrder;
import com.peltetor.emyan.R;

import java.util.List;

/**
 * GridView的适配器
 */
public class PriceGridAdapter extends BaseAdapter {
    /**
     * These fields are reassigned on every getView call, so they hold only the most recent bind's
     * values.
     */
    private PriceViewHolder holder;
    private StringBuffer builder;
    private List<MyOrder> orders;
    private Context context;
    private String suffix;

    public PriceGridAdapter(Context context, List<MyOrder> orders, String suffix) {
        this.context = context;
        this.orders = orders;
        this.suffix = suffix;
    }

    @Override
    public int getCount() {
        return orders!=null?orders.size():0;
    }

    @Override
    public Object getItem(int i) {
        return orders!=null?orders.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return orders!=null?i:0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = View.inflate(this.context, R.layout.price_gridview_item, null);
            holder = new PriceViewHolder();

            holder.text = (TextView) view.findViewById(R.id.gridView_tv);

            view.setTag(holder);

        }else{
            holder = (PriceViewHolder) view.getTag();
        }
        builder  = new StringBuffer();
        builder.append(orders.get(i).getPayMethod());
        if(i < orders.size()-1){
            // The next entry's pay method must parse as an int, or a NumberFormatException is
            // thrown. The ranges read correctly only if the list is sorted in ascending order.
            builder.append("~" + (Integer.parseInt(orders.get(i+1).getPayMethod())-1)+":  ");
        }else{
            builder.append("+"+"  ");
        }

        builder.append(orders.get(i).getOrderStatus()+ suffix);
        holder.text.setText(builder);

        return view;
    }

    private class PriceViewHolder{
        private TextView text;
    }
}
