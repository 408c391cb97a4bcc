/*
 * Supplies pages to a rolling banner, one per GoodsDetail, each an image loaded through
 * ApiConfig.imageLoader. A tap acts on the entry's rating. "0" opens WebViewActivity with
 * getCommentCount as "url", and "1" opens DetailsActivity with goods and attribute ids. Any other
 * value parses getPromoText as an int and asks the hosting HomeActivity to select that channel, so
 * the context must be a HomeActivity in that case.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltetor.bean.GoodsDetail;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.DetailsActivity;
import com.peltetor.emyan.HomeActivity;
import com.peltetor.emyan.R;
import com.peltetor.emyan.WebViewActivity;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;

public class HomeBannerAdapter extends StaticPagerAdapter {

    private ArrayList<GoodsDetail> items;
    private Context context;

    public HomeBannerAdapter(Context context, ArrayList<GoodsDetail> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // items must be non-null.
        return items.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new page view is inflated on every call; nothing is recycled here.
        View view = View.inflate(context, R.layout.item_home_banner, null);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.banner_img);
        ApiConfig.imageLoader.loadImage(context, ApiConfig.staticBaseUrl + items.get(position).getDetailUrl(), bannerImage);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A null rating throws on equals. In the last branch, Integer.parseInt throws
                // NumberFormatException when promoText is not an integer.
                if (items.get(position).getRating().equals("0")) {
                    intent.putExtra("url", items.get(position).getCommentCount());
                    context.startActivity(intent.setClass(context, WebViewActivity.class));
                } else if (items.get(position).getRating().equals("1")) {
                    intent.putExtra("goodsID", items.get(position).getUnit());
                    intent.putExtra("attrID", items.get(position).getDeliveryTime());
                    context.startActivity(intent.setClass(context, DetailsActivity.class));
                } else {
                    ((HomeActivity)context).selectChannel(Integer.parseInt(items.get(position).getPromoText()));
                }
            }
        });
        return view;
    }
}
