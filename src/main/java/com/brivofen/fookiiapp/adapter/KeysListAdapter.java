/*
 * Lists doors with their keys in a ListView and holds the caller's list by reference. Unlike the
 * other list adapters it has no append method, and its updateListView refuses empty input. Each
 * row shows the door name and a partly hidden key built in getView.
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
 * 名下锁列表Adapter
 */
public class KeysListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<KeysEntity> keysList;

    public KeysListAdapter(Context context, ArrayList<KeysEntity> entities) {
        layoutInflater = LayoutInflater.from(context);
        this.keysList = entities;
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
        // Row ids are positions, so they shift when the list is swapped.
        return position;
    }

    /**
     * Only a non-empty list replaces the data. Null or empty input is ignored and the current rows
     * stay. Otherwise a different old list is emptied before the swap.
     */
    public void updateListView(ArrayList<KeysEntity> entities) {
        if (!ListUtils.isEmpty(entities)) {
            if (this.keysList != entities) {
                this.keysList.clear();
            }
            this.keysList = entities;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.keys_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        KeysEntity keysEntity = (KeysEntity) getItem(position);
        String title = keysEntity.getDoor_name();
        String keysName = keysEntity.getDoor_key();
        viewHolder.titleTxt.setText(StringUtils.getNoEmpty(title));
        if (!StringUtils.isEmpty(keysName)) {
            // mask all but the last four characters of the key
            byte[] bytes = keysName.getBytes();
            // Length is counted in bytes of the default charset, not in characters, and each byte
            // before the last four is overwritten with the value 42. For "12345678", bytes 0 to 3
            // change and "5678" stays. A key of four bytes or fewer shows unchanged, because len -
            // 4 is then zero or less.
            int len = bytes.length;
            for (int index = 0; index < len; index++) {
                if (index < len - 4) {
                    bytes[index] = 42;
                }
            }
            viewHolder.keysTxt.setText("钥匙:" + new String(bytes));
        } else {
            // Both branches set the key text, so a recycled row never keeps an earlier row's key.
            viewHolder.keysTxt.setText("");
        }
        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.key_list_item_title_txt) TextView titleTxt;
        @Bind(R.id.key_list_item_keys_txt) TextView keysTxt;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
