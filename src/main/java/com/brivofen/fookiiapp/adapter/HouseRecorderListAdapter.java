/*
 * Read-only adapter that shows each CorpEntity of the given list as a row with a name and an
 * address, caching the two text views in a ViewHolder kept in the row's tag. The list is fixed at
 * construction; there is no method to replace or extend it.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 我的小区页下方的列表：未通过审核的房产（refuse_list），只做显示；列表可以为空或 null
 */
public class HouseRecorderListAdapter extends BaseAdapter {

    private ArrayList<CorpEntity> recorderList;
    private LayoutInflater inflater;

    public HouseRecorderListAdapter(Context context, ArrayList<CorpEntity> recorderList) {
        this.recorderList = recorderList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(recorderList);
    }

    @Override
    public Object getItem(int position) {
        return recorderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id; no id carried by the entities is used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.house_recorder_list_item, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CorpEntity corpInfo = (CorpEntity) getItem(position);
        // 与HouseInfoActivity一致：name 为 null 时用小区名称
        String name = corpInfo.getName();
        // Only null triggers the fallback: an empty name stays empty instead of showing the
        // community name, unlike CommunityAdapter, which also falls back on an empty name.
        if (name == null) {
            name = corpInfo.getCommunity_name();
        }
        holder.nameTxt.setText(StringUtils.getNoEmpty(name));
        holder.addressTxt.setText(StringUtils.getNoEmpty(corpInfo.getAddress()));
        return convertView;
    }

    static class ViewHolder {
        TextView nameTxt;
        TextView addressTxt;

        public ViewHolder(View v) {
            nameTxt = (TextView) v.findViewById(R.id.house_recorder_item_name_txt);
            addressTxt = (TextView) v.findViewById(R.id.house_recorder_item_address_txt);
        }
    }
}
