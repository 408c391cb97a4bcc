/*
 * Shows the goods of an order as item_order_detail rows. Each row has a Glide-loaded image, formed
 * by appending the item's origin to ApiConfig.staticBaseUrl, together with text fields taken from
 * GoodsDetail. The scroll and section-index interfaces are implemented as no-ops: there are no
 * sections, and every position maps to section 0.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetor.bean.GoodsDetail;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;

import java.util.List;

public class GoodsDetailAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {

    private Context context; // 上下文
    private List<GoodsDetail> goods;// 列表数据源

    @Override
    public Object getItem(int position) {
        return getItemAt(position); // 返回当前索引对象
    }

    /**
     * 构造方法
     *
     * @param context
     * @param goods
     */
    public GoodsDetailAdapter(Context context, List<GoodsDetail> goods) {
        this.context = context;
        this.goods = goods;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return this.goods == null ? 0 : this.goods.size();
    }

    /**
     * Returns null for a null or empty list; otherwise an out-of-range index throws from List.get.
     */
    public GoodsDetail getItemAt(int index) {
        if (this.goods == null || this.goods.size() == 0)
            return null;

        return this.goods.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        if (convertView == null) {
            // AutoUtils.autoSize runs only on a fresh inflate, so each row view is scaled once and
            // not again when it is recycled.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_order_detail, null);
            holder = new GoodsViewHolder();

            holder.number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.describe = (TextView) convertView.findViewById(R.id.buy_describe);
            holder.image = (ImageView) convertView.findViewById(R.id.item_img);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.price = (TextView) convertView.findViewById(R.id.present_price);
            holder.count = (TextView) convertView.findViewById(R.id.goodsCount);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        // Both the placeholder and the error drawable are small_bg, so a missing or failed image
        // leaves the same background.
        Glide.with(context).load(ApiConfig.staticBaseUrl+goods.get(position).getOrigin()).placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(holder.image);
        // Every row shows the same label, read under the key "attr" from ApiConfig.prefs.
        holder.number.setText(ApiConfig.prefs.getString("attr",""));
        holder.title.setText(goods.get(position).getMaterial());
        holder.describe.setText(goods.get(position).getWarranty());
        // Seller name and color are concatenated with no separator.
        holder.price.setText(goods.get(position).getSellerName() + goods.get(position).getColor());
        // The subtitle is prefixed with "X ", so a subtitle of 2 displays as "X 2".
        holder.count.setText("X "+goods.get(position).getSubtitle());
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    private class GoodsViewHolder {
        private TextView number;
        private TextView title;
        private ImageView image;
        private TextView price;
        private TextView describe;
        private TextView count;
    }
}
