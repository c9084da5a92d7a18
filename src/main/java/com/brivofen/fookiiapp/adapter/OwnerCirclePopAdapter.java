/*
 * Shows type names in a pop-up list, one TextView row per TypeEntity, read directly from the list
 * given to the constructor, which is held rather than copied.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class OwnerCirclePopAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible, unlike the other fields, so classes in this package can read or replace the
     * list directly.
     */
    ArrayList<TypeEntity> typeList;

    public OwnerCirclePopAdapter(Context context, ArrayList<TypeEntity> typeList) {
        this.context = context;
        this.typeList = typeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(typeList);
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.business_circle_type_item, parent, false);
            textView = (TextView) convertView.findViewById(R.id.business_circle_type_name_txt);
            // The row's only TextView is stored directly as the tag instead of in a holder object,
            // so recycled rows skip findViewById.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        TypeEntity typeEntity = (TypeEntity) getItem(position);
        String name = typeEntity.getName();

        textView.setText(StringUtils.getNoEmpty(name));
        return convertView;
    }
}
