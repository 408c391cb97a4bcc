/*
 * Shows wallet history entries as rows with a type label, a signed amount, remarks and a formatted
 * time, and reuses row views through a holder kept in the view tag. The type labels come from the
 * shared prefs by key, with "" as the fallback for a missing key.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltetor.bean.MyOrder;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WalletHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<MyOrder> orders;
    public WalletHistoryAdapter(Context context, ArrayList<MyOrder> orders) {
        inflater = LayoutInflater.from(context);
        this.orders = orders;
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Caches the four text views of a row so recycled rows skip the lookups.
     */
    class WalletViewHolder {
        private TextView typeText,timeText,priceText,remarksText;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        WalletViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_histrory, null);
            holder = new WalletViewHolder();
            holder.typeText = (TextView) convertView.findViewById(R.id.type);
            // The time id comes from the com.yalantis.ucrop R class rather than the app's own R.
            holder.timeText = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.remarksText = (TextView) convertView.findViewById(R.id.remarks);
            convertView.setTag(holder);
        } else {
            holder = (WalletViewHolder) convertView.getTag();
        }
        holder.remarksText.setText(orders.get(position).getRemarks());
        // A flowType of "0" marks income with "+" and any other value gets "-"; amount 500 with
        // flowType "1" shows "-500 Ks".
        if (orders.get(position).getFlowType().equals("0")) {
            holder.priceText.setText("+"+orders.get(position).amount+" Ks");
        }else {
            holder.priceText.setText("-"+orders.get(position).amount+" Ks");
        }
        // Types "0", "1" and "2" map to their own labels, and any other value falls back to the
        // transfer label.
        if (orders.get(position).getType().equals("0")) {
            holder.typeText.setText(ApiConfig.prefs.getString("recharge", ""));
        } else if(orders.get(position).getType().equals("1")) {
            holder.typeText.setText(ApiConfig.prefs.getString("purchase", ""));
        }else if(orders.get(position).getType().equals("2")) {
            holder.typeText.setText(ApiConfig.prefs.getString("admin_recharge", ""));
        }else {
            holder.typeText.setText(ApiConfig.prefs.getString("transfer", ""));
        }
        // A new formatter is made for each row; the time field is passed to Date as milliseconds
        // since the epoch and formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(orders.get(position).time);
        holder.timeText.setText(sdf.format(date));
        return convertView;
    }
}
