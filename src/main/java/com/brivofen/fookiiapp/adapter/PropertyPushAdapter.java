/*
 * Shows a pageable list of push messages, each row with a type icon, title, post time and an
 * unread flag. Data arrives through notifyDataChanged, which either replaces or extends the
 * adapter's own list before asking the list view to redraw, and getData returns that same live
 * list. getView recycles rows through a ViewHolder kept in the view tag. setPushReaded marks one
 * message as read and redraws.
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
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.support.refreshview.mvc.IDataAdapter;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyPushAdapter extends BaseAdapter implements IDataAdapter<ArrayList<PushDetailEntity>> {
    private LayoutInflater inflater;
    private ArrayList<PushDetailEntity> pushList;

    /**
     * The list is created empty here, and items are added to it only through notifyDataChanged.
     */
    public PropertyPushAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        pushList = new ArrayList<PushDetailEntity>();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(pushList);
    }

    @Override
    public Object getItem(int i) {
        return pushList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * des_id is used as a position in pushList, so it must be in range or get throws
     * IndexOutOfBoundsException. Setting isread to 1 hides that row's flag on the next getView.
     */
    public void setPushReaded(int des_id) {
        if (pushList != null) {
            pushList.get(des_id).isread = 1;
            notifyDataSetInvalidated();
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.property_push_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PushDetailEntity bean = (PushDetailEntity) getItem(i);
        String title = bean.title;
        String time = bean.posttime;
        int type = bean.fromtype;
        // An isread of 1 hides the unread flag, and any other value shows it.
        if (bean.isread == 1) {
            holder.flagImg.setVisibility(View.GONE);
        } else {
            holder.flagImg.setVisibility(View.VISIBLE);
        }
        // Any fromtype not listed sets no icon, so the row keeps whatever image its view already
        // holds.
        switch (type) {
            case 2://投诉
                holder.actionImg.setImageResource(R.drawable.msg_pmc_complaint);
                break;
            case 4://缴费
                holder.actionImg.setImageResource(R.drawable.icon_for_notice_fee);
                break;
            case 5://小区公告
                holder.actionImg.setImageResource(R.drawable.msg_pmc_info);
                break;
            case 7://其他费用一次性缴费
                holder.actionImg.setImageResource(R.drawable.msg_pmc_payment);
                break;
            case 8://系统消息
                holder.actionImg.setImageResource(R.drawable.msg_sys);
                break;
            default:
                break;

        }
        holder.titleTxt.setText(StringUtils.getNoEmpty(title));
        holder.timeTxt.setText(StringUtils.getNoEmpty(time));
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.property_push_title_txt)
        TextView titleTxt;
        @Bind(R.id.property_push_item_type_image)
        ImageView actionImg;
        @Bind(R.id.property_push_item_time_txt)
        TextView timeTxt;
        @Bind(R.id.property_push_item_new_flag_img)
        ImageView flagImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void notifyDataChanged(ArrayList<PushDetailEntity> data, boolean isRefresh) {
        if (isRefresh) {
            pushList.clear();
        }
        pushList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<PushDetailEntity> getData() {
        return pushList;
    }
}
