/*
 * Shows a list of UserInfoEntity records, one row per entry, each row filling three text views
 * from the entity's name, type and num. The list given to the constructor is held by reference and
 * read again on every getView call. Row views are recycled, with their looked-up text views kept
 * in a ViewHolder stored in the row's tag.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.UserInfoEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class MikigooOnlineServiceAdapter extends BaseAdapter {

    private ArrayList<UserInfoEntity> list;
    private Context context;

    public MikigooOnlineServiceAdapter(Context context, ArrayList<UserInfoEntity> list) {
        this.list = list;
        this.context = context;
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
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root means layout parameters declared on the row's root
            // element are not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.property_setting_inline_service_item, null);
            holder.salesText01 = (TextView) convertView.findViewById(R.id.saleText01);
            holder.salesText02 = (TextView) convertView.findViewById(R.id.saleText02);
            holder.salesText03 = (TextView) convertView.findViewById(R.id.saleText03);
            // Keeping the holder in the tag lets a recycled convertView skip the three
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserInfoEntity item = (UserInfoEntity) getItem(position);

        String name = item.getName();
        String type = item.getType();
        String num = item.getNum();

        // A null field shows as empty text. Otherwise name and type get a trailing colon, so a
        // name of "A" shows as "A:", while num is shown as is.
        holder.salesText01.setText(name == null ? "" : name + ":");
        holder.salesText02.setText(type == null ? "" : type + ":");
        holder.salesText03.setText(num == null ? "" : num);
        return convertView;
    }

    class ViewHolder {
        private TextView salesText01;
        private TextView salesText02;
        private TextView salesText03;
    }
}
