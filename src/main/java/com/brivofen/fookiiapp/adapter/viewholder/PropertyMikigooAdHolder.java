/*
 * Holds the image view of a single ad row, filled through ButterKnife.bind in the constructor.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

/**
 * 自由购第一个图片
 * 
 * 
 */
public class PropertyMikigooAdHolder extends ViewHolderAdapter.ViewHolder {
	/**
	 * 图片
	 */
	@Bind(R.id.property_mikigoo_ad_item_img)
	public ImageView imageView;

	public PropertyMikigooAdHolder(View itemView) {
		super(itemView);
		// bind runs after super so that the row view is already set, and it throws if the image id
		// is missing from itemView.
		ButterKnife.bind(this, itemView);
	}
}
