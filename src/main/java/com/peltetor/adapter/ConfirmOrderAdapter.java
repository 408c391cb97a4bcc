/*
 * Lists GoruponCar entries on the order confirmation screen. Each row shows merchant name, count,
 * title, description text, price and an image loaded with Glide. Rows are inflated from
 * item_confirm_order once and then reused through a holder kept as the view tag. Every value comes
 * from the entry at the row's position, apart from one read of the shared ApiConfig.prefs.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetor.bean.GoruponCar;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {

    private List<GoruponCar> cars;
    private Context context;
    private LayoutInflater inflater;
    private boolean checkable = false;
    private Boolean loading;

    public ConfirmOrderAdapter(Context context, List<GoruponCar> goods) {
        this.context = context;
        this.cars = goods;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // cars must be non-null; the list reference is kept as passed, so later changes to it show
        // after notifyDataSetChanged.
        return cars.size();
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ConfirmOrderViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null);
            viewHolder = new ConfirmOrderViewHolder();
            viewHolder.payButton = (TextView) view.findViewById(R.id.tv_go_to_pay);
            viewHolder.count = (TextView) view.findViewById(R.id.goods_number);
            viewHolder.image = (ImageView) view.findViewById(R.id.goods_img);
            viewHolder.title = (TextView) view.findViewById(R.id.goods_title);
            viewHolder.unit = (TextView) view.findViewById(R.id.goods_unit);
            viewHolder.price = (TextView) view.findViewById(R.id.goods_price);
            viewHolder.describe = (TextView) view.findViewById(R.id.describe_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ConfirmOrderViewHolder) view.getTag();
        }
        // The preference read falls back to an empty string when "choose_attr" is not stored.
        viewHolder.describe.setText(ApiConfig.prefs.getString("choose_attr", ""));
        loading = true;
        viewHolder.unit.setText(cars.get(position).getMerchantName());
        // The count is prefixed with "X", so a count of 3 reads "X3".
        viewHolder.count.setText("X" + cars.get(position).getCount());
        viewHolder.title.setText(cars.get(position).getTitle());
        viewHolder.describe.setText(cars.get(position).getImageUrl());
        viewHolder.price.setText(cars.get(position).getPrice());
        // The image path is the entry's getOriginalPrice value appended to
        // ApiConfig.staticBaseUrl, and information_mrbj shows while loading and on failure.
        Glide.with(context).load(ApiConfig.staticBaseUrl + cars.get(position).getOriginalPrice()).placeholder(R.mipmap.information_mrbj).
                error(R.mipmap.information_mrbj).into(viewHolder.image);
        loading = false;
        return view;
    }

    class ConfirmOrderViewHolder {
        private TextView payButton;
        private TextView title;
        private ImageView image;
        private TextView price;
        private TextView describe;
        private TextView unit;
        private TextView count;
    }
}
