/*
 * Shows the goods of one order in a plain list, one row per GoodsEntity, with name, unit price,
 * count, optional spec text, a network image and, for eligible items, an appraise button. The
 * order status given to the constructor stays fixed for the adapter's life. Together with each
 * item's is_evaluate flag, it decides whether the button appears. Clicking that button hands the
 * item back to the hosting MikigooOrderDetailActivity through toAppraise.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderDetailActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class MikigooOrderDetailAdapter extends BaseAdapter {
    private ArrayList<GoodsEntity> list;
    /**
     * Held as an Activity so it can both inflate rows and be checked against
     * MikigooOrderDetailActivity when a button is clicked.
     */
    private Activity context;
    private String orderStatus;

    public MikigooOrderDetailAdapter(Activity context, ArrayList<GoodsEntity> list, String orderStatus) {
        this.list = list;
        this.context = context;
        this.orderStatus = orderStatus;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against parent without attaching keeps the row root's layout parameters.
            // The ViewHolder constructor then binds its views through ButterKnife.
            convertView = LayoutInflater.from(context).inflate(R.layout.see_order_item_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsEntity goodInfo = (GoodsEntity) getItem(position);
        holder.goodsName.setText(goodInfo.product_name);
        holder.goodsState.setVisibility(View.GONE); // 该部分先不展示
        holder.goodsState.setText(goodInfo.status_desc == null ? "" : goodInfo.status_desc);
        String price = goodInfo.product_price;
        String count = goodInfo.product_number;
        String goodsAttr = goodInfo.spec_info;
        // For a product_number of "3" this reads 共3件商品 followed by two tabs.
        holder.goodsCount.setText("共" + count + "件商品" + "\t\t");
        holder.goodsPrice.setText("单价：￥" + price);
        // An empty spec hides the view rather than leaving a blank line. Visibility is set on both
        // branches because a recycled row may carry the other state.
        if (StringUtils.isEmpty(goodsAttr)) {
            holder.goodsSpec.setVisibility(View.GONE);
        } else {
            holder.goodsSpec.setVisibility(View.VISIBLE);
            holder.goodsSpec.setText(goodsAttr);
        }
        String img_url = goodInfo.product_img;
        ImageLoader.getImageLoader().showNetImage(context, img_url, holder.goodsImg,
            R.drawable.property_logo);
        // The button shows only when orderStatus is "3" and the item's is_evaluate is "0". Both
        // strings must be non-null, or equals throws.
        boolean showBtn = orderStatus.equals("3") && goodInfo.is_evaluate.equals("0");
        if (showBtn) {
            holder.goodsBtn.setText("评价");
            holder.goodsBtn.setVisibility(View.VISIBLE);
        } else {
            holder.goodsBtn.setVisibility(View.GONE);
        }
        // The label is never cleared, so a recycled row that once showed the button still passes
        // this check. The listener is then replaced with one for the current item, and a GONE
        // button receives no clicks.
        if (holder.goodsBtn.getText().toString().equals("评价")) {
            holder.goodsBtn.setOnClickListener(new PerformAction(goodInfo, "评价"));
        }
        return convertView;
    }

    /**
     * Carries the item and the action label, and compares the label again when clicked.
     */
    class PerformAction implements View.OnClickListener {

        private GoodsEntity entity;
        private String action;

        public PerformAction(GoodsEntity entity, String action) {
            this.entity = entity;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // Acts only when Constant.isFastDoubleClick() returns false, and only when the
            // adapter's activity is a MikigooOrderDetailActivity.
            if (!Constant.isFastDoubleClick()) {
                if (action.equals("评价") && context instanceof MikigooOrderDetailActivity) {
                    ((MikigooOrderDetailActivity) context).toAppraise(entity);
                }
            }
        }
    }

    protected static class ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_state)
        TextView goodsState;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_account)
        TextView goodsCount;
        @Bind(R.id.goods_attr)
        TextView goodsSpec;
        @Bind(R.id.button)
        Button goodsBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
