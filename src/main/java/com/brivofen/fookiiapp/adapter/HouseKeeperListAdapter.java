/*
 * Feeds a ListView with house-keeper rows. It keeps the caller's list by reference and reports its
 * size and items by position. Each row comes from a recycled or newly inflated layout, whose
 * holder is bound once and stored as the view tag. addData appends in place and updateListView
 * swaps the list, and both call notifyDataSetChanged so the list view asks for its rows again.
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
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 家政服务列表Adapter
 */
public class HouseKeeperListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<HouseKeeperEntity> entities;

    /**
     * No copy is made, so the caller and this adapter share one list object, and changes from
     * either side show after the next refresh.
     */
    public HouseKeeperListAdapter(Context context, ArrayList<HouseKeeperEntity> entities) {
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends into the shared list, so the held list must be non-null here or the call throws
     * NullPointerException.
     */
    public void addData(ArrayList<HouseKeeperEntity> entities) {
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Unless it is the given list itself, the previously held list is emptied and then replaced
     * by the given list, so anyone else still holding the old list sees it empty.
     */
    public void updateListView(ArrayList<HouseKeeperEntity> entities) {
        if (this.entities == null) {
            this.entities = new ArrayList<HouseKeeperEntity>();
        } else if (this.entities != entities) {
            this.entities.clear();
        }
        this.entities = entities;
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
        // Ids are just positions, so they change whenever rows are added or the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view needs the inflate and bind; a recycled view already carries its holder
        // in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.house_keeper_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HouseKeeperEntity entity = (HouseKeeperEntity) getItem(position);
        String sex = StringUtils.getNoEmpty(entity.sex);
        // A sex of "0" is blanked, so with age "30" the middle line reads "  30  " followed by the
        // service type.
        if (StringUtils.isEquals(sex, "0")) {
            sex = "";
        }
        holder.housekeeperName.setText(StringUtils.getNoEmpty(entity.fullname));
        holder.housekeeperGenderAgeService.setText(sex +
                "  " + StringUtils.getNoEmpty(entity.age) + "  " + entity.service_type);
        holder.housekeeperServiceAddress.setText(StringUtils.getNoEmpty(entity.region));
        ImageLoader.getImageLoader().showNetImage(entity.picture, holder.houseImg);

        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.housekeeper_img) ImageView houseImg;
        @Bind(R.id.housekeeper_name) TextView housekeeperName;
        @Bind(R.id.housekeeper_gender_age_service) TextView housekeeperGenderAgeService;
        @Bind(R.id.housekeeper_service_address) TextView housekeeperServiceAddress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
