/*
 * Lists door-opening records, with one row per KeysEntity showing its open time and door name. The
 * adapter holds a single list: updateListView swaps in a new page, and addMoreListData appends a
 * further page. getView reads from whichever list is held at that moment.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * OpenDoorsRecordAdapter//  开门记录adapter
 *
 */
public class OpenDoorsRecordAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The list passed to the constructor is held, not copied, and updateListView may clear it,
     * which also empties it for the caller.
     */
    private ArrayList<KeysEntity> keysList;

    public OpenDoorsRecordAdapter(Context context, ArrayList<KeysEntity> keysList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.keysList = keysList;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(keysList);
    }

    @Override
    public Object getItem(int position) {
        return keysList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新数据
     *
     * @param keysList
     */
    public void updateListView(ArrayList<KeysEntity> keysList) {
        // A null or empty new list is ignored and the old rows stay on screen. Otherwise a
        // different held list is emptied and the new one takes its place.
        if (!ListUtils.isEmpty(keysList)) {
            if (this.keysList != keysList) {
                this.keysList.clear();
            }
            this.keysList = keysList;
            notifyDataSetChanged();
        }
    }

    /**
     * 上拉加载更多
     *
     * @param keysList
     */
    public void addMoreListData(ArrayList<KeysEntity> keysList) {
        // Rows are appended only when both the held list and the new page are non-empty, so if the
        // held list is empty the new page is dropped; notifyDataSetChanged runs in every case.
        if (!ListUtils.isEmpty(this.keysList) && !ListUtils.isEmpty(keysList)) {
            this.keysList.addAll(keysList);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is stored as the view tag so recycled rows skip the id lookups and reuse the
        // bound TextViews.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.record_for_open_doors_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        KeysEntity keysEntity = (KeysEntity) getItem(position);
        String openTime = keysEntity.getOpen_time();
        String doorsName = keysEntity.getDoor_name();
        viewHolder.timeTxt.setText(StringUtils.getNoEmpty(openTime));
        viewHolder.doorsNameTxt.setText(StringUtils.getNoEmpty(doorsName));
        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.record_for_open_doors_item_time_txt)
        TextView timeTxt;
        @Bind(R.id.record_for_open_doors_item_door_name_txt)
        TextView doorsNameTxt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
