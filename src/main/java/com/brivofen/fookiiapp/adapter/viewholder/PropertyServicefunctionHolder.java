/*
 * Holds the name text and icon of one service function cell. The constructor keeps the cell view
 * and binds both fields through ButterKnife.bind.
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
public class PropertyServicefunctionHolder extends ViewHolderAdapter.ViewHolder {

	/**
	 * Set in the constructor, outside ButterKnife's binding, so unbind leaves it in place.
	 */
	public View view;

	/**
	 * 标题
	 */
	@Bind(R.id.property_service_function_item_txt)
	public TextView functionNameTxt;

	/**
	 * 图片
	 */
	@Bind(R.id.property_service_function_item_img)
	public ImageView functionImg;

	public PropertyServicefunctionHolder(View itemView) {
		super(itemView);
		this.view = itemView;
		ButterKnife.bind(this, itemView);
	}
}
