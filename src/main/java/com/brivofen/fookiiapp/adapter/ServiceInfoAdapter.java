/*
 * Lists service entries as rows showing a title and an update time, and reuses row views through a
 * holder stored in each view's tag. loadMoreData appends to the list the constructor received and
 * leaves the refresh to the caller.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class ServiceInfoAdapter extends BaseAdapter {

    private ArrayList<ConvenientEntity> list;

    private Context context;

    public ServiceInfoAdapter(Context context,
                           ArrayList<ConvenientEntity> list) {
        super();
        this.context = context;
        this.list = list;
    }
    public void loadMoreData(ArrayList<ConvenientEntity> listItems) {
        // Does not call notifyDataSetChanged, so the new rows appear only after the caller
        // triggers a redraw.
        list.addAll(listItems);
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

        ViewHolder mHolder;

        // Only a newly inflated row looks up its two TextViews; reused rows get them back from the
        // tag. Because of that, every call sets both texts to overwrite the previous row's values.
        if (convertView == null) {
            mHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ziizaa_property_info_list_item, null);
            mHolder.titleTxt = (TextView) convertView
                    .findViewById(R.id.ziizaa_property_info_title_txt);
            mHolder.timeTxt = (TextView) convertView
                    .findViewById(R.id.ziizaa_property_info_time);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        ConvenientEntity convenientBean = (ConvenientEntity) getItem(position);
        String title = convenientBean.getService_name();
        String time = convenientBean.getUpdate_time();
        mHolder.titleTxt.setText(StringUtils.getNoEmpty(title));
        mHolder.timeTxt.setText(StringUtils.getNoEmpty(time));
        return convertView;
    }

    private static class ViewHolder {
        TextView titleTxt;

        TextView timeTxt;
    }
}
