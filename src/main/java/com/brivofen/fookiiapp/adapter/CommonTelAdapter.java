/*
 * Shows a list of service phone numbers for CommonTelActivity, optionally headed by the management
 * office number. Tapping a row's layout dials its number through Constant.callTelPhone, and
 * tapping the star passes the entry's bm_id to activity.uploadNewTelSort. The adapter always works
 * on a fresh list built by getTelList, so addData does not change the caller's list.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.CommonTelActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class CommonTelAdapter extends BaseAdapter {

    private ArrayList<ConvenientEntity> list;
    private CommonTelActivity activity;
    private String commonTel;
    LayoutInflater inflater;

    public CommonTelAdapter(CommonTelActivity activity, ArrayList<ConvenientEntity> list, String commonTel) {
        this.activity = activity;
        // Uses the parameter because the commonTel field is set only on the next line.
        this.list = getTelList( list,commonTel);
        this.commonTel = commonTel;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Builds a new list. For example, a nonempty office number and three services give four rows,
     * with the office entry first and bm_id -1. An empty number gives just the three services, and
     * a null list leaves only the office entry or nothing.
     */
    private ArrayList<ConvenientEntity> getTelList(ArrayList<ConvenientEntity> list,String commonTel) {
        ArrayList<ConvenientEntity> tmpList = new ArrayList<>();
        if (!StringUtils.isEmpty(commonTel)) {
            ConvenientEntity entity = new ConvenientEntity();
            entity.setService_name("管理处电话");
            entity.setService_tel(commonTel);
            entity.setBm_id(-1);//-1表示不让管理处电话置顶
            tmpList.add(entity);
        }

        if (!ListUtils.isEmpty(list)) {
            tmpList.addAll(list);
        }
        return tmpList;
    }

    /**
     * Rebuilds the list with the stored office number. There is no notifyDataSetChanged here, so
     * the caller must refresh.
     */
    public void setTelList(ArrayList<ConvenientEntity> list){
        this.list = getTelList( list,commonTel);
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

    /**
     * Appends after the existing rows, so the office entry stays first. Empty input changes
     * nothing and skips the refresh.
     */
    public void addData(ArrayList<ConvenientEntity> list) {
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_tel_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ConvenientEntity entity = (ConvenientEntity) getItem(position);
        String title = entity.getService_name();
        String number = entity.getService_tel();

        holder.titleText.setText(StringUtils.getNoEmpty(title));
        holder.telNumText.setText(StringUtils.getNoEmpty(number));
        holder.layout.setOnClickListener(new TelOnClickListener(number));

        // The star is hidden for the office entry but keeps its space. Both branches run because
        // the row may be recycled.
        if (entity.getBm_id()==-1){
            holder.sortCheck.setVisibility(View.INVISIBLE);
        }else{
            holder.sortCheck.setVisibility(View.VISIBLE);
        }

        // is_focus 1 picks sort_star02 and any other value picks sort_star01.
        if (entity.getIs_focus() == 1) {
            holder.sortCheck.setImageResource(R.drawable.sort_star02);
        } else {
            holder.sortCheck.setImageResource(R.drawable.sort_star01);
        }
        holder.sortCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is captured on each bind, so a recycled row reports its current
                // entry's bm_id.
                activity.uploadNewTelSort(entity.getBm_id());
            }
        });

        return convertView;
    }

    protected static class ViewHolder {

        @Bind(R.id.common_tel_img_layout)
        FrameLayout layout;
        @Bind(R.id.common_sort_button)
        ImageView sortCheck;
        @Bind(R.id.common_tel_title_text)
        TextView titleText;
        @Bind(R.id.common_tel_number_text)
        TextView telNumText;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the number captured at bind time, which may be null, and dials it on click.
     */
    class TelOnClickListener implements View.OnClickListener {

        String number;

        public TelOnClickListener(String number) {
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            Constant.callTelPhone(activity, number);
        }
    }
}
