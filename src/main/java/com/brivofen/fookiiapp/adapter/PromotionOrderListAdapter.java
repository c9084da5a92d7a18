/*
 * Binds a list of promotion orders to rows of promotion_order_list_item and passes pay-button taps
 * to an outside listener. onBindViewHolder fills each holder's text views from a
 * PromotionOrderEntity and calls showOrderStatu to pick the status label and the pay-button
 * visibility. It then attaches a fresh PayOnClickListener holding that row's position and entity.
 * The listener reports through the OnItemPayListener given to setOnItemPayListener, and until one
 * is set, taps do nothing.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PromotionOrderListViewHolder;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PromotionOrderEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;

public class PromotionOrderListAdapter extends ViewHolderAdapter<PromotionOrderListViewHolder, PromotionOrderEntity> {

    public PromotionOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public PromotionOrderListViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = inflate(R.layout.promotion_order_list_item, parent);
        return new PromotionOrderListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PromotionOrderListViewHolder holder, final int position) {
        // The entity is read from the base adapter's data list, so position must be a valid index
        // into getDatas().
        final PromotionOrderEntity entity = getDatas().get(position);
        holder.orderSnTxt.setText(entity.order_sn);
        showOrderStatu(holder, entity);
        ImageLoader.getImageLoader().showNetImage(entity.goods_img, holder.goodsImg);
        holder.orderActivityNameTxt.setText(entity.title);
        holder.orderPayWayTxt.setText(entity.pay_name);
        // Amounts are shown as a yuan sign followed by the raw field, so an order_amount of 12.5
        // gives "￥12.5".
        holder.orderNeedPaidTxt.setText("￥" + entity.order_amount);
        holder.orderFactPaidTxt.setText("￥" + entity.pay_amount);
        holder.goodsNameTxt.setText(entity.goods_name);
        // Unit price and quantity are joined as "￥" + sale_price + " x " + nums, so a sale_price
        // of 6 with nums 2 gives "￥6 x 2".
        holder.priceTxt.setText("￥" + entity.sale_price + " x " + entity.nums);
        holder.orderTimeTxt.setText(entity.create_time);
        holder.orderJoinWayTxt.setText(entity.shipping_name);
        holder.orderOwnerNameTxt.setText(entity.organizer);
        holder.orderOwnerMobileTxt.setText(entity.contact);
        holder.ordermsgTxt.setText(StringUtils.getNoEmpty(entity.order_msg));
        // A new listener is made on each bind so that it carries the position and entity of the
        // row shown now, because holders are reused for other rows.
        holder.orderPayBtn.setOnClickListener(new PayOnClickListener(position, entity));
        // The divider is hidden only under the last row. Both branches set visibility because a
        // recycled holder may still carry the other state.
        if (position == getCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        }
        else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置订单状态显示
     * 
     * @param holder
     * @param entity
     */
    private void showOrderStatu(PromotionOrderListViewHolder holder, PromotionOrderEntity entity) {
        // Maps order_state, and for state 2 also pay_state, to a status label and to the pay
        // button's visibility. States 3, 4 and 5 always hide the button.
        final int orderState = entity.order_state;
        final int payState = entity.pay_state;
        String orderStatuShow = "";
        if (orderState == 1) {// 未支付
            orderStatuShow = "未支付";
            // For an unpaid order, the button shows only when pay_way is 1 or prepay_id is not
            // empty.
            if (entity.pay_way == 1 || !StringUtils.isEmpty(entity.prepay_id)) {
                holder.orderPayBtn.setVisibility(View.VISIBLE); // 显示支付按钮
            }
            else {
                holder.orderPayBtn.setVisibility(View.GONE); // 隐藏支付按钮
            }
        }
        else if (orderState == 2) {
            if (payState == 1) {// 支付确认中
                orderStatuShow = "支付确认中";
                holder.orderPayBtn.setVisibility(View.GONE);
            }
            else if (payState == 2) {// 待发货
                orderStatuShow = "待发货";
                holder.orderPayBtn.setVisibility(View.GONE);// 隐藏支付按钮
            }
            else if (payState == 3) {// 支付失败
                orderStatuShow = "支付失败";
                holder.orderPayBtn.setVisibility(View.VISIBLE);
            }
        }
        else if (orderState == 3) {
            orderStatuShow = "已发货";
            holder.orderPayBtn.setVisibility(View.GONE);
        }
        else if (orderState == 4) {
            orderStatuShow = "已收货";
            holder.orderPayBtn.setVisibility(View.GONE);
        }
        else if (orderState == 5) {
            orderStatuShow = "已取消";
            holder.orderPayBtn.setVisibility(View.GONE);
        }
        // An order_state outside 1 to 5 leaves the label as an empty string.
        holder.orderStatuTxt.setText(orderStatuShow);
    }

    /**
     * Click handler that carries the row's position and entity to OnItemPayListener.itemPay.
     */
    class PayOnClickListener implements android.view.View.OnClickListener {

        int position;

        PromotionOrderEntity entity;

        public PayOnClickListener(int position, PromotionOrderEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // The callback runs only when a listener is set and Constant.isFastDoubleClick()
            // returns false.
            if (onItemPayListener != null && !Constant.isFastDoubleClick()) {
                onItemPayListener.itemPay(position, entity);
            }
        }

    }

    // ======================================for click items===================================

    private OnItemPayListener onItemPayListener;

    public interface OnItemPayListener {

        public void itemPay(int position, PromotionOrderEntity entity);
    }

    /**
     * Replaces any earlier listener. Passing null turns pay taps off.
     */
    public void setOnItemPayListener(OnItemPayListener onItemPayListener) {
        this.onItemPayListener = onItemPayListener;
    }
}
