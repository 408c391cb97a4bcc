/*
 * Supplies banner pages for a list of MyOrder, one item_banner view per order. Each image is
 * loaded through ApiConfig.imageLoader from ApiConfig.staticBaseUrl plus the order's receiverName.
 * The pages have no click handling.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltetor.bean.MyOrder;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

public class OrderBannerAdapter extends StaticPagerAdapter {
    private List<MyOrder> orders;
    private Context context;

    public OrderBannerAdapter(Context context, List<MyOrder> order) {
        this.orders = order;
        this.context = context;
    }

    @Override
    public int getCount() {
        // orders must be non-null, since its size is read directly.
        return orders.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_banner, null);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.banner_img);
        // A new view is inflated and a new load is started each time a page is requested.
        ApiConfig.imageLoader.loadImage(context, ApiConfig.staticBaseUrl + orders.get(position).receiverName, bannerImage);
        return view;
    }
}
