/*
 * Shows MyOrder entries as collection rows with a picture, several texts, a status icon and a
 * selection check box. Each entry's refunded flag holds the check box state. A click writes the
 * new state back into the list and then calls refreshSelectAll on the hosting
 * CollectionListActivity, so the context given to the constructor must be that activity. The paid
 * flag decides whether the check box is shown, and a receiverAddress of "2" shows the status icon.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetor.bean.MyOrder;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.CollectionListActivity;
import com.peltetor.emyan.R;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {

    private List<MyOrder> orders;
    private Context context;

    public CollectionAdapter(Context context, List<MyOrder> data) {
        this.context = context;
        this.orders = data;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CollectionViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            viewHolder = new CollectionViewHolder();
            viewHolder.title = (TextView) view.findViewById(com.yalantis.ucrop.R.id.title);
            viewHolder.statusIcon = (ImageView) view.findViewById(R.id.img_status);
            viewHolder.picture = (ImageView) view.findViewById(R.id.iv_adapter_list_pic);
            viewHolder.colorSize = (TextView) view.findViewById(R.id.color_size_number);
            viewHolder.price = (TextView) view.findViewById(R.id.present_price);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.check_box);
            viewHolder.unit = (TextView) view.findViewById(R.id.unit);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CollectionViewHolder) view.getTag();
        }

        // Each visibility is set in both branches so a recycled row does not keep its previous
        // item's state.
        if (orders.get(position).getReceiverAddress().equals("2")) {
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.statusIcon.setVisibility(View.GONE);
        }
        if (orders.get(position).getPaid()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The checked state is reapplied from the model on every bind, which keeps a recycled
        // check box in step with the entry it now shows. setChecked does not fire the click
        // listener, so this does not write back.
        if (orders.get(position).getRefunded()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        
        // A final copy lets the anonymous listener reach the holder. Each bind installs a fresh
        // listener, so the captured position always matches the row currently displayed.
        final CollectionViewHolder holder = viewHolder;
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    orders.get(position).setRefunded(true);
                } else {
                    orders.get(position).setRefunded(false);
                }
                ((CollectionListActivity)context).refreshSelectAll();
            }
        });
        
        // The entry's receiverName is appended to ApiConfig.staticBaseUrl as the image path, and
        // small_bg shows both while loading and on failure.
        Glide.with(context).load(ApiConfig.staticBaseUrl + orders.get(position).getReceiverName()).placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(viewHolder.picture);
        viewHolder.title.setText(orders.get(position).getOrderNo());
        viewHolder.colorSize.setText(orders.get(position).getPayTime());
        viewHolder.price.setText(orders.get(position).orderStatus);
        viewHolder.unit.setText(orders.get(position).trackingNo);
        return view;
    }

    private class CollectionViewHolder {
        private TextView title;
        private ImageView statusIcon;
        private TextView unit;
        private ImageView picture;
        private TextView colorSize;
        private TextView price;
        private CheckBox checkBox;
    }
}
