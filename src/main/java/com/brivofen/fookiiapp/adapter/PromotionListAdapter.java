/*
 * Shows PromotionEntity items as promotion rows, building on ViewHolderAdapter, which supplies the
 * data through getDatas and the inflate helper. onBindViewHolder fills the image, title,
 * organizer, price and sold count, then sets the buy controls from the entity's state. Row clicks
 * and buy-button clicks both go through ClickListener to the OnPromotionItemClick set by
 * setOnPromotionItemClick, which receives the position and the item's id as text.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PromotionListViewHolder;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class PromotionListAdapter extends ViewHolderAdapter<PromotionListViewHolder, PromotionEntity>{
	OnPromotionItemClick onPromotionItemClick;
	
	public PromotionListAdapter(Context context, ArrayList<PromotionEntity> list) {
		super(context, list);
	}

	@Override
	public PromotionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = inflate(R.layout.promotion_goods_list_item, parent);
		return new PromotionListViewHolder(mView);
	}

	@Override
	public void onBindViewHolder(PromotionListViewHolder holder, final int position) {
		PromotionEntity entity = getDatas().get(position);
		ImageLoader.getImageLoader().showNetImage(entity.goods_img, holder.imageView);
		holder.titleTxt.setText(entity.title);
		holder.introTxt.setText(entity.organizer);
		holder.priceTxt.setText("￥"+entity.sale_price);
		holder.sellerCountTxt.setText("已售出"+entity.sale_nums+"件");
		int state = entity.state;
		// State 1 is the only state that shows the go-buy button and the remaining time and leaves
		// the row enabled. States 0, 2 and 3 hide both and show a status label instead.
		switch (state) {
			case 0:
				//未开始
				holder.goBuyTxt.setVisibility(View.GONE);
				holder.timeTxt.setVisibility(View.GONE);
				holder.buyTxt.setText("未开始");
				holder.buyTxt.setVisibility(View.VISIBLE);
				holder.view.setEnabled(false);
				break;
			case 1:
				//进行中
				holder.goBuyTxt.setVisibility(View.VISIBLE);
				holder.timeTxt.setText("仅剩"+entity.left_time);
				holder.timeTxt.setVisibility(View.VISIBLE);
				holder.buyTxt.setVisibility(View.GONE);
				holder.goBuyTxt.setOnClickListener(new ClickListener(position));
				holder.view.setEnabled(true);
				break;
			case 2:
				//已抢光
				holder.goBuyTxt.setVisibility(View.GONE);
				holder.timeTxt.setVisibility(View.GONE);
				holder.buyTxt.setText("已抢光");
				holder.buyTxt.setVisibility(View.VISIBLE);
				holder.view.setEnabled(false);
				break;
			case 3:
				//已结束
				holder.goBuyTxt.setVisibility(View.GONE);
				holder.timeTxt.setVisibility(View.GONE);
				holder.buyTxt.setText("已结束");
				holder.buyTxt.setVisibility(View.VISIBLE);
				holder.view.setEnabled(false);
				break;
		}
		// The row listener is set for every state, but in states 0, 2 and 3 the view is disabled,
		// and a disabled view does not deliver taps to it.
		holder.view.setOnClickListener(new ClickListener(position));
	}
	
	public class ClickListener implements View.OnClickListener{

		private int position;
		
		public ClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// Reads the entity from getDatas when the tap happens, so the id comes from whatever
			// item sits at that position at that moment.
			onPromotionItemClick.itemClick(position, getDatas().get(position).id+"");
		}
	}

	public interface OnPromotionItemClick{
		void itemClick(int position,String id);
	}
	
	public void setOnPromotionItemClick(OnPromotionItemClick onPromotionItemClick) {
		this.onPromotionItemClick = onPromotionItemClick;
	}
}
