/*
 * Lists search results in item_search_list rows. Each row shows a GoodsDetail's material as its
 * label, and its icon and text color are chosen by the return-policy flag. getItem delegates to
 * getItemAt, which returns null for every index, so callers cannot get the underlying GoodsDetail
 * through the adapter.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetor.bean.GoodsDetail;
import com.peltetor.emyan.R;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {

    private Context context; // 上下文
    private List<GoodsDetail> goods;// 列表数据源

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param goods
     */
    public SearchListAdapter(Context context, List<GoodsDetail> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return this.goods == null ? 0 : this.goods.size();
    }

    public GoodsDetail getItemAt(int index) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_search_list, null);
            holder = new SearchViewHolder();

            holder.label = (TextView) convertView.findViewById(R.id.tv_item);
            holder.image = (ImageView) convertView.findViewById(R.id.img_item);
            convertView.setTag(holder);
            // Scaling runs only when a row is first inflated; recycled rows keep their scaled
            // sizes.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        // Both branches set visibility and color, so a recycled row never keeps the previous
        // item's state. A value of "1" shows the icon with text_color2; anything else hides it and
        // uses text_color18. A null return policy throws a NullPointerException.
        if (goods.get(position).getReturnPolicy().equals("1")) {
            holder.image.setVisibility(View.VISIBLE);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.text_color2));
        } else {
            holder.image.setVisibility(View.GONE);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.text_color18));
        }

        holder.label.setText(goods.get(position).getMaterial());
        return convertView;
    }

    class SearchViewHolder {
        private TextView label;
        private ImageView image;
    }
}
