/*
 * Fills a ListView with property messages, each row showing the content, the post time and a
 * marker image. getView inflates property_message_list once for each new row and caches its three
 * child views in a ViewHolder set as the tag. On every call it writes the entity's content and
 * time and shows the marker only when getIsread() equals "1".
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFeeMessageEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 物业消息Listview的adapter
 */
public class PropertyFeeMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<PropertyFeeMessageEntity> list;

    public PropertyFeeMessageAdapter(Context context, ArrayList<PropertyFeeMessageEntity> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the ListView's layout params are not applied to the
            // root while inflating.
            convertView = inflater.inflate(R.layout.property_message_list, null);

            holder.contentTextview = (TextView) convertView.findViewById(R.id.property_message_content_textview);
            holder.postTimeTextview = (TextView) convertView.findViewById(R.id.property_message_posttime_textview);
            holder.isReadImageview = (ImageView) convertView.findViewById(R.id.property_message_isread_img);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        PropertyFeeMessageEntity entity = (PropertyFeeMessageEntity) getItem(position);
        String content = entity.getContent();
        String time = entity.getPosttime();
        holder.contentTextview.setText(StringUtils.getNoEmpty(content));
        holder.postTimeTextview.setText(StringUtils.getNoEmpty(time));
        // Any value other than "1" hides the image. Both branches set visibility because a reused
        // row keeps its previous state.
        if (entity.getIsread().equals("1")) {
            holder.isReadImageview.setVisibility(View.VISIBLE);
        }
        else {
            holder.isReadImageview.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Plain holder filled by findViewById when a row is first inflated.
     */
    class ViewHolder {
        TextView contentTextview;
        TextView postTimeTextview;
        ImageView isReadImageview;
    }

}
