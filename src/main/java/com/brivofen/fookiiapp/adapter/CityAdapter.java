/*
 * Adapter that shows one city name per row from a list of CityEntity; updateAdapter can swap the
 * list for another, and each row's position serves as its item id.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 选择城市列表Adapter
 */
public class CityAdapter extends BaseAdapter {

    private ArrayList<CityEntity> cityList;
    private LayoutInflater inflater;

    public CityAdapter(Context context, ArrayList<CityEntity> cityList) {
        this.cityList = cityList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 搜索结果与全部城市来回切换：只换成新的列表，原来的列表保持不变
     */
    public void updateAdapter(ArrayList<CityEntity> cityList) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up after the next notify.
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(cityList);
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameTxt;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_item, parent, false);
        }
        // Rows have no view holder, so the text view is looked up again on every bind, including
        // reused rows.
        nameTxt = (TextView) convertView.findViewById(R.id.city_list_item_name_txt);
        CityEntity cityBean = (CityEntity) getItem(position);
        nameTxt.setText(StringUtils.getNoEmpty(cityBean.getCity_name()));
        return convertView;
    }
}
