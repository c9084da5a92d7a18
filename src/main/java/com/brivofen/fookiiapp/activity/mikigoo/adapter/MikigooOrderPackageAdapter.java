/*
 * Shows an order's goods grouped by package in an expandable list. Each map key becomes a group
 * header, and its GoodsEntity list supplies the child rows. The key order is copied once into
 * keysList at construction; group positions index that list, while child positions index the
 * matching map value. Group rows may offer a confirm-receipt button and child rows an appraise
 * button, each chosen from the fixed orderStatus and per-item fields. Clicks go through
 * PerformAction, which either forwards to MikigooOrderDetailActivity.toAppraise or opens a
 * confirmation dialog.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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
import com.view.PubAlert;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MikigooOrderPackageAdapter extends BaseExpandableListAdapter {

    private DecimalFormat format ;
    LinkedHashMap<String, ArrayList<GoodsEntity>> map;
    Activity activity;
    ArrayList<String> keysList;
    private String orderStatus;

    public MikigooOrderPackageAdapter(Activity folwerCategoriesActivity, LinkedHashMap<String, ArrayList<GoodsEntity>> map,
        String orderStatus) {
        this.activity = folwerCategoriesActivity;
        this.map = map;
        this.orderStatus = orderStatus;
        // The "0.00" pattern always prints two decimals, so 25 shows as 25.00.
        format = new DecimalFormat("0.00");
        initData();
    }

    /**
     * Copies the keys in map iteration order, which for a LinkedHashMap is insertion order, so
     * groups appear in the order packages were put. Because this runs only from the constructor,
     * keys added to the map later are not shown, and a null map leaves zero groups.
     */
    private void initData() {
        keysList = new ArrayList<String>();
        if (map != null) {
            Set<Map.Entry<String, ArrayList<GoodsEntity>>> entry = map.entrySet();
            Iterator<Map.Entry<String, ArrayList<GoodsEntity>>> iterator = entry.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<GoodsEntity>> next = iterator.next();
                String key = next.getKey();
                keysList.add(key);
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's key by position, then the child in that key's list. An out-of-range
        // position in either list throws.
        return map.get(keysList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return map.get(keysList.get(groupPosition)).size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.see_order_item_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsEntity goodInfo = (GoodsEntity) getChild(groupPosition, childPosition);
        // The appraise button shows when the order is status "4" or this item's package is "3",
        // and is_evaluate is "0". For example, orderStatus "1" with packStatus "3" and is_evaluate
        // "0" still shows it.
        boolean showBtn = (orderStatus.equals("4") || goodInfo.packStatus.equals("3")) && goodInfo.is_evaluate.equals("0");
        if (showBtn) {
            holder.button.setText("评价");
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.button.setVisibility(View.GONE);
        }
        holder.goodsAttr.setText(goodInfo.goodsAttr);
        holder.goodsName.setText(goodInfo.product_name);
        holder.goodsState.setVisibility(View.GONE);
        holder.goodsState.setText(goodInfo.status_desc);
        String price = goodInfo.product_price;
        String count = goodInfo.product_number;
        holder.goodsCount.setText("共" + count + "件商品");
        // When both strings are non-empty, their product is shown. For example, price "12.5" and
        // count "2" give 25.0, printed as 单价：¥25.00. A non-numeric string makes Double.valueOf
        // throw NumberFormatException, and a zero product blanks the text.
        Double cost = 0.0;
        if (!price.equals("") && !count.equals("")) {
            cost = Double.valueOf(price) * Double.valueOf(count);
        }
        if(cost!=0){
            holder.goodsPrice.setText("单价：¥" + format.format(cost));
        } else {
            holder.goodsPrice.setText("");
        }
        String goodsImg = goodInfo.imageUrl;
        ImageLoader.getImageLoader().showNetImage(goodsImg,holder.goodsImg);
        if (holder.button.getText().toString().equals("评价")) {
            holder.button.setOnClickListener(new PerformAction("评价", goodInfo));
        }
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return keysList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return keysList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.order_detail_expand_parent_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The header's button state comes from the group's first child, so every group's list must
        // hold at least one item or this lookup throws.
        GoodsEntity entity = (GoodsEntity) getChild(groupPosition, 0);
        // Confirm receipt shows only when that package's packStatus is "2" and orderStatus is "1".
        boolean showBtn = (entity.packStatus.equals("2") && orderStatus.equals("1"));
        if (showBtn) {
            holder.button.setText("确认收货");
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.button.setVisibility(View.GONE);
        }
        String groupName = getGroup(groupPosition).toString();
        holder.packName.setText(groupName == null ? "" : groupName);
        // Once a reused header has shown the button its label stays, so the listener is reattached
        // with this group's first item even while the button is hidden.
        if (holder.button.getText().toString().equals("确认收货")) {
            holder.button.setOnClickListener(new PerformAction("确认收货", entity));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when groups change, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * One listener is created per bound button and keyed by its label. The dialog field lets the
     * dialog's own button handler reach and close it.
     */
    class PerformAction implements View.OnClickListener {

        private String action;
        private GoodsEntity entity;
        private Dialog dialog;

        public PerformAction(String action, GoodsEntity entity) {
            this.entity = entity;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            if (!Constant.isFastDoubleClick()) {
                if (action.equals("评价") && activity instanceof MikigooOrderDetailActivity) {
                    ((MikigooOrderDetailActivity) activity).toAppraise(entity);
                }
                if (action.equals("确认收货")) {
                    // The inner handler runs only after showExitAlert has returned and assigned
                    // dialog, so the null check normally passes and the dialog is dismissed.
                    dialog = PubAlert.showExitAlert(activity, "提醒", "是否确认收货？", "确定", "取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    protected static class ViewHolder {
        @Bind(R.id.goods_attr)
        TextView goodsAttr; // 商品属性
        @Bind(R.id.button)
        Button button; // 最后的操作按钮
        @Bind(R.id.goods_img)
        ImageView goodsImg; // 商品图片
        @Bind(R.id.goods_state)
        TextView goodsState; // 商品状态
        @Bind(R.id.goods_name)
        TextView goodsName; // 商品名称
        @Bind(R.id.goods_price)
        TextView goodsPrice; // 商品价格
        @Bind(R.id.goods_account)
        TextView goodsCount; // 商品数量
        @Bind(R.id.order_detail_expand_parent_text)
        TextView packName; // 包裹名称

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
