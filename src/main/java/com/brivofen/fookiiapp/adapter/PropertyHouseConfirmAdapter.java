/*
 * Lists suggested houses for the user to confirm. A row whose is_deal is "0" shows confirm and
 * correction buttons, and any other value shows a confirmed icon instead. Button taps are passed
 * back to PropertyHouseConfirmActivity with the row position and entity. updateHouseStatu and
 * deleteErrorHouse change the shared list in place, save the whole list under "recommendHouseInfo"
 * and refresh the view.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyHouseConfirmAdapter extends BaseAdapter {
	PropertyHouseConfirmActivity activity;
	ArrayList<BindHouseEntity> corpList;
	LayoutInflater inflater;

	public PropertyHouseConfirmAdapter(PropertyHouseConfirmActivity activity,
			ArrayList<BindHouseEntity> corpList) {
		this.activity = activity;
		this.corpList = corpList;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * 返回未确认房屋的个数
	 */

	public int getConfirmIndex() {
		// Counts rows whose is_deal is exactly "0". For example, "0", "1", "0" gives 2. Each
		// is_deal must be non-null, since equals is called on it.
		int index = 0;
		int size = getCount();
		for (int i = 0; i < size; i++) {
			BindHouseEntity bean = corpList.get(i);
			String isDeal = bean.getIs_deal();
			if (isDeal.equals("0")) {
				index++;
			}
		}
		return index;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(corpList);
	}

	@Override
	public Object getItem(int position) {
		return corpList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.zj_property_house_confirm_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BindHouseEntity houseBean = (BindHouseEntity) getItem(position);
		String address = houseBean.getAddress();
		String isDeal = houseBean.getIs_deal();
		holder.addressTxt.setText(StringUtils.getNoEmpty(address));
		// Decides the row's state; both branches set all three views, so recycled rows never mix
		// the two states.
		if (isDeal.equals("0")) {
			holder.confirmBtnLayout.setVisibility(View.VISIBLE);
			holder.line.setVisibility(View.VISIBLE);
			holder.confirmImg.setVisibility(View.GONE);
		} else {
			holder.confirmBtnLayout.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			holder.confirmImg.setVisibility(View.VISIBLE);
		}
		// New listeners are made on every bind, so a recycled row's buttons always carry the
		// current position and bean.
		holder.confirmBtn
				.setOnClickListener(new BtnClickListener(0, position, houseBean));
		holder.errorConfirmBtn.setOnClickListener(new BtnClickListener(1,
				position, houseBean));
		return convertView;
	}

	/**
	 * 确认住户之后修改列表状态
	 */
	public void updateHouseStatu(int i) {
		// Marking the house as "1" makes the next getView show the confirmed icon instead of the
		// buttons.
		BindHouseEntity houseBean = corpList.get(i);
		houseBean.setIs_deal("1");
		// The whole list is saved after each change, under the same key deleteErrorHouse uses.
		SharedpreferencesUtil.putObject("recommendHouseInfo", corpList);
		notifyDataSetChanged();

	}

	public void deleteErrorHouse(int position) {
		// Removing a row shifts every later position down by one. Listeners made before the
		// refresh still hold the old positions until notifyDataSetChanged rebinds the rows.
		corpList.remove(position);
		SharedpreferencesUtil.putObject("recommendHouseInfo", corpList);
		notifyDataSetChanged();
	}

	static class ViewHolder {
		@Bind(R.id.zj_property_house_confirm_address_txt)
		TextView addressTxt;
		@Bind(R.id.zj_property_house_confirm_btn)
		Button confirmBtn;
		@Bind(R.id.zj_property_house_error_confirm_btn)
		Button errorConfirmBtn;
		@Bind(R.id.zj_property_house_confirm_btn_layout)
		RelativeLayout confirmBtnLayout;
		@Bind(R.id.zj_property_house_confirm_img)
		ImageView confirmImg;
		@Bind(R.id.zj_property_house_confirm_line)
		View line;

		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

	/**
	 * 获取当前列表长度
	 */
	public int getCurList() {
		return ListUtils.getSize(corpList);
	}

	class BtnClickListener implements View.OnClickListener {
		/**
		 * 0 sends the tap to confirmHouseBtn, and any other value sends it to
		 * errorCorrectionClick.
		 */
		int action;
		int position;
		BindHouseEntity houseBean;

		public BtnClickListener(int action, int position,
				BindHouseEntity houseBean) {
			this.action = action;
			this.position = position;
			this.houseBean = houseBean;
		}

		@Override
		public void onClick(View v) {
			if (action == 0) {
				// 确认状态按钮
				activity.confirmHouseBtn(position, houseBean);
			} else {
				// 纠错
				activity.errorCorrectionClick(position, houseBean);
			}
		}

	}

}
