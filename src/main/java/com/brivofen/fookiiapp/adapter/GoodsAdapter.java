/*
 * Lists the goods in an InventoryActivity cart and lets the user change each item's count or
 * remove it. getView fills the image, name, count and a price chosen from three fields, then hands
 * the minus, plus and confirmed-delete actions to NodOnClickListener. Every action edits goodsList
 * or its entities in place, passes the whole list to the Show callback and then calls
 * notifyDataSetChanged. A Show has to be set through setShow before any of those buttons is
 * tapped, since onClick calls it unconditionally.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.property_store.InventoryActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.PubAlert;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {

    /**
     * Action codes passed to NodOnClickListener and switched on in onClick.
     */
    private static final int REDUCE_FLAG = 0;
    private static final int INCREACE_FLAG = 1;
    private static final int DELETE_FLAG = 2;

    private InventoryActivity context;

    private ArrayList<PropertyGoodsEntity> goodsList;

    /**
     * Receives the full goods list after each action.
     */
    private Show show;
    /**
     * The delete dialog currently shown, kept so both its confirm path and its cancel listener can
     * dismiss it.
     */
    private Dialog deleteDialog;

    public GoodsAdapter(InventoryActivity context, ArrayList<PropertyGoodsEntity> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public Show getShow() {
        return show;
    }

    public void setShow(Show show) {
        this.show = show;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(goodsList);
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.inventory_list_item, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PropertyGoodsEntity entity = (PropertyGoodsEntity) getItem(position);
        String discountPrice = entity.getDiscount_price();
        String imageUrl = entity.getImg();
        ImageLoader.getImageLoader().showNetImage(imageUrl, viewHolder.goodsImg);
        viewHolder.goodsName.setText(Html.fromHtml(entity.getPname()));
        viewHolder.goodsCount.setText("" + entity.getCount());
        // Limited-time offers take precedence over the discount price
        String limitFlag = entity.getXianshi_flag();
        if (!StringUtils.isEmpty(limitFlag) && limitFlag.equals("1")) {
            viewHolder.goodsPrice.setText("￥" + entity.getXianshi_discount());
        }else if(!StringUtils.isEmpty(discountPrice) && !discountPrice.equals("0.00")){
            viewHolder.goodsPrice.setText("￥" + discountPrice);
        }else {
            viewHolder.goodsPrice.setText("￥" + entity.getPrice());
        }
        // Listeners are rebuilt on every getView so a recycled row acts on its current position
        // and entity.
        viewHolder.minus_num.setOnClickListener(new NodOnClickListener(REDUCE_FLAG, position, entity));
        viewHolder.add_num.setOnClickListener(new NodOnClickListener(INCREACE_FLAG, position, entity));
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constant.isFastDoubleClick()) {
                    // The dialog's confirm button runs a DELETE_FLAG listener, which dismisses the
                    // dialog and removes the item; the cancel button only dismisses.
                    deleteDialog = PubAlert.showExitAlert(context, "", "是否要删除这个商品?", "确定",
                            "取消", new NodOnClickListener(DELETE_FLAG, position, entity)
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (deleteDialog != null) {
                                        deleteDialog.dismiss();
                                    }
                                }
                            });
                }
            }
        });
        return convertView;
    }


    static class ViewHolder {

        @Bind(R.id.goods_img)
        ImageView goodsImg;

        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.goods_count)
        TextView goodsCount;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.inventory_list_delete_layout)
        FrameLayout delete;
        @Bind(R.id.minus_num)
        Button minus_num;
        @Bind(R.id.add_num)
        Button add_num;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Runs one of the three actions, chosen by flag, for the row it was built for.
     */
    class NodOnClickListener implements View.OnClickListener {

        int flag;
        int position;
        PropertyGoodsEntity entity;
        int count;

        public NodOnClickListener(int flag, int position, PropertyGoodsEntity entity) {
            this.position = position;
            this.flag = flag;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            switch (this.flag) {
                case REDUCE_FLAG:
                    count = entity.getCount();
                    // This button never lowers the count below 1; e.g. count 1 stays 1, but
                    // setCount and the refresh still run.
                    if (count > 1) {
                        count--;
                    }
                    entity.setCount(count);
                    break;
                case INCREACE_FLAG:
                    count = entity.getCount();
                    String limitFlag = entity.getXianshi_flag();
                    String storage = entity.getStorage();
                    int goodsStorage = 0;
                    if (!StringUtils.isEmpty(storage)) {
                        // Storage and the purchase limit arrive as numeric strings and are
                        // truncated to int through Double, e.g. "5.0" becomes 5. An empty string
                        // leaves 0, which blocks any increase.
                        goodsStorage = Double.valueOf(storage).intValue();
                    }
                    // An offer flag of 1 or more adds a purchase-limit check ahead of the stock
                    // check. E.g. with limit 3 and stock 10, count 3 is refused by the limit
                    // check; with limit 5 and stock 2, count 2 passes the limit but is refused by
                    // the stock check.
                    if (!StringUtils.isEmpty(limitFlag) && Double.valueOf(limitFlag).intValue() >= 1) {
                        String goodsBuy = entity.getGoods_can_buy();
                        int goodsCanBuy = 0;
                        if (!StringUtils.isEmpty(goodsBuy)) {
                            goodsCanBuy = Double.valueOf(goodsBuy).intValue();
                        }
                        if (count < goodsCanBuy) {
                            if (count < goodsStorage) {
                                count++;
                                entity.setCount(count);
                            } else {
                                CustomToast.showToast(context, "库存不足!", false);
                            }
                        } else {
                            CustomToast.showToast(context, "您购买的数量已超过限购数量!", false);
                        }
                    } else {
                        // Without an offer, only stock bounds the count.
                        if (count < goodsStorage) {
                            count++;
                            entity.setCount(count);
                        } else {
                            CustomToast.showToast(context, "库存不足!", false);
                        }
                    }
                    break;
                case DELETE_FLAG:
                    // The dialog is dismissed first; then the entity currently at position is
                    // removed from goodsList.
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    PropertyGoodsEntity entity = goodsList.get(position);
                    goodsList.remove(entity);
                    break;
            }
            // Runs after every branch, including refused increases, so the total and the rows are
            // refreshed even when nothing changed.
            show.showTotalPrice(goodsList);
            notifyDataSetChanged();
        }

    }

    /**
     * Callback given the current goods list after each count change or removal, through its only
     * method showTotalPrice.
     */
    public interface Show {

        public void showTotalPrice(ArrayList<PropertyGoodsEntity> data);
    }
}
