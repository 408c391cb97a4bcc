/*
 * Renders GoodsDetail results as list rows and paints the first case-insensitive match of the
 * search keyword inside each title in red. getView inflates item_goods once per row, scales it
 * with AutoUtils and caches the view lookups in a holder. It then binds the image, texts and a
 * struck-through original price. Two of the texts come from the shared ApiConfig.prefs rather than
 * the item. The scroll callbacks do nothing, and the section index reports no sections and section
 * 0 for every position.
 */
package com.peltetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetor.bean.GoodsDetail;
import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		SectionIndexer {
	LayoutInflater inflater = null;
	private List<GoodsDetail> goods;
	private Context context;
	private String keyword;

	public GoodsListAdapter(Context context, List<GoodsDetail> goods,
			String keyword) {
		this.context = context;
		this.goods = goods;
		this.keyword = keyword;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	public GoodsDetail getGoods(int position) {
		// Returns null for a null or empty list, but any other out-of-range position still throws
		// IndexOutOfBoundsException.
		if (goods != null && goods.size() != 0) {
			return goods.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GoodsViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_goods, null);
			viewHolder = new GoodsViewHolder();
			viewHolder.number = (TextView) view.findViewById(R.id.tv_number);
			viewHolder.attr = (TextView) view.findViewById(R.id.tv_attr);
			viewHolder.buyDescribe = (TextView) view
					.findViewById(R.id.buy_describe);
			viewHolder.image = (ImageView) view.findViewById(R.id.item_img);
			viewHolder.title = (TextView) view.findViewById(R.id.item_title);
			viewHolder.originalPrice = (TextView) view
					.findViewById(R.id.original_price);
			viewHolder.presentPrice = (TextView) view
					.findViewById(R.id.present_price);
			viewHolder.description = (TextView) view
					.findViewById(R.id.describe);
			viewHolder.progressBar = (ProgressBar) view.findViewById(com.yalantis.ucrop.R.id.progress_horizontal);
			view.setTag(viewHolder);
			// Scaling happens only on first inflation, so recycled rows are not scaled a second
			// time.
			AutoUtils.autoSize(view);
		} else {
			viewHolder = (GoodsViewHolder) view.getTag();
		}

		Glide.with(context).load(ApiConfig.staticBaseUrl + goods.get(position).getOrigin())
				.placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(viewHolder.image);
		// Both preference reads fall back to an empty string when the key is absent, and every row
		// shows the same stored values.
		viewHolder.number.setText(ApiConfig.prefs.getString("goods_number", ""));
		viewHolder.attr.setText(ApiConfig.prefs.getString("sales", ""));
		viewHolder.title.setText(goods.get(position).getMaterial());
		viewHolder.buyDescribe.setText(goods.get(position).getWeight());
		viewHolder.description.setText(goods.get(position).getSize());
		// The present price is the seller name and color strings joined with no separator.
		viewHolder.presentPrice.setText(goods.get(position).getSellerName()
				+ goods.get(position).getColor());
		// The strike-through flag is ORed into the existing paint flags, so other flags survive
		// and repeating it on recycled rows changes nothing.
		viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.originalPrice.setText(goods.get(position).getFreight());

		// Both strings are lowercased before the search, so keyword "ab" on title "xAbc" matches
		// at index 1 and ends at 1 + 2 = 3, which colors "Ab" in the original casing. A null
		// keyword or title throws and is swallowed, leaving the plain title set above.
		try {
			if (goods.get(position).getMaterial().toLowerCase()
					.contains(keyword.toLowerCase())) {
				SpannableStringBuilder style = new SpannableStringBuilder(
						goods.get(position).getMaterial());
				int indexs = goods.get(position).getMaterial().toLowerCase()
						.indexOf(keyword.toLowerCase());
				int indexe = indexs + keyword.toLowerCase().length();
				// set color to red
				style.setSpan(new ForegroundColorSpan(Color.RED), indexs,
						indexe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.title.setText(style);
			}else {
				viewHolder.title.setText(goods.get(position).getMaterial());
			}
		} catch (Exception e) {

		}
		return view;
	}

	class GoodsViewHolder {
		private TextView title;
		private ImageView image;
		private TextView description;
		private TextView originalPrice;
		private TextView presentPrice;
		private TextView buyDescribe;
		private ProgressBar progressBar;
		private TextView attr;
		private TextView number;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public Object[] getSections() {
		// No sections exist, so a fast-scroll index built from this adapter has no labels.
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int section) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
}
