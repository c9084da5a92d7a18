/*
 * Feeds an expandable list on the payment confirmation screen, with one group row per seller and
 * one child row per goods item of that seller. Group rows show the seller name and the sum of
 * price times quantity over that seller's items. Child rows show the image, name, unit price,
 * quantity, chosen attribute and line subtotal. Below each seller's last item a shipping label and
 * a message box appear, and a text watcher writes typed text back into that seller entity, so the
 * list returned by getSellerInfoList carries the messages. All amounts stay strings and go through
 * NumberUtil.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPaymentDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;
import com.view.CustomListView;

import java.util.ArrayList;

/**
 * 确认结算信息
 */
public class MikigooPaymentDetailAdapter extends BaseExpandableListAdapter {

    /**
     * Activity used as the context for inflating rows and loading images.
     */
    private MikigooPaymentDetailActivity context;
    /**
     * The seller list is held by reference, not copied. Counts and items are read from it on every
     * call, and seller messages are written into its entries.
     */
    private ArrayList<MikigooSellerEntity> sellerList;
    private String msg;

    public String getMsg() {
        return msg;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MikigooPaymentDetailAdapter(MikigooPaymentDetailActivity context, ArrayList<MikigooSellerEntity> sellerList) {
        this.context = context;
        this.sellerList = sellerList ;
    }

    @Override
    public int getGroupCount() {
        // Group count is the number of sellers, taken through ListUtils.getSize.
        return ListUtils.getSize(sellerList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the size of that seller's goods list.
        return ListUtils.getSize(sellerList.get(groupPosition).getGoodsInfoList());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sellerList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sellerList.get(groupPosition).getGoodsInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id repeats across groups; hasStableIds reporting
        // false matches this.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate the group layout and cache its two text views in a ViewHolder; recycled
        // rows reuse the cached holder from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.write_account_parent_item, null);
            holder.supplyChainTv = (TextView) convertView.findViewById(R.id.supply_chain_msg);
            holder.discountPriceTv = (TextView) convertView.findViewById(R.id.discount_price_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MikigooSellerEntity entity = (MikigooSellerEntity) getGroup(groupPosition);
        String supplyChain = entity.sellerName;
        holder.supplyChainTv.setText(supplyChain);
        ArrayList<MikigooGoodsSearchEntity> searchList = entity.goodsInfoList;
        // Recomputed on every bind, so after a refresh the header total follows any change to
        // prices or quantities in the list.
        String tempTotalPrice = calculateStoreTotalPrice(searchList);
        // Prefixes the total with the fullwidth currency sign U+FFE5.
        holder.discountPriceTv.setText("\uffe5" + tempTotalPrice);
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child rows cache seven views, including the message box and the area that holds it.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.write_account_child_item, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.write_account_child_layout);
            holder.carriageTv = (TextView) convertView.findViewById(R.id.write_accout_child_item_wuliu_style);
            holder.msgTv = (EditText) convertView.findViewById(R.id.write_accout_child_item_msg);
            holder.imgIv = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.goodsNameTv = (TextView) convertView.findViewById(R.id.goods_title);
            holder.priceAndNumTv = (TextView) convertView.findViewById(R.id.goods_price_and_num);
            holder.sumPrice = (TextView) convertView.findViewById(R.id.goods_total);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MikigooSellerEntity info = sellerList.get(groupPosition);
        ArrayList<MikigooGoodsSearchEntity> searchList = info.getGoodsInfoList();
        MikigooGoodsSearchEntity entity = searchList.get(childPosition);
        // Expects at least one image URL per item; only the first one is shown.
        String img = entity.imgs.get(0);
        String goodsTitle = entity.pname;
        String price = entity.realPrice;
        String num = entity.num;
        String attr = entity.selectAttr;
        // Line subtotal: for example, realPrice "12.50" with num "2" gives the value 25.
        String totalPrice = NumberUtil.multiply(price, num);
        
        // Uses the property_logo drawable as the placeholder while the network image loads.
        ImageLoader.getImageLoader().showNetImage(context, img, holder.imgIv, R.drawable.property_logo);
        holder.goodsNameTv.setText(goodsTitle);
        // Puts price, quantity and selected attribute on one line, separated by tabs.
        holder.priceAndNumTv.setText("价格：\uffe5" + price + "\t\t数量：" + num + "\t" + attr);
        holder.sumPrice.setText("小计：\uffe5" + totalPrice);

        // the carriage and message area is shown only below the seller's last item
        int size = ListUtils.getSize(searchList);
        // For example, a seller with 3 items has size 3, so positions 0 and 1 hide the area and
        // position 2 shows it.
        if (childPosition !=  size - 1) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            // The shipping label is fixed free-shipping text ("包邮") and is not read from the
            // entity.
            holder.carriageTv.setText("包邮");
            // A recycled row may still carry a watcher bound to another seller. Removing it first
            // keeps the setText below from writing this seller's stored message into that other
            // seller.
            if (holder.msgWatcher != null) {
                holder.msgTv.removeTextChangedListener(holder.msgWatcher);
            }
            // Restores the message saved for this seller, so the text survives scrolling and row
            // recycling.
            holder.msgTv.setText(info.sellerMsg);
            // A fresh watcher tied to this seller is attached only after setText, so the restore
            // itself does not trigger a write-back.
            holder.msgWatcher = new CustomTextWatcher(info);
            holder.msgTv.addTextChangedListener(holder.msgWatcher);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report no item selection; the message box is still edited directly.
        return false;
    }


    /**
     * One holder type serves both group and child rows, and each fills only the fields of its own
     * layout.
     */
    private class ViewHolder{
        private TextView supplyChainTv;
        private TextView discountPriceTv;
        private CustomListView listView;
        private LinearLayout layout;
        private TextView carriageTv;
        private EditText msgTv;
        /**
         * The watcher currently attached to msgTv, kept so it can be detached when the row is
         * bound to another seller.
         */
        private CustomTextWatcher msgWatcher;
        private ImageView imgIv;
        private TextView goodsNameTv;
        private TextView priceAndNumTv;
        private TextView sumPrice;

    }

    /**
     * Copies the message box text into the seller entity after every edit, so the seller list
     * holds the latest typed message.
     */
    private class CustomTextWatcher implements TextWatcher {

        private MikigooSellerEntity info;

        public CustomTextWatcher(MikigooSellerEntity cartStoreInfo) {
            info = cartStoreInfo;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the full current text, replacing the previous message rather than appending
            // to it.
            info.setSellerMsg(s.toString());
        }
    }

    /**
     * Plain list adapter for one seller's goods. It binds the same fields as a child row but
     * leaves out the selected attribute, and it reuses the outer ViewHolder.
     */
    private class MyAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<MikigooGoodsSearchEntity> list;

        public MyAdapter(Context context, ArrayList<MikigooGoodsSearchEntity> list){
            this.context = context;
            this.list = list;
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
            ViewHolder holder;
            if(null == convertView){
                holder = new ViewHolder();
                // Inflates its own list item layout, distinct from the child row layout.
                convertView = LayoutInflater.from(context).inflate(R.layout.write_account_child_list_item, null);
                holder.imgIv = (ImageView) convertView.findViewById(R.id.imageView1);
                holder.goodsNameTv = (TextView) convertView.findViewById(R.id.goods_title);
                holder.priceAndNumTv = (TextView) convertView.findViewById(R.id.goods_price_and_num);
                holder.sumPrice = (TextView) convertView.findViewById(R.id.goods_total);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) getItem(position);
            String img = entity.imgs.get(0);
            String goodsTitle = entity.pname;
            String price = entity.realPrice;
            String num = entity.num;
            String totalPrice = NumberUtil.multiply(price, num);

            ImageLoader.getImageLoader().showNetImage(context, img, holder.imgIv, R.drawable.property_logo);
            holder.goodsNameTv.setText(goodsTitle);
            holder.priceAndNumTv.setText("价格：\uffe5" + price + "\t\t数量：" + num);
            holder.sumPrice.setText("小计：\uffe5" + totalPrice);
            return convertView;
        }
    }

    /**
     * Folds price times quantity into a running string total that starts at "0.00". For items
     * (12.50, 2) and (3.00, 1) it computes 0 + 25 + 3 = 28. An empty list returns "0.00"
     * unchanged.
     */
    private String calculateStoreTotalPrice(ArrayList<MikigooGoodsSearchEntity> SearchList){
        String totalPrice = "0.00";
        for(MikigooGoodsSearchEntity entity : SearchList){
            String price = entity.realPrice;
            String num = entity.num;
            totalPrice = NumberUtil.add(totalPrice, NumberUtil.multiply(price, num));
        }
        return totalPrice;
    }

    /**
     * Returns the live list, including the seller messages written by the text watchers, so a
     * caller can read what was typed for each seller.
     */
    public ArrayList<MikigooSellerEntity> getSellerInfoList(){
        return sellerList;
    }
}
