/*
 * Lists monthly property fees with a checkbox for each month and tracks which months are selected,
 * reporting every change to PropertyFeeMainActivity. selectMap maps each row position to its
 * checked flag. initData fills it with true for every month at construction, so all months start
 * selected. Checkbox clicks and setAllCheck update the map and then tell the activity whether any
 * month is unselected and what the selected fees sum to. getIds turns the selection into a
 * comma-separated id string.
 */
package com.brivofen.fookiiapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 物业费查询主界面ListView的Adapter
 */
public class PropertyFeeMainAdapter extends BaseAdapter {

    PropertyFeeMainActivity activity;
    private ArrayList<PropertyFeeByMonthEntity> monthList;
    LayoutInflater inflater;
    /**
     * Keyed by position, not by entity. getView and the click listener unbox
     * selectMap.get(position), so an entry must exist for each row shown.
     */
    private HashMap<Integer, Boolean> selectMap;

    public PropertyFeeMainAdapter(PropertyFeeMainActivity activity, ArrayList<PropertyFeeByMonthEntity> monthList) {
        this.activity = activity;
        this.monthList = monthList;
        this.inflater = LayoutInflater.from(activity);
        initData();
    }

    @SuppressLint("UseSparseArrays")
    private void initData() {
        int size = ListUtils.getSize(monthList);
        selectMap = new HashMap<Integer, Boolean>(size);
        for (int i = 0; i < size; i++) {
            selectMap.put(i, true);
        }
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(monthList);
    }

    @Override
    public Object getItem(int position) {
        return monthList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.property_fee_main_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        PropertyFeeByMonthEntity bean = (PropertyFeeByMonthEntity) getItem(position);
        String feeMonth = getItem(position).toString().trim();
        holder.monthText.setText(bean.getMonth()); // 月份
        holder.feeText.setText("￥" + bean.getFee()); // 当月物业费
        // The listener is replaced on every bind so that it toggles the position this reused row
        // shows now.
        holder.checkBox.setOnClickListener(new CheckBoxClickListener(position, feeMonth));
        // The checkbox state is always taken from selectMap, which overwrites any state left on a
        // recycled row.
        holder.checkBox.setChecked(selectMap.get(position));
        return convertView;
    }

    // ======================================获取选中物业费金额===========================================
    /**
     * 获取选中的物业费
     * 
     * @return
     */
    private String getSelectPrice(HashMap<Integer, Boolean> selectMap) {
        // Starts from "0.00" and adds the fee string of each selected position with
        // NumberUtil.add. For example, with positions 0 and 2 selected, the total is
        // add(add("0.00", fee0), fee2).
        String selectPrice = "0.00";
        Set<Map.Entry<Integer, Boolean>> entrySet = selectMap.entrySet();
        // map 迭代器对象
        Iterator<Map.Entry<Integer, Boolean>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            // 获取map中的下一个对象
            Map.Entry<Integer, Boolean> entry = iterator.next();
            // 获取位置
            int position = entry.getKey();
            if (selectMap.get(position)) {
                String price = monthList.get(position).getFee();
                selectPrice = NumberUtil.add(selectPrice, price);
            }
        }
        return selectPrice;
    }

    /**
     * 获取选中物业费的Id
     * 
     * @return
     */
    public String getIds() {
        String ids = "";
        Set<Map.Entry<Integer, Boolean>> entrySet = selectMap.entrySet();
        // map 迭代器对象
        Iterator<Map.Entry<Integer, Boolean>> iterator = entrySet.iterator();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            // 获取map中的下一个对象
            Map.Entry<Integer, Boolean> entry = iterator.next();
            // 获取位置
            int position = entry.getKey();
            if (selectMap.get(position)) {
                String id = monthList.get(position).getIds();
                // Each selected id is followed by a comma, in the map's iteration order, so ids 12
                // and 15 build "12,15,".
                builder.append(id).append(",");
            }
        }
        int length = builder.length();
        // With nothing selected the result is an empty string. Otherwise the trailing comma is
        // removed, giving "12,15".
        if (length == 0) {
            ids = "";
        }
        else {
            builder.deleteCharAt(builder.length() - 1);
            ids = builder.toString();
        }
        return ids;
    }

    // ======================================选择物业费===========================================
    class CheckBoxClickListener implements View.OnClickListener {

        int position;

        public CheckBoxClickListener(int position, String date) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Toggles the stored flag rather than reading the checkbox, then reports to the
            // activity. The first argument is true when at least one month is unselected, and the
            // second is the selected total.
            boolean isChecked = selectMap.get(position);
            selectMap.put(position, !isChecked);
            activity.showSelectFeePrice(selectMap.containsValue(false), getSelectPrice(selectMap));
        }
    }

    /**
     * 设置物业费复选状态
     * 
     * @param b:true选中；false不选中
     */
    public void setAllCheck(boolean b) {
        // Uses getCount(), so only positions of the current list are written.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            selectMap.put(i, b);
        }
        activity.showSelectFeePrice(selectMap.containsValue(false), getSelectPrice(selectMap));
        // notifyDataSetInvalidated makes the ListView rebind its rows, so getView sets each
        // checkbox from the updated map.
        notifyDataSetInvalidated();
    }

    /**
     * Returns the adapter's own map, so changes the caller makes to it affect this adapter.
     */
    public HashMap<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * 是否有选中的物业费
     * 
     * @return
     */
    public boolean hasSelectFee() {
        // True when at least one month is checked, and false for an empty list.
        return selectMap.containsValue(true);
    }

    // ==================================================Adapter相关=============================================
    /**
     * 定义ViewHolder的结构，用于存储列表中item的子控件的控制句柄。 通过ButterKnife的Bind注解自动完成findViewById操作。
     */
    static class ViewHolder {
        @Bind(R.id.property_fee_main_item_month)
        TextView monthText;
        @Bind(R.id.property_fee_main_item_count)
        TextView feeText;
        @Bind(R.id.property_fee_main_item_checkbox)
        CheckBox checkBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
