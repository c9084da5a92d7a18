/*
 * Supplies grid cells for recommended goods. updateGoodsView replaces the whole list and triggers
 * a redraw. getView then fills either a newly inflated cell or a recycled one with the entry's
 * image, name and price. Each cell stores its ViewHolder in its tag, so the view lookups happen
 * only once per cell.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * Mikigoo推荐适配器
 */
public class PropertyMikigooAdapter extends BaseAdapter {

	private ArrayList<MikigooMainPageEntity> goodList;
	private Context context;

	public PropertyMikigooAdapter(Context context) {
		this.context = context;
		this.goodList = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(goodList);
	}

	@Override
	public Object getItem(int position) {
		return goodList.get(position);
	}

	/**
	 * Copies the incoming entries into the adapter's own list instead of keeping the caller's
	 * list. Later additions to or removals from the caller's list are therefore not seen until the
	 * next call.
	 */
	public void updateGoodsView(ArrayList<MikigooMainPageEntity> goodsViews) {
		this.goodList.clear();
		this.goodList.addAll(goodsViews);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {

		@Bind(R.id.mikigoo_goods_grid_pic_img)
		ImageView imageView;

		@Bind(R.id.mikigoo_goods_grid_name_txt)
		TextView goodsNameTxt;

		@Bind(R.id.mikigoo_goods_grid_price_txt)
		TextView goodsPriceTxt;

		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ecom_main_page_third_grid_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MikigooMainPageEntity goodsEntity = (MikigooMainPageEntity) getItem(position);
		// property_logo is shown in the image view while img loads.
		Glide.with(context).load(goodsEntity.img).placeholder(R.drawable.property_logo)
				.into(viewHolder.imageView);
		viewHolder.goodsNameTxt.setText(goodsEntity.pname);
		// The price is shown as received, with only the yen sign added in front and no number
		// formatting.
		viewHolder.goodsPriceTxt.setText("￥" + goodsEntity.price);
		return convertView;
	}
}
