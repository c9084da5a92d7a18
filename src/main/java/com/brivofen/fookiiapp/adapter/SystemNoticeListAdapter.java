/*
 * Lists system notices, showing each one's title, time and an unread marker, and keeps one
 * ViewHolder per row view. ButterKnife fills that holder's fields by view id. updateSystemNotice
 * swaps in a new list and redraws every row.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class SystemNoticeListAdapter extends BaseAdapter {

    private ArrayList<SystemNoticeEntity> systemNoticeList;

    private Context context;

    public SystemNoticeListAdapter(Context context,
                             ArrayList<SystemNoticeEntity> systemNoticeList) {
        super();
        this.context = context;
        this.systemNoticeList = systemNoticeList;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(systemNoticeList);
    }

    @Override
    public Object getItem(int position) {
        return systemNoticeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateSystemNotice(ArrayList<SystemNoticeEntity> list) {
        // Clears the previous list object before dropping it, so any other holder of that list
        // sees it emptied; passing the list already held would empty it before it is kept.
        systemNoticeList.clear();
        systemNoticeList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // Inflates against parent without attaching to it, so the row's XML layout params
            // apply; the holder is then stored in the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.system_notice_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SystemNoticeEntity noticeBean = (SystemNoticeEntity) getItem(position);
        String title = noticeBean.title;
        String time = noticeBean.noticetime;
        viewHolder.titleTxt.setText(StringUtils.getNoEmpty(title));
        viewHolder.timeTxt.setText(StringUtils.getNoEmpty(time));
        String isread = noticeBean.isread;
        // An isread value of "1" shows the new-flag image and any other value hides it; both
        // branches set visibility so reused rows do not keep a stale flag.
        if (StringUtils.getNoEmpty(isread).equals("1")) {
            viewHolder.newFlagImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newFlagImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.zj_system_notice_item_title)
        TextView titleTxt;

        @Bind(R.id.zj_system_notice_item_new_flag)
        ImageView newFlagImg;

        @Bind(R.id.zj_system_notice_item_time_txt)
        TextView timeTxt;

        public ViewHolder(View v) {
            // Fills the @Bind fields from v, so the holder is ready to use as soon as it is
            // constructed.
            ButterKnife.bind(this, v);
        }
    }
}
