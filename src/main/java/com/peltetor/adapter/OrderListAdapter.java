/*
 * Renders MyOrder entries as item_order rows. Each bind rebuilds a horizontal gallery of goods
 * thumbnails and formats the order time. Status text is picked from the receiverAddress code, and
 * the captions are read from the "first_pref" SharedPreferences. Tapping the gallery starts
 * OrderDetailActivity with the order's sub-orders, the shared address list and several fields
 * packed as intent extras. The address list is passed to every detail screen, not filtered per
 * order.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetor.bean.Address;
import com.peltetor.bean.MyOrder;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.OrderDetailActivity;
import com.peltetor.emyan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    // 上下文
    private Context context;
    //数据源
    private List<MyOrder> orders;
    //地址数据源
    private List<Address> addresses;
    //布局加载器
    private LayoutInflater inflater;
    public OrderListAdapter(Context context, List<MyOrder> orders, List<Address> addresses) {
        this.context = context;
        this.orders = orders;
        this.addresses = addresses;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null order list would throw here; the caller must supply a list.
        return this.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_order, null);
            holder = new OrderViewHolder();
            holder.orderTimeCaption = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.total=(TextView) convertView.findViewById(R.id.tv_total);
            holder.buyCount=(TextView) convertView.findViewById(R.id.tv_buy_number);
            holder.orderIdCaption=(TextView) convertView.findViewById(R.id.textView3);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.colorSizeNumber = (TextView) convertView.findViewById(R.id.color_size_number);
            holder.presentPrice = (TextView) convertView.findViewById(R.id.present_price);
            holder.buyNumber = (TextView) convertView.findViewById(R.id.buy_number);
            holder.allPrice = (TextView) convertView.findViewById(R.id.all_price);
            holder.deleteOrder = (TextView) convertView.findViewById(R.id.delete_order);
            holder.lookAtLogistics = (TextView) convertView.findViewById(R.id.look_at_logistics);
            holder.appraise = (TextView) convertView.findViewById(R.id.appraise);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.gallery = (LinearLayout) convertView.findViewById(R.id.id_gallery);
            holder.orderId = (TextView) convertView.findViewById(R.id.order_id);
            holder.orderTime = (TextView) convertView.findViewById(R.id.order_time);
            convertView.setTag(holder);

        } else {
            holder = (OrderViewHolder) convertView.getTag();
            // The loop below appends one child per goods item, so a recycled row must be cleared
            // first, or thumbnails from earlier orders would pile up.
            holder.gallery.removeAllViews();
        }

        final OrderViewHolder current = holder;

        // The listener is set anew on each bind so that it captures this row's position; the
        // status text is read at click time from the row's current view.
        holder.gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentOrder=new Intent();
                // The casts require both lists to be ArrayList instances at runtime so they can go
                // through the Serializable putExtra overload; another List type throws a
                // ClassCastException.
                intentOrder.putExtra("addressList", (ArrayList<Address>) addresses);
                intentOrder.putExtra("dataList", (ArrayList) orders.get(position).getSubOrders());
                intentOrder.putExtra("order_Id", orders.get(position).getLabel());
                // The position is sent as a String, so the receiver must read it with
                // getStringExtra.
                intentOrder.putExtra("position",position+"");
                intentOrder.putExtra("all_Prices",orders.get(position).getOrderStatus());
                intentOrder.putExtra("order_Status",current.status.getText());
                intentOrder.putExtra("user_Remark",orders.get(position).getGroupId());
                intentOrder.putExtra("pay_Type",orders.get(position).getDisplayText());
                intentOrder.putExtra("cash",orders.get(position).getStatusText());
                OrderListAdapter.this.context.startActivity(intentOrder.setClass(context,OrderDetailActivity.class));
            }
        });
        // A new formatter is built on each bind, because SimpleDateFormat instances are not shared
        // across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // time is read as epoch milliseconds. For example, 0 formats as 1970-01-01 in the device
        // time zone.
        Long time = orders.get(position).time;
        // A null time throws a NullPointerException when the Long is unboxed.
        Date d = new Date(time);
        String date1 = sdf.format(d);
        holder.orderTime.setText(date1);
        holder.allPrice.setText(orders.get(position).getOrderStatus());

        // Each goods item inflates both layouts but adds only one. When getTotalCount is above 1,
        // it adds the image-only tile; otherwise it adds the tile with color as the title and size
        // as the content. With three goods and a total count of 3, for example, three image tiles
        // are added.
        for (int i = 0; i < orders.get(position).getGoods().size(); i++) {
            // Inflated with attachToRoot false so that the gallery's layout params apply, and the
            // view is attached only by the explicit addView below.
            View view = inflater.inflate(R.layout.index_gallery, holder.gallery, false);
            View view1 = inflater.inflate(R.layout.index_gallery1, holder.gallery, false);
            ImageView image = (ImageView) view.findViewById(R.id.Gallery_IMG);
            ImageView image1 = (ImageView) view1.findViewById(R.id.Gallery_IMG1);
            TextView title = (TextView) view1.findViewById(R.id.title);
            TextView content = (TextView) view1.findViewById(R.id.content);

            if (orders.get(position).getTotalCount() > 1) {

                Glide.with(context).load(ApiConfig.staticBaseUrl + orders.get(position).getGoods().get(i).getOriginalPrice()).placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(image);

                holder.gallery.addView(view);

            } else {

                Glide.with(context).load(ApiConfig.staticBaseUrl + orders.get(position).getGoods().get(i).getOriginalPrice()).placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(image1);
                title.setText(orders.get(position).getGoods().get(i).getColor());
                content.setText(orders.get(position).getGoods().get(i).getSize());
                holder.gallery.addView(view1);

            }
            // This is overwritten on each iteration, so the row ends up showing the style of the
            // last goods item.
            holder.buyNumber.setText(orders.get(position).getGoods().get(i).getStyle());
        }
        // These captions are the same for every row, and each is an empty string when its key is
        // absent.
        SharedPreferences sp =this.context.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        holder.orderIdCaption.setText(sp.getString("order_id", ""));
        holder.buyCount.setText(sp.getString("goods_cnt", ""));
        holder.total.setText(sp.getString("sum", ""));
        holder.orderTimeCaption.setText(sp.getString("order_time",""));
        holder.orderId.setText(orders.get(position).getLabel());
        // Only these eight codes set a status. Any other code leaves the text as it was, which on
        // a recycled view is the status of whatever row last used it. A null receiverAddress
        // throws a NullPointerException.
        if(orders.get(position).receiverAddress.equals("-20")){
            holder.status.setText(sp.getString("del_already", ""));
        }else if (orders.get(position).receiverAddress.equals("0")){
            holder.status.setText(sp.getString("wait_review", ""));
        }else if(orders.get(position).receiverAddress.equals("50")){
            holder.status.setText(sp.getString("finish",""));
        }else if(orders.get(position).receiverAddress.equals("30")){
            holder.status.setText(sp.getString("deliver_already",""));
        }else if(orders.get(position).receiverAddress.equals("40")){
            holder.status.setText(sp.getString("recv_already",""));
        }else if(orders.get(position).receiverAddress.equals("-10")){
            holder.status.setText(sp.getString("cancel_already",""));
        }else if(orders.get(position).receiverAddress.equals("10")){
            holder.status.setText(sp.getString("reviewed",""));
        }else if(orders.get(position).receiverAddress.equals("20")){
            holder.status.setText(sp.getString("order_todiv",""));
        }

        holder.deleteOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }

        });

        holder.lookAtLogistics.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        holder.appraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    class OrderViewHolder {
        private TextView orderIdCaption;//订单号标题
        private TextView buyCount;//购买数量
        private TextView total;//总计
        private TextView orderTimeCaption;//订单时间标题
        private TextView title;
        private TextView colorSizeNumber;
        private TextView presentPrice;
        private TextView buyNumber;
        private TextView allPrice;
        private TextView deleteOrder;
        private TextView lookAtLogistics;
        private TextView appraise;
        private TextView status;
        private LinearLayout gallery;
        private TextView orderId;
        private TextView orderTime;
    }
}
