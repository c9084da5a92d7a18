/*
 * Holds the image and text views of one promotion list row so an adapter can fill them without
 * repeated lookups. The constructor keeps the row view, then calls ButterKnife.bind, which fills
 * every @Bind field through PromotionListViewHolder$$ViewBinder. The fields stay null until that
 * call.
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
 * 活动列表item
 * 
 * 
 */
public class PromotionListViewHolder extends ViewHolderAdapter.ViewHolder {

	/**
	 * Set in the constructor and not managed by ButterKnife, so unbind leaves it in place.
	 */
	public View view;

	/**
	 * 图片
	 */
	@Bind(R.id.specical_events_list_img)
	public ImageView imageView;

	/**
	 * 标题
	 */
	@Bind(R.id.specical_events_list_title_txt)
	public TextView titleTxt;
	/**
	 * 简介,剩余天数
	 */
	@Bind(R.id.specical_events_list_title_bottom_txt)
	public TextView introTxt;

	/**
	 * 价格
	 */
	@Bind(R.id.specical_events_list_price_txt)
	public TextView priceTxt;
	/**
	 * 销售量
	 */
	@Bind(R.id.specical_events_list_sell_counts_txt)
	public TextView sellerCountTxt;
	/**
	 * 购买数
	 */
	@Bind(R.id.specical_events_list_buy_txt)
	public TextView buyTxt;
	/**
	 * 去购买按钮
	 */
	@Bind(R.id.specical_events_list_gobuy)
	public TextView goBuyTxt;
	/**
	 * 剩余时间
	 */
	@Bind(R.id.specical_events_list_shengyuTime)
	public TextView timeTxt;

	public PromotionListViewHolder(View itemView) {
		super(itemView);
		this.view = itemView;
		// Binding comes after super and needs itemView to contain all eight ids; a missing or
		// mistyped view makes it throw.
		ButterKnife.bind(this, itemView);
	}
}
