/*
 * Shows the fee lines of a property-fee bill in a ListView, one row per PropertyFeeEntity. getView
 * reuses rows through a ViewHolder stored as the view's tag and writes the name, spec, charges and
 * state. It runs type_num through format2Int to decide whether the three usage layouts
 * (amountLayout, schdLayout, bchdLayout) are filled and shown. The list given to the constructor
 * is kept by reference and read again on each call.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFeeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 物业费详情Adapter
 * 
 */
public class PropertyFeeDetailAdapter extends BaseAdapter {
    private Context context;
    ArrayList<PropertyFeeEntity> list;

    public PropertyFeeDetailAdapter(ArrayList<PropertyFeeEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            // Inflated with attachToRoot set to false, so the parent's layout params apply while
            // the ListView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.fookiiapp_propertycost_detail_list_item, parent,
                    false);
            holder = new ViewHolder(convertView);
            // A new row starts with the usage layouts hidden. Each bind below sets them again, so
            // reused rows are handled too.
            holder.amountLayout.setVisibility(View.GONE);
            holder.schdLayout.setVisibility(View.GONE);
            holder.bchdLayout.setVisibility(View.GONE);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        PropertyFeeEntity entity = (PropertyFeeEntity) getItem(position);
        // Item值赋值
        String feeName = entity.fee_name;
        String typeNum = entity.type_num;
        String price = entity.price;
        String factcharge = entity.factcharge;
        String realcharge = entity.realcharge;

        String status = entity.state;

        String schd = entity.schd;
        String bchd = entity.bchd;
        String yongliang = entity.yongliang;
        // 计费方式(2表示用量收费)
        int type = format2Int(typeNum);

        holder.feeNameTxt.setText(StringUtils.getNoEmpty(feeName));
        // 规格
        if (!StringUtils.isEmpty(price) && price.contains(";")) {
            // Semicolon-separated specs are put on separate lines, so "A;B" is shown as "A" above
            // "B".
            price = price.replace(";", "\n");
        }
        holder.priceTxt.setText(StringUtils.getNoEmpty(price));
        holder.practicalTxt.setText("￥" + StringUtils.getNoEmpty(factcharge));
        holder.lateFeeMoneyTxt.setText("￥" + StringUtils.getNoEmpty(realcharge));
        holder.paidConditionTxt.setText(StringUtils.getNoEmpty(status));

        // Type 2 fills and shows the usage rows. Any other value hides them, including an empty
        // type_num, which format2Int reads as 0.
        if (type == 2) {
            holder.schdTxt.setText(StringUtils.getNoEmpty(schd));
            holder.bchdTxt.setText(StringUtils.getNoEmpty(bchd));
            holder.amountTxt.setText(StringUtils.getNoEmpty(yongliang));
            holder.amountLayout.setVisibility(View.VISIBLE);
            holder.schdLayout.setVisibility(View.VISIBLE);
            holder.bchdLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.amountLayout.setVisibility(View.GONE);
            holder.schdLayout.setVisibility(View.GONE);
            holder.bchdLayout.setVisibility(View.GONE);
        }
        // The colour of the actual-charge text comes from the light_blue resource and is set again
        // on every bind.
        holder.practicalTxt.setTextColor(context.getResources().getColor(R.color.light_blue));
        return convertView;
    }

    /**
     * 将String类型的数转换为Int型
     * 
     * @param num
     * @return 返回的结果
     */
    private int format2Int(String num) {
        // Empty input gives 0. Otherwise the string is parsed as a double and truncated toward
        // zero, so "2" and "2.9" both give 2. A non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        int fact = 0;
        if (StringUtils.isEmpty(num)) {
            fact = 0;
        }
        else {
            fact = Double.valueOf(num).intValue();
        }
        return fact;
    }

    /**
     * Holds a row's child views. The constructor binds the annotated fields through ButterKnife,
     * which needs every listed id to be present in the inflated layout.
     */
    static class ViewHolder {
        @Bind(R.id.pu_cost_query_detail_fee_name)
        TextView feeNameTxt;
        @Bind(R.id.pu_cost_detail_fee_price)
        TextView priceTxt;
        @Bind(R.id.pu_cost_detail_fee_this)
        TextView amountTxt;
        @Bind(R.id.pu_cost_detail_fee_paid)
        TextView lateFeeMoneyTxt;
        @Bind(R.id.pu_cost_detail_fee_get)
        TextView practicalTxt;
        @Bind(R.id.pu_cost_detail_fee_prev)
        TextView schdTxt;
        @Bind(R.id.pu_cost_detail_fee_now)
        TextView bchdTxt;
        @Bind(R.id.pu_cost_detail_fee_status)
        TextView paidConditionTxt;
        @Bind(R.id.pu_cost_detail_fee_this_layout)
        RelativeLayout amountLayout;
        @Bind(R.id.pu_cost_detail_fee_prev_layout)
        RelativeLayout schdLayout;
        @Bind(R.id.pu_cost_detail_fee_now_layout)
        RelativeLayout bchdLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
