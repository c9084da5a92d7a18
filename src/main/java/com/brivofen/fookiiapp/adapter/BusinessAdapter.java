/*
 * Shows business rows with a logo, name and address from a list of BusinessEntity. The adapter
 * keeps the list it is given, not a copy, so addData appends into the caller's list, while
 * updateListView swaps in another list. Each row loads its logo through the shared ImageLoader.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class BusinessAdapter extends BaseAdapter {
    private ArrayList<BusinessEntity> entities;
    private LayoutInflater inflater;

    public BusinessAdapter(Context context, ArrayList<BusinessEntity> entities) {
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends and refreshes. The list must not be null, because addAll is called on it directly.
     */
    public void addData(ArrayList<BusinessEntity> datas) {
        entities.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears the previous list, unless it is datas itself, before switching to datas. A caller still holding the earlier list
     * will see it emptied.
     */
    public void updateListView(ArrayList<BusinessEntity> datas) {
        if (entities == null) {
            entities = new ArrayList<>();
        } else if (entities != datas) {
            entities.clear();
        }
        entities = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(entities);
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.business_circle_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BusinessEntity entity = (BusinessEntity) getItem(position);
        String name = entity.getName();
        // Names are rendered as HTML, so markup in them is interpreted. An empty name sets "" so a
        // recycled row does not keep the previous business's name.
        if (StringUtils.isEmpty(name)) {
            holder.businessName.setText("");
        } else {
            holder.businessName.setText(Html.fromHtml(name));
        }
        holder.businessAddress.setText(StringUtils.getNoEmpty(entity.getAddress()));
        ImageLoader.getImageLoader().showNetImage(entity.getLogo(), holder.businessImg);
        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.business_img)
        ImageView businessImg;
        @Bind(R.id.business_name)
        TextView businessName;
        @Bind(R.id.business_address)
        TextView businessAddress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
