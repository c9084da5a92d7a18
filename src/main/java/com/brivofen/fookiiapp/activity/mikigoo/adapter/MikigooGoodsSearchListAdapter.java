/*
 * Binds a list of product search results to a ListView, one row per entity showing the image,
 * name, price and sales count. addData appends further results to the same backing list; it does
 * not call notifyDataSetChanged, so the caller must do that for new rows to appear.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 商品搜索列表适配器
 * 
 * 
 */
public class MikigooGoodsSearchListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Must be non-null when the adapter is built, because addData calls addAll on it directly.
	 */
	private ArrayList<MikigooGoodsSearchEntity> searchList;

	public MikigooGoodsSearchListAdapter(Context context, ArrayList<MikigooGoodsSearchEntity> searchList) {
		this.context = context;
		this.searchList = searchList;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(searchList);
	}

	/**
	 * Appends in place to the list passed to the constructor, so that list grows too.
	 */
	public void addData(ArrayList<MikigooGoodsSearchEntity> searchList){
		this.searchList.addAll(searchList);
	}
	@Override
	public Object getItem(int position) {
		return searchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ecom_search_result_list_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.search_result_list_item_image);
			holder.titleText = (TextView) convertView.findViewById(R.id.search_result_item_goods_name);
			holder.currentPriceText = (TextView) convertView.findViewById(R.id.search_result_item_current_price);
			holder.numText = (TextView) convertView.findViewById(R.id.search_result_list_sell_num);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) getItem(position);

		String imageUrl = entity.img;
		String title = entity.pname;
		String currentPrice = entity.price;
		String sellNum = entity.sell_num;

		// Null fields become empty text, so recycled rows never keep an older item's value or show
		// a bare prefix such as "￥".
		holder.titleText.setText(title == null ? "" : title);
		holder.currentPriceText.setText(currentPrice == null ? "" : "￥" + currentPrice);
		holder.numText.setText(sellNum == null ? "" : "销售量：" + sellNum + "件");

		// Loads the image through the shared ImageLoader, passing R.drawable.property_logo as the
		// drawable argument for this row.
		ImageLoader.getImageLoader().showNetImage(context, imageUrl, holder.imageView, R.drawable.property_logo);
		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
		TextView titleText, currentPriceText, numText;
	}
}
