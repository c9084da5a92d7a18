package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.NoticeEntity;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * @ClassName: PropertyNoticeAdapter
 * @Description: 物业信息-通告 Adapter
 * 
 */
public class PropertyNoticeAdapter extends BaseAdapter {

	private ArrayList<NoticeEntity> list;
	private Context context;

	/**
	 * Keeps the caller's list itself. setData appends to it, so the caller's list grows too.
	 */
	public PropertyNoticeAdapter(Context context, ArrayList<NoticeEntity> list) {
		this.context = context;
		this.list = list;
	}

	// 刷新数据
	public void setData(ArrayList<NoticeEntity> list) {
		// Null or empty input is ignored, and new items are appended rather than replacing the
		// list, which suits paging.
		if (!ListUtils.isEmpty(list)) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ziizaa_property_info_list_item, parent, false);
			holder.titleTxt = (TextView) convertView
					.findViewById(R.id.ziizaa_property_info_title_txt);
			holder.timeTxt = (TextView) convertView
					.findViewById(R.id.ziizaa_property_info_time);
			holder.newImage = (ImageView) convertView
					.findViewById(R.id.ziizaa_property_info_notice_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NoticeEntity entity = list.get(position);
		String title = entity.title;
		String isNew = entity.isread;
		// An isread of "0" marks an unread notice and shows the new badge. Any other value, or
		// none, hides it.
		if (!StringUtils.isEmpty(isNew) && isNew.equals("0")) {
			holder.newImage.setVisibility(View.VISIBLE);
		} else {
			holder.newImage.setVisibility(View.GONE);
		}

		String time = entity.start_time;

		// start_time must be a numeric string, because Long.parseLong throws on anything else.
		if (!StringUtils.isEmpty(time)) {
			String strTime = DateTimeUtil.getStrTime(Long.parseLong(time),
					"yyyy-MM-dd");
			holder.timeTxt.setText(strTime);
		}
		holder.titleTxt.setText(StringUtils.getNoEmpty(title));
		return convertView;
	}

	private static class ViewHolder {
		TextView titleTxt;
		TextView timeTxt;
		ImageView newImage;
	}

}
