/*
 * Shows items of mixed types as centered white text rows, choosing each row's label from the
 * item's runtime type.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.OwnerCircleTypeEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PopAdapter extends BaseAdapter {

	private ArrayList<?> list;
	private android.content.Context context;

	public PopAdapter(Context context, ArrayList<?> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = null;

		// Styling is applied only when a row is first inflated, and the TextView itself is kept as
		// the tag, so recycled rows keep both.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_item, null);
			text = (TextView) convertView.findViewById(R.id.pop_list_item_text);
			text.setTextColor(context.getResources().getColor(R.color.white));
			// The single-argument setTextSize is measured in scaled pixels, so 20 follows the
			// user's font-size setting.
			text.setTextSize(20);
			text.setGravity(Gravity.CENTER);
			convertView.setTag(text);
		} else {
			text = (TextView) convertView.getTag();
		}

		String name = "";
		Object entity = getItem(position);
		// Types are checked in this order: TypeEntity uses getName, a HashMap uses its "state"
		// value, OwnerCircleTypeEntity uses getType_name, and anything else uses toString.
		if (entity instanceof TypeEntity) {

			TypeEntity typeEntity = (TypeEntity) getItem(position);
			name = typeEntity.getName();

		} else if (entity instanceof HashMap) {
			// The map's value type is unchecked, so a value under "state" that is not a String
			// fails the cast on the next line, and a missing key gives null to getNoEmpty.
			HashMap<String, String> map = (HashMap<String, String>) getItem(position);
			name = map.get("state");

		} else if (entity instanceof OwnerCircleTypeEntity) {
			OwnerCircleTypeEntity typeEntity = (OwnerCircleTypeEntity) entity;
			name = typeEntity.getType_name();

		} else {
			name = getItem(position).toString();
		}

		text.setText(StringUtils.getNoEmpty(name));
		return convertView;
	}

}
