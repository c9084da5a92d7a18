/*
 * Adapter that shows one house_name per row for the houses found in a community; updateData swaps
 * in a new result list and refreshes, and positions double as item ids.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.SelectHouseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 小区内按房间号搜到的房源列表
 */
public class HouseListInCommunityAdapter extends BaseAdapter {

    private ArrayList<SelectHouseEntity> houseList;
    private LayoutInflater inflater;

    public HouseListInCommunityAdapter(Context context, ArrayList<SelectHouseEntity> houseList) {
        this.houseList = houseList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 新的搜索结果替换原来的列表
     */
    public void updateData(ArrayList<SelectHouseEntity> houseList) {
        // The new list is kept by reference, not copied; the adapter simply drops the old one.
        this.houseList = houseList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(houseList);
    }

    @Override
    public Object getItem(int position) {
        // Called from getView for each visible position below getCount.
        return houseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.house_in_community_list_item, parent, false);
        }
        // No view holder is used, so the name view is found again on each bind, even on recycled
        // rows.
        TextView nameTxt = (TextView) convertView.findViewById(R.id.house_in_community_item_name_txt);
        SelectHouseEntity houseBean = (SelectHouseEntity) getItem(position);
        nameTxt.setText(StringUtils.getNoEmpty(houseBean.house_name));
        return convertView;
    }
}
