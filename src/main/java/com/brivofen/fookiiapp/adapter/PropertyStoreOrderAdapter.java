/*
 * Shows store orders as summary rows: order number, order time, delivery period, a total price
 * with a black label and a red amount, the item count, a colour-coded state and up to three
 * product thumbnails. getView recycles rows through a ViewHolder kept in the view tag and rewrites
 * every field for the order at that position. The adapter works on the list passed to its
 * constructor. addData appends to that same list without redrawing, so the caller must notify the
 * adapter afterwards.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyOrderEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyStoreOrderAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<PropertyOrderEntity> list;

    public PropertyStoreOrderAdapter(Activity activity, ArrayList<PropertyOrderEntity> list) {
        this.activity = activity;
        this.list = list;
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
            view = LayoutInflater.from(activity).inflate(R.layout.property_see_order_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PropertyOrderEntity entity = (PropertyOrderEntity) getItem(i);
        holder.orderNum.setText("订单号：" + entity.order_sn);
        holder.time.setText("下单时间：" + entity.order_time);
        holder.deliveryTimeTxt.setText("送货时间：" + StringUtils.getNoEmpty(entity.deliver_period));
        // The whole text is set red, then a black span covers indices 0 to 2, the three characters
        // of the label. With order_amount 12.5 the text is 总价：￥12.5, so 总价： is black and ￥12.5
        // stays red.
        holder.totalPrice.setTextColor(Color.RED);
        SpannableStringBuilder builder = new SpannableStringBuilder("总价：￥" + entity.order_amount);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
        builder.setSpan(blackSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.totalPrice.setText(builder);
        holder.goodsCount.setText("共" + entity.count + "件");
        String state = entity.status_desc;
        // States are matched by exact text: cancelled orders are black, orders awaiting shipment
        // are red and completed ones are gray. Any other state, including null, gets the
        // light_blue colour resource.
        if ("订单取消".equals(state)) {
            holder.orderState.setTextColor(Color.BLACK);
        } else if ("等待发货".equals(state)) {
            holder.orderState.setTextColor(Color.RED);
        } else if ("交易完成".equals(state)) {
            holder.orderState.setTextColor(Color.GRAY);
        } else {
            holder.orderState.setTextColor(activity.getResources().getColor(R.color.light_blue));
        }
        holder.orderState.setText(StringUtils.getNoEmpty(state));

        ArrayList<String> imgs = entity.img_list;
        // Every image count sets all three views, so a recycled row never keeps old thumbnails. A
        // count of 0 hides all three, 1 or 2 fill that many slots from the left, and 3 or more
        // show only the first three URLs. Hidden slots are INVISIBLE rather than GONE, so they
        // keep their space.
        int count = ListUtils.getSize(imgs);
        if (count == 0) {
            holder.image1.setVisibility(View.INVISIBLE);
            holder.image2.setVisibility(View.INVISIBLE);
            holder.image3.setVisibility(View.INVISIBLE);
        } else if (count == 1) {
            holder.image1.setVisibility(View.VISIBLE);
            setImageCache(imgs.get(0), holder.image1);
            holder.image2.setVisibility(View.INVISIBLE);
            holder.image3.setVisibility(View.INVISIBLE);
        } else if (count == 2) {
            holder.image1.setVisibility(View.VISIBLE);
            setImageCache(imgs.get(0), holder.image1);
            holder.image2.setVisibility(View.VISIBLE);
            setImageCache(imgs.get(1), holder.image2);
            holder.image3.setVisibility(View.INVISIBLE);
        } else if (count >= 3) {
            holder.image1.setVisibility(View.VISIBLE);
            setImageCache(imgs.get(0), holder.image1);
            holder.image2.setVisibility(View.VISIBLE);
            setImageCache(imgs.get(1), holder.image2);
            holder.image3.setVisibility(View.VISIBLE);
            setImageCache(imgs.get(2), holder.image3);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.property_see_order_num)
        TextView orderNum;
        @Bind(R.id.property_see_order_state)
        TextView orderState;
        @Bind(R.id.property_see_total_price)
        TextView totalPrice;
        @Bind(R.id.property_see_goods_count)
        TextView goodsCount;
        @Bind(R.id.property_see_time)
        TextView time;
        @Bind(R.id.property_see_image1)
        ImageView image1;
        @Bind(R.id.property_see_image2)
        ImageView image2;
        @Bind(R.id.property_see_image3)
        ImageView image3;
        @Bind(R.id.property_store_order_item_delivery_time)
        TextView deliveryTimeTxt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Used for all three thumbnail slots.
     */
    private void setImageCache(String url, ImageView imageview) {
        ImageLoader.getImageLoader().showNetImage(url, imageview);
    }

    /**
     * Appends to the list given to the constructor, which is also the caller's list. A null list
     * there, or a null argument, makes addAll throw NullPointerException.
     */
    public void addData(ArrayList<PropertyOrderEntity> list) {
        this.list.addAll(list);
    }
}
