/*
 * Shows owner-circle posts as two-line rows, with the title on top and the intro, rendered from
 * HTML, below it. Rows come from the list given to the constructor and are extended by setData.
 * getView fills a plain holder with findViewById on first inflation and reuses it from the view
 * tag afterwards.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class OwnerCircleMainAdapter extends BaseAdapter {
    private ArrayList<OwnerCircleEntity> list;
    private Context context;

    public OwnerCircleMainAdapter(Context context, ArrayList<OwnerCircleEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends to the held list in place and sends no change notification, so the rows change on
     * screen only at the next notifyDataSetChanged.
     */
    public void setData(ArrayList<OwnerCircleEntity> list) {
        this.list.addAll(list);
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
            // With a null parent, the root layout parameters of the row layout are not applied, so
            // its own width and height attributes are dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.fookiiapp_convenient_info_item, null);
            holder.upContentTv = (TextView) convertView.findViewById(R.id.convenient_up_msg);
            holder.downContentTv = (TextView) convertView.findViewById(R.id.convenient_down_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OwnerCircleEntity entity = (OwnerCircleEntity) getItem(position);
        // 标题
        String title = entity.title;
        // 详细内容
        String detail = entity.intro;
        holder.upContentTv.setText(StringUtils.getNoEmpty(title));

        // An empty intro clears the text explicitly, because a recycled row would otherwise keep
        // the previous post's intro.
        if (StringUtils.isEmpty(detail)) {
            holder.downContentTv.setText("");
        } else {
            holder.downContentTv.setText(Html.fromHtml(detail));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView upContentTv;
        private TextView downContentTv;
    }
}
