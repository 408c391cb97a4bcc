/*
 * Adapts a list of Address objects to item_address rows, using a view holder so each recycled row
 * looks up its child views only once. Each bind fills the name, phone, region and default state,
 * and then sets three click listeners. Those listeners call back into the hosting
 * AddressListActivity to set the default address, confirm a delete or open the editor. The context
 * passed in must therefore be an AddressListActivity, or any click fails with a
 * ClassCastException.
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

import com.peltetor.bean.Address;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.AddressListActivity;
import com.peltetor.emyan.R;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    // 上下文
    private Context context;
    //数据源
    private List<Address> addresses;
    /**
     * Set once at construction and read in getView; when it equals "222", every row hides its
     * delete icon.
     */
    private String mode;
    // 布局加载器
    public LayoutInflater inflater;

    /**
     * The inflater field is created here, but getView inflates rows through its own
     * LayoutInflater.from call.
     */
    public AddressListAdapter(Context context, List<Address> addresses,String mode) {
        this.context = context;
        this.addresses = addresses;
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return this.addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout's root parameters are not applied against the
            // list.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_address, null);
            holder = new AddressViewHolder();
            holder.defaultTag = (TextView) convertView.findViewById(R.id.tv_addr_default);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            holder.telephone = (TextView) convertView.findViewById(R.id.tv_telephone);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.deleteImage = (ImageView) convertView.findViewById(R.id.delete_img);
            holder.alertImage = (ImageView) convertView.findViewById(R.id.alert_img);
            holder.partition = (TextView) convertView.findViewById(R.id.tv_partition);
            convertView.setTag(holder);

        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        if(addresses.size()>0){
            // The delete icon is only ever hidden and never shown again, which is consistent
            // because mode stays fixed for the adapter's lifetime.
            if(mode!=null){
                if(mode.equals("222")) {
                    holder.deleteImage.setVisibility(View.GONE);
                }
            }
            // The separator appears only when both numbers are present; for example, a mobile
            // number with an empty telephone hides it. A null mobile or telephone throws a
            // NullPointerException here.
            if(addresses.get(position).getMobile().equals("")||addresses.get(position).getTelephone().equals("")){
                holder.partition.setVisibility(View.GONE);
            }else{
                holder.partition.setVisibility(View.VISIBLE);
            }
            holder.defaultTag.setText(ApiConfig.prefs.getString("addr_default", ""));
            holder.checkBox.setChecked(addresses.get(position).isDefault());
            holder.name.setText(addresses.get(position).getName());
            holder.mobile.setText(addresses.get(position).getMobile());
            // Province, city and district are joined with no separator between them.
            holder.address.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getDistrict());
            holder.telephone.setText(addresses.get(position).getTelephone());
            // Listeners are replaced on each bind so that a recycled row acts on its current
            // position rather than the one it was first built for.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AddressListActivity) context).setDefaultAddress(position,
                            new String[]{addresses.get(position).getName(),
                                    addresses.get(position).getDistrict(),
                                    addresses.get(position).getMobile(),
                                    addresses.get(position).getId(),
                            });
                    AddressListAdapter.this.notifyDataSetChanged();
                }
            });
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AddressListActivity) context).showDeleteConfirm(position);
                    AddressListAdapter.this.notifyDataSetChanged();
                }
            });
            holder.alertImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AddressListActivity) context).startEditAddress(new String[]{addresses.get(position).getId(),
                            addresses.get(position).getName(),
                            addresses.get(position).getTelephone(),
                            addresses.get(position).getProvince(),
                            addresses.get(position).getCity(),
                            addresses.get(position).getDistrict(),
                            addresses.get(position).getMobile(),
                            addresses.get(position).getDetailAddress()});
                }
            });
        }

        return convertView;
    }

    private class AddressViewHolder {
        private TextView defaultTag;
        private TextView name;
        private TextView telephone;
        private TextView mobile;
        private TextView address;
        private TextView partition;
        private CheckBox checkBox;
        private ImageView deleteImage;
        private ImageView alertImage;
    }
}
