/*
 * Feeds a list view with one row per ordered item on the order-detail screen, showing the item's
 * picture, name, quantity, unit price and a returned-goods marker. Rows are recycled: getView
 * inflates a layout and stores a ViewHolder in the view's tag only when no old view is handed in.
 * It then refills every field from the GoodsEntity at that position. The list is the one the
 * activity passes in, held by reference, so the activity's changes to it appear once the list view
 * is told to redraw.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.property_store.PropertyOrderDetailActivity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyOrderDetailAdapter extends BaseAdapter {
    private ArrayList<GoodsEntity> list;
    private PropertyOrderDetailActivity activity;

    /**
     * Keeps the activity as the inflation context and stores the caller's list itself, not a copy.
     */
    public PropertyOrderDetailAdapter(PropertyOrderDetailActivity activity, ArrayList<GoodsEntity> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.property_see_order_item_child, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GoodsEntity entity = (GoodsEntity) getItem(i);

        holder.goodsNameTxt.setText(StringUtils.getNoEmpty(entity.pname));

        String unitPrice = entity.price;
        String goodsCount = entity.number;
        holder.goodsNumTxt.setText(StringUtils.getNoEmpty(goodsCount));
        holder.goodsPriceTxt.setText("￥" + StringUtils.getNoEmpty(unitPrice));
        ImageLoader.getImageLoader().showNetImage(entity.img, holder.goodsImg);
        // goods_state 2 marks a returned item
        String goodsState = entity.goods_state;
        // An empty state hides the marker, and a non-numeric value makes parseInt throw
        // NumberFormatException. Both branches set the visibility, so a recycled row does not keep
        // the marker from an earlier item.
        if (!StringUtils.isEmpty(goodsState) && Integer.parseInt(goodsState) == 2) {
            holder.returnGoodsImg.setVisibility(View.VISIBLE);
        } else {
            holder.returnGoodsImg.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.property_see_order_item_child_goods_img)
        ImageView goodsImg;
        @Bind(R.id.property_see_order_item_child_goods_name)
        TextView goodsNameTxt;
        @Bind(R.id.property_see_order_item_child_goods_account)
        TextView goodsNumTxt;
        @Bind(R.id.property_see_order_item_child_goods_price)
        TextView goodsPriceTxt;
        @Bind(R.id.property_order_detail_item_cancel_goods)
        ImageView returnGoodsImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
