/*
 * Adapter listing communities, each row showing a name and an address from a CorpEntity.
 * addMoreList appends a page to the list the adapter holds, and a ViewHolder stored in each row's
 * tag saves repeated view lookups.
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
 * 选择小区列表Adapter：小区名称和地址
 */
public class CommunityAdapter extends BaseAdapter {

    private ArrayList<CorpEntity> corpList;
    private LayoutInflater inflater;

    public CommunityAdapter(Context context, ArrayList<CorpEntity> corpList) {
        // The caller's list is kept by reference, so addMoreList also grows that same list.
        this.corpList = corpList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 上拉加载：新的一页接在后面
     */
    public void addMoreList(ArrayList<CorpEntity> list) {
        // A null starting list is replaced with an empty one so that the first page can be
        // appended.
        if (corpList == null) {
            corpList = new ArrayList<CorpEntity>();
        }
        corpList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(corpList);
    }

    @Override
    public Object getItem(int position) {
        return corpList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.community_list_item, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag, so a recycled row gets its text views back without
            // calling findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CorpEntity corpInfo = (CorpEntity) getItem(position);
        // 没有小区名称时显示企业名称
        String name = corpInfo.getCommunity_name();
        // Unlike HouseRecorderListAdapter, which falls back only on null, this check uses
        // StringUtils.isEmpty.
        if (StringUtils.isEmpty(name)) {
            name = corpInfo.getName();
        }
        holder.nameTxt.setText(StringUtils.getNoEmpty(name));
        holder.addressTxt.setText(StringUtils.getNoEmpty(corpInfo.getAddress()));
        return convertView;
    }

    static class ViewHolder {
        TextView nameTxt;
        TextView addressTxt;

        public ViewHolder(View v) {
            nameTxt = (TextView) v.findViewById(R.id.community_list_item_name_txt);
            addressTxt = (TextView) v.findViewById(R.id.community_list_item_address_txt);
        }
    }
}
