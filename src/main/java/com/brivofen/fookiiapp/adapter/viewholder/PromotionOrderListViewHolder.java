/*
 * Holds the sixteen views of one promotion order row: order number, status, activity name, payment
 * way, amount due and paid, pay button, order time, join way, receiver name and phone, goods
 * image, name and price, a divider and the order message. The constructor passes the row to the
 * superclass and calls ButterKnife.bind, which fills each @Bind field through
 * PromotionOrderListViewHolder$$ViewBinder. The fields are null before that call. Unlike the
 * promotion list holder, it keeps no field of its own for the row view.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

/**
 * 活动订单列表
 * 
 * 
 */

public class PromotionOrderListViewHolder extends ViewHolderAdapter.ViewHolder {

	/**
	 * 订单编号
	 */
	@Bind(R.id.promotion_order_list_item_sn_txt)
	public TextView orderSnTxt;

	/**
	 * 订单状态
	 */
	@Bind(R.id.promotion_order_list_item_statu_txt)
	public TextView orderStatuTxt;
	/**
	 * 活动名称
	 */
	@Bind(R.id.promotion_order_list_item_activity_name_txt)
	public TextView orderActivityNameTxt;
	/**
	 * 支付方式
	 */
	@Bind(R.id.promotion_order_list_item_pay_way_txt)
	public TextView orderPayWayTxt;
	/**
	 * 应交
	 */
	@Bind(R.id.promotion_order_list_item_need_paid_txt)
	public TextView orderNeedPaidTxt;
	/**
	 * 实付
	 */
	@Bind(R.id.promotion_order_list_item_fact_paid_txt)
	public TextView orderFactPaidTxt;
	/**
	 * 支付按钮
	 */
	@Bind(R.id.promotion_order_list_item_pay_btn)
	public Button orderPayBtn;

	/**
	 * 下单时间
	 */
	@Bind(R.id.promotion_order_list_item_time_txt)
	public TextView orderTimeTxt;

	/**
	 * 参与方式
	 */
	@Bind(R.id.promotion_order_list_item_join_way_txt)
	public TextView orderJoinWayTxt;
	/**
	 * 收货人名称
	 */
	@Bind(R.id.promotion_order_list_item_owner_name_txt)
	public TextView orderOwnerNameTxt;
	/**
	 * 收货人手机 
	 */
	@Bind(R.id.promotion_order_list_owner_mobile_txt)
	public TextView orderOwnerMobileTxt;
	
	/**
	 * 商品图片
	 */
	@Bind(R.id.promotion_order_list_item_goods_img)
	public ImageView goodsImg;
	/**
	 * 商品名称
	 */
	@Bind(R.id.promotion_order_list_item_goods_name_txt)
	public TextView goodsNameTxt;
	/**
	 * 商品价格
	 */
	@Bind(R.id.promotion_order_list_item_goods_price_txt)
	public TextView priceTxt;
	

	
	/**
	 * 分割线
	 */
	@Bind(R.id.promotion_order_list_divide_line)
	public View lineView ;
	/**
	 * 订单留言
	 */
	@Bind(R.id.promotion_order_list_owner_order_msg_txt)
	public TextView ordermsgTxt;

	/**
	 * Binding needs itemView to contain every listed id; a missing view or a view of the wrong
	 * type makes the constructor throw.
	 */
	public PromotionOrderListViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
