/*
 * Holds the image, title and intro views of one grid cell. The constructor hands the cell to the
 * superclass, then calls ButterKnife.bind, which assigns all three fields through
 * PropertyMoreFunctionHolder$$ViewBinder.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

/**
 * 更多功能GridView
 * 
 * 
 */
public class PropertyMoreFunctionHolder extends ViewHolderAdapter.ViewHolder {
	/**
	 * 图片
	 */
	@Bind(R.id.property_more_function_img)
	public ImageView imageView;

	/**
	 * 标题
	 */
	@Bind(R.id.property_more_function_item_title)
	public TextView titleTxt;

	/**
	 * 简介
	 */
	@Bind(R.id.property_more_function_item_intro)
	public TextView introTxt;

	public PropertyMoreFunctionHolder(View itemView) {
		super(itemView);
		// Throws if the cell lacks any of the three ids or has a view of the wrong type at one of
		// them.
		ButterKnife.bind(this, itemView);
	}
}
