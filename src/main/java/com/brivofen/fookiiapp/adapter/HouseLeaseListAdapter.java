/*
 * Feeds a ListView with rental-house rows from a list held by reference, in the same shape as the
 * house-keeper adapter. addData appends in place and updateListView swaps the list, and both
 * trigger notifyDataSetChanged so visible rows are rebuilt through getView. Each row reuses a
 * recycled view and the holder in its tag when there is one.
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
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 出租列表Adapter
 */
public class HouseLeaseListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<RentHouseEntity> entities;

    /**
     * The caller's list is kept, not copied, so both sides see the same rows.
     */
    public HouseLeaseListAdapter(Context context, ArrayList<RentHouseEntity> entities) {
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Throws NullPointerException if the adapter was built with a null list, since addAll runs on
     * the held list.
     */
    public void addData(ArrayList<RentHouseEntity> entities) {
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * The old list, unless it is the given list, is emptied and then replaced by the given list itself, so other holders of the
     * old list see it empty.
     */
    public void updateListView(ArrayList<RentHouseEntity> entities) {
        if (this.entities == null) {
            this.entities = new ArrayList<RentHouseEntity>();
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
        // Positions double as ids, so an id names a row slot, not a house.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.house_lease_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RentHouseEntity entity = (RentHouseEntity) getItem(position);
        holder.houseallname.setText(StringUtils.getNoEmpty(entity.title));
        // Lease and share names are joined with two spaces and end with two more, so "A" and "B"
        // show as "A  B  ".
        holder.houseType.setText(StringUtils.getNoEmpty(entity.lease_name) +
                "  " + StringUtils.getNoEmpty(entity.share_name) + "  ");
        // The price is printed as it is, followed by a per-month yuan suffix, with no formatting
        // or rounding.
        holder.housePrise.setText(entity.lease_price + "元/月");
        ImageLoader.getImageLoader().showNetImage(entity.picture, holder.houseImg);

        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.house_lease_img) ImageView houseImg;
        @Bind(R.id.house_lease_allname) TextView houseallname;
        @Bind(R.id.house_lease_type) TextView houseType;
        @Bind(R.id.house_lease_prise) TextView housePrise;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
