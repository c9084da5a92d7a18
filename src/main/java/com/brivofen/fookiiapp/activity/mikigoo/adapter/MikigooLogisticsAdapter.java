/*
 * Shows a logistics tracking timeline in a ListView, one row per tracking entry with its time and
 * description. The row at position 0 gets a highlight color, the destination icon and a hidden
 * view1; every other row gets the halfway icon, a visible view1 and the text colors the layout
 * started with.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class MikigooLogisticsAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MikigooLogisticsTrackingEntity> list;
	public MikigooLogisticsAdapter(Context context, ArrayList<MikigooLogisticsTrackingEntity> list) {
		this.context = context;
		this.list = list;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.logistics_tracking_list_item, null);
			holder.view1 = convertView.findViewById(R.id.view1);
			holder.imageView1 = (ImageView)convertView.findViewById(R.id.imageview1);
			holder.trackingStatusText = (TextView)convertView.findViewById(R.id.logistics_status);
			holder.trackingTimeText = (TextView)convertView.findViewById(R.id.logistics_time);
			// Captures the layout's original colors before any highlight is applied, so a recycled
			// row that once showed position 0 can be restored to its normal colors.
			holder.statusColors = holder.trackingStatusText.getTextColors();
			holder.timeColors = holder.trackingTimeText.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MikigooLogisticsTrackingEntity entity = (MikigooLogisticsTrackingEntity) getItem(position);
		//物流描述信息
		holder.trackingTimeText.setText(entity.getTime());
		holder.trackingStatusText.setText(entity.getDesc());
		// Position 0 is styled differently from all other rows. Both branches set every styled
		// property, because a recycled view may carry the other branch's state.
		if(position == 0){
			holder.view1.setVisibility(View.INVISIBLE);
			holder.trackingStatusText.setTextColor(context.getResources().getColor(R.color.titlebar_color));
			holder.trackingTimeText.setTextColor(context.getResources().getColor(R.color.titlebar_color));
			holder.imageView1.setImageResource(R.drawable.icon_destination);
		}else{
			holder.view1.setVisibility(View.VISIBLE);
			holder.trackingStatusText.setTextColor(holder.statusColors);
			holder.trackingTimeText.setTextColor(holder.timeColors);
			holder.imageView1.setImageResource(R.drawable.icon_halfway);
		}
		return convertView;
	}

	/**
	 * statusColors and timeColors hold each row's original ColorStateList, taken once when the row
	 * is inflated.
	 */
	private class ViewHolder {
		private TextView trackingStatusText, trackingTimeText;
		private ColorStateList statusColors, timeColors;
		public ImageView imageView1;
		public View view1;
	}
}
