/*
 * Binds shopping cart entries to rows where the user can check items, switch a row into an edit
 * layout, change quantities by buttons or typing, delete an entry and open its details. Each
 * handler writes the change into the GoruponCar at that row. It then calls the hosting context,
 * cast to ShoppingCartActivity, to recompute totals, sync select-all and edit state, or send
 * quantity deltas. The updatingText flag is shared by all rows and is set while a row is filled,
 * so the text watcher ignores text the adapter writes itself.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetor.bean.GoruponCar;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.DetailsActivity;
import com.peltetor.emyan.R;
import com.peltetor.emyan.ShoppingCartActivity;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {

    private Context context;
    private List<GoruponCar> cars;
    /**
     * Quantities as strings, indexed like cars; the edit toggle compares against them to compute
     * the delta it sends when editing ends.
     */
    private List<String> originalQuantities;
    /**
     * Shared by all rows and overwritten by each row's edit toggle, so it holds only the latest
     * toggle result.
     */
    private boolean editMode = false;
    private InputMethodManager inputMethodManager;

    /**
     * True for the span of a row's binding and false after it, so afterTextChanged skips text set
     * by setText; it stays null until the first bind gives it a value.
     */
    private Boolean updatingText;

    public ShoppingCartAdapter(Context context, List<GoruponCar> cars, List<String> originalQuantities) {
        this.context = context;
        this.cars = cars;
        this.originalQuantities = originalQuantities;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    public int getCount() {
        return cars.size();
    }

    public Object getItem(int position) {
        return cars.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills one row: reuses the holder from the recycled view's tag, sets visibility and text from
     * the entry, then attaches fresh listeners on every bind so each one captures the current
     * position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        CartViewHolder viewHolder;
        // New views are inflated without a parent, and each child is looked up only once here and
        // cached in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_product, null);
            viewHolder = new CartViewHolder();

            // The title id is taken from the com.yalantis.ucrop R class rather than the app's own
            // R.
            viewHolder.titleText = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.title);
            viewHolder.statusImage = (ImageView) convertView.findViewById(R.id.img_status);
            viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.title_two);

            viewHolder.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
            viewHolder.itemImage = (ImageView) convertView.findViewById(R.id.listview_item_img);
            viewHolder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_color_size);
            viewHolder.colorSizeValueText = (TextView) convertView.findViewById(R.id.tv_colorsize);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.buyNumText = (TextView) convertView.findViewById(R.id.tv_buy_num);
            viewHolder.addText = (TextView) convertView.findViewById(R.id.tv_add);
            viewHolder.removeText = (TextView) convertView.findViewById(R.id.tv_remove);
            viewHolder.numberEdit = (EditText) convertView.findViewById(R.id.et_num);
            viewHolder.deleteText = (TextView) convertView.findViewById(R.id.item_delete);
            viewHolder.shopNameText = (TextView) convertView.findViewById(R.id.item_shop_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            viewHolder.editText = (TextView) convertView.findViewById(R.id.tv_store_edtor);
            viewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            viewHolder.noEditLayout = (LinearLayout) convertView.findViewById(R.id.rl_no_edtor);
            viewHolder.cashText = (TextView) convertView.findViewById(R.id.tv_iscash);
            viewHolder.detailsLayout = (LinearLayout) convertView.findViewById(R.id.click_go_details);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CartViewHolder) convertView.getTag();
        }
        // Status "2" shows the status badge
        if (cars.get(position).getStatus().equals("2")) {
            viewHolder.statusImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusImage.setVisibility(View.GONE);
        }
        // The editor flag picks which of the two layouts shows, and the details area switches to a
        // plain white background while editing.
        if (cars.get(position).isEditorVisible()) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
            viewHolder.noEditLayout.setVisibility(View.GONE);
            viewHolder.detailsLayout.setBackgroundResource(R.color.white);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
            viewHolder.noEditLayout.setVisibility(View.VISIBLE);
            viewHolder.detailsLayout.setBackgroundResource(R.drawable.list_item_bg);
        }
        // The setText calls from here to the reset below include numberEdit, whose watcher from
        // the earlier bind is still attached; the flag keeps that watcher from treating these
        // writes as user input.
        updatingText = true;
        viewHolder.unitText.setText(cars.get(position).getUnit());
        viewHolder.buyNumText.setText("X" + cars.get(position).getQuantity());
        viewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Details open only while the edit label matches the "edit" text, that is when the
                // row is not editing; during editing, taps on this area do nothing.
                if (viewHolder.editText.getText().toString().equals(ApiConfig.prefs.getString("edit", ""))) {
                    Intent intent = new Intent();
                    intent.putExtra("attrNumber", cars.get(position).getAttrNumber());
                    intent.putExtra("goodsName", cars.get(position).getGoodsName());
                    intent.putExtra("cover", cars.get(position).getCover());
                    intent.putExtra("attrID", cars.get(position).getAttrId());
                    intent.putExtra("goodsID", cars.get(position).getGoodsId());
                    intent.putExtra("unit", cars.get(position).getUnit());
                    intent.putExtra("price", cars.get(position).getPrice());
                    intent.putExtra("cash", cars.get(position).getCash());
                    context.startActivity(intent.setClass(context, DetailsActivity.class));
                }
            }
        });
        viewHolder.checkBox.setChecked(cars.get(position).isChecked());
        viewHolder.titleText.setText(cars.get(position).getGoodsName());
        viewHolder.subtitleText.setText(cars.get(position).getGoodsName());
        viewHolder.colorSizeText.setText(cars.get(position).getColorSize());
        viewHolder.colorSizeValueText.setText(cars.get(position).getColorSize());
        viewHolder.priceText.setText(cars.get(position).getPrice());
        // Any exception here is caught and ignored, so the field keeps whatever text it had.
        try {
            viewHolder.numberEdit.setText("" + cars.get(position).getQuantity());
        } catch (Exception e) {

        }
        // Labels come from the shared prefs with "" defaults, so a missing key gives an empty
        // label.
        viewHolder.deleteText.setText(ApiConfig.prefs.getString("del", ""));
        ApiConfig.imageLoader.loadImage(context, ApiConfig.imageBaseUrl + cars.get(position).getCover(), viewHolder.itemImage);
        if (cars.get(position).isEditing()) {
            viewHolder.editText.setText(ApiConfig.prefs.getString("finish", ""));
        } else {
            viewHolder.editText.setText(ApiConfig.prefs.getString("edit", ""));
        }
        updatingText = false;

        viewHolder.numberEdit.setTag(position); // Set the position as a tag
        // A cash value of "0" shows the notice line; any other value hides it.
        if (cars.get(position).getCash().equals("0")) {
            viewHolder.cashText.setVisibility(View.VISIBLE);
            viewHolder.cashText.setText(ApiConfig.prefs.getString("not_support_cash", ""));
        } else {
            viewHolder.cashText.setVisibility(View.GONE);
        }
        //****** 内容区域事件
        viewHolder.numberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The minimum check comes first. At or above the minimum, losing focus with a
                // non-empty, non-zero number sends the difference from the saved quantity: typing
                // 5 with saved 3 sends +2 for this attrId. Below the minimum, a toast shows the
                // minimum and the quantity falls back to the saved one.
                if (cars.get(position).getQuantity() >= Integer.parseInt(cars.get(position).getMinQuantity())) {
                    if (!b) {
                        if (!TextUtils.isEmpty(viewHolder.numberEdit.getText().toString()) && Integer.parseInt(viewHolder.numberEdit.getText().toString()) != 0) {
                            int quantityDiff = Integer.parseInt(viewHolder.numberEdit.getText().toString()) - cars.get(position).getSavedQuantity();
                            if (quantityDiff != 0) {
                                ((ShoppingCartActivity) context).updateCartCount(quantityDiff, cars.get(position).getAttrId(), position);
                            }
                        }
                    }
                } else {
                    // "%ld" in the prefs text is replaced by the minimum quantity string.
                    ApiConfig.toastHelper.showShortToast(context, ApiConfig.prefs.getString("not_less", "").replace("%ld", cars.get(position).getMinQuantity()));
                    cars.get(position).setQuantity(cars.get(position).getSavedQuantity());
                }
            }
        });
        // One watcher per field: the one of the row's earlier bind is taken off first.
        viewHolder.numberEdit.removeTextChangedListener(viewHolder.numberWatcher);
        // Kept in the holder so the next bind of this view can find it and remove it.
        viewHolder.numberWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable editable) {
                // Acts only on user edits. An empty or zero entry restores the saved quantity;
                // otherwise the typed number becomes the quantity and the count label follows, so
                // "4" shows "X4". Both paths then ask the activity to refresh price tiers and then
                // the total.
                if(!updatingText) {
                    if (!TextUtils.isEmpty(editable.toString()) && Integer.parseInt(editable.toString()) != 0) {
                        // Reads the row index from the view tag, which holds the latest bind.
                        int position = (Integer) viewHolder.numberEdit.getTag(); // Get the position from the tag
                        cars.get(position).setQuantity(Integer.parseInt(editable.toString()));
                        viewHolder.buyNumText.setText("X" + editable);
                        viewHolder.priceText.setText(cars.get(position).getPrice());
                    } else {
                        cars.get(position).setQuantity(cars.get(position).getSavedQuantity());
                    }
                    ((ShoppingCartActivity) context).refreshPriceTiers();
                    ((ShoppingCartActivity) context).updateTotal();
                }
            }
        };
        viewHolder.numberEdit.addTextChangedListener(viewHolder.numberWatcher);
        // Confirming asks the activity to delete by cart id and row index; the negative button
        // just closes the dialog.
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            private AlertDialog dialog;
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and held in this listener's field.
                dialog = new AlertDialog.Builder(context).create();
                dialog.setTitle(context.getResources().getString(R.string.caozuotishi));
                dialog.setMessage(context.getResources().getString(R.string.quedingyaojiangshangpinyichu));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.quxiao), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((ShoppingCartActivity) context).deleteCartSingleRecord(cars.get(position).getCartId(), position);
                    }
                });
                dialog.show();
            }
        });
        // The model follows the box's state after the click, then the select-all state and the
        // total are recomputed, in that order.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.checkBox.isChecked()) {
                    cars.get(position).setChecked(true);

                } else {
                    cars.get(position).setChecked(false);
                }
                ((ShoppingCartActivity) context).syncSelectAll();
                ((ShoppingCartActivity) context).updateTotal();
            }
        });
        viewHolder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row toggles from its own editing state.
                editMode = !cars.get(position).isEditing();
                // Entering edit mode only marks this row and rebinds. Leaving it also syncs the
                // activity's edit state and sends the current quantity minus the row's original
                // one: current 7 and original "5" give +2, and the delta can be 0.
                if (editMode) {
                    viewHolder.editText.setText(R.string.wancheng);
                    cars.get(position).setEditing(true);
                    cars.get(position).setEditorVisible(true);
                    notifyDataSetChanged();
                } else {
                    viewHolder.editText.setText(R.string.bianji);
                    cars.get(position).setEditing(false);
                    cars.get(position).setEditorVisible(false);
                    ((ShoppingCartActivity) context).syncEditMode();
                    // Both values go through integer parsing, so the string from
                    // originalQuantities is compared as a number.
                    int newQuantity = Integer.parseInt("" + cars.get(position).getQuantity());
                    int originalQuantity = Integer.parseInt("" + originalQuantities.get(position));
                    int quantityDifference = newQuantity - originalQuantity;
                    ((ShoppingCartActivity) context).updateCartCount(quantityDifference, cars.get(position).getAttrId(), position);
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = cars.get(position).getQuantity() + 1;
                cars.get(position).setQuantity(number);
                viewHolder.numberEdit.setText("" + cars.get(position).getQuantity());
                viewHolder.buyNumText.setText("X " + cars.get(position).getQuantity());
                viewHolder.priceText.setText(cars.get(position).getPrice());
                ((ShoppingCartActivity) context).updateTotal();
                ((ShoppingCartActivity) context).updateCartCount(1, cars.get(position).getAttrId(), position);
            }
        });
        viewHolder.removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order. At 1, a toast shows and nothing changes. At 0, the
                // quantity is reset to 1 with the same toast. At or below the minimum, the minimum
                // toast shows: with minimum "3", 4 drops to 3, then 3 only toasts. Otherwise the
                // quantity drops by one and -1 is sent. The total updates in every case.
                if (cars.get(position).getQuantity() == 1) {
                    ApiConfig.toastHelper.showShortToast(context, context.getResources().getString(R.string.shangpinshuliangbunengxiaoyu1));
                } else if (cars.get(position).getQuantity() == 0) {
                    cars.get(position).setQuantity(1);
                    ApiConfig.toastHelper.showShortToast(context, context.getResources().getString(R.string.shangpinshuliangbunengxiaoyu1));
                } else if (cars.get(position).getQuantity() <= Integer.parseInt(cars.get(position).getMinQuantity())) {
                    ApiConfig.toastHelper.showShortToast(context, ApiConfig.prefs.getString("not_less", "").replace("%ld", cars.get(position).getMinQuantity()));
                } else {
                    int number = cars.get(position).getQuantity() - 1;
                    cars.get(position).setQuantity(number);
                    viewHolder.numberEdit.setText("" + cars.get(position).getQuantity());
                    viewHolder.buyNumText.setText("X " + cars.get(position).getQuantity());
                    viewHolder.priceText.setText(cars.get(position).getPrice());
                    ((ShoppingCartActivity) context).updateCartCount(-1, cars.get(position).getAttrId(), position);
                }
                ((ShoppingCartActivity) context).updateTotal();

            }
        });
        return convertView;
    }
    /**
     * Holds one row's views plus the watcher now attached to numberEdit; one is created per
     * inflated view and stored in its tag.
     */
    class CartViewHolder {

        private TextView titleText, subtitleText, colorSizeText, priceText, buyNumText,
                addText, removeText, colorSizeValueText,
                shopNameText, deleteText, editText, unitText, cashText;
        private EditText numberEdit;
        private TextWatcher numberWatcher;
        private CheckBox checkBox;

        private LinearLayout editLayout, noEditLayout,detailsLayout;

        private ImageView itemImage, statusImage;
    }
}
