/*
 * Shows a list of AddressEntity addresses, each with name, contact, ID details and buttons to edit
 * the identity, edit the address or delete it. getView fills a recycled row through a ButterKnife
 * ViewHolder and gives each button a fresh OnButtonClickListener, which forwards the action to the
 * single AddressItemClickListener set by the caller; delete first asks for confirmation in a
 * PubAlert dialog. initConfig sets isMikigooBuy and defaultAddressId, which decide whether rows
 * can be selected and which position shows the selection mark. That mark is read from checkboxMap,
 * which is keyed by position and reflects the list as it stood when inteCheckboxMap last ran.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;
import java.util.HashMap;

public class PayAddressAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<AddressEntity> list;
	private Dialog dialog;
	/**
	 * When true, rows get the pressable background, the selection mark and a body click; it stays
	 * false until initConfig sets it.
	 */
	private boolean isMikigooBuy;
	/**
	 * Compared as text with each entity's address_id; null until initConfig runs.
	 */
	private String defaultAddressId;

	// 记录每一项是否为选中的默认地址
	public HashMap<Integer, Boolean> checkboxMap = new HashMap<Integer, Boolean>();

	AddressItemClickListener addressItemClickListener;

	public PayAddressAdapter(Context context, ArrayList<AddressEntity> list) {
		this.context = context;
		this.list = list;
		// defaultAddressId is still null here; initConfig builds the map again once a default id
		// is supplied.
		inteCheckboxMap();

	}

	/**
	 * Rebuilds checkboxMap, so the selection mark follows the new default. A null or empty id is
	 * stored as "".
	 */
	public void initConfig(boolean isMikigooBuy, String defaultAddressId) {
		this.isMikigooBuy = isMikigooBuy;
		this.defaultAddressId = StringUtils.isEmpty(defaultAddressId) ? "" : defaultAddressId;
		inteCheckboxMap();
	}

	/**
	 * Maps each list position to whether that entry's address_id, as text, equals
	 * defaultAddressId. For example, with defaultAddressId "42" and ids 7, 42, 9 the map becomes
	 * {0=false, 1=true, 2=false}. A new map object is assigned rather than the old one cleared, so
	 * anyone holding the old public map keeps its earlier contents.
	 */
	public void inteCheckboxMap() {
		checkboxMap = new HashMap<Integer, Boolean>();
		int size = getCount();
		for (int i = 0; i < size; i++) {
			AddressEntity entity = list.get(i);
			boolean boolen = StringUtils.isEquals(defaultAddressId, entity.address_id + "");
			checkboxMap.put(i, boolen);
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

	public ArrayList<AddressEntity> getAddressList() {
		return list;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.property_receiver_addresses, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only the first row shows the top divider; the else branch is needed because a recycled
		// view may have been row 0 before.
		if (position == 0) {
			holder.lineView.setVisibility(View.VISIBLE);
		} else {
			holder.lineView.setVisibility(View.GONE);
		}

		AddressEntity entity = (AddressEntity) getItem(position);
		String address = entity.address;
		String userName = entity.username;
		String mobile = entity.mobile;
		String tel = entity.tel;
		String cardNo = entity.cardno;
		String type = entity.idtype;
		int isDefault = entity.is_default;

		// An is_default of 0 hides the default badge and any other value shows it; INVISIBLE keeps
		// the badge's space, so rows stay aligned.
		if (isDefault == 0) {
			holder.defaultImg.setVisibility(View.INVISIBLE);
		} else {
			holder.defaultImg.setVisibility(View.VISIBLE);
		}

		holder.nameText.setText(StringUtils.getNoEmpty(userName));
		holder.typeTxt.setText(StringUtils.getNoEmpty(type));
		holder.numberTxt.setText(StringUtils.getNoEmpty(cardNo));

		// Falls back to tel only when mobile is empty and tel is not; with mobile "" and tel
		// "5551234" the row shows 5551234, and if both are empty mobile is passed on.
		String contact = mobile;
		if (StringUtils.isEmpty(mobile)) {
			if (!StringUtils.isEmpty(tel)) {
				contact = tel;

			}
		}

		holder.mobileTxt.setText(StringUtils.getNoEmpty(contact));

		if (isMikigooBuy) {
			convertView.setBackgroundResource(R.drawable.list_item_white_grey_bg);

			// A position missing from the map counts as not selected, so no mark is shown for it.
			if (checkboxMap != null && checkboxMap.containsKey(position) && checkboxMap.get(position)) {
				holder.imageView.setVisibility(View.VISIBLE);
			} else {
				holder.imageView.setVisibility(View.INVISIBLE);
			}

		}
		holder.addressText.setText(StringUtils.getNoEmpty(address));
		// New listeners are made on every bind, so a recycled row never keeps the position and
		// entity of the row it showed before.
		holder.editImage.setOnClickListener(new OnButtonClickListener(0, position, entity));// 编辑身份
		holder.modifyImage.setOnClickListener(new OnButtonClickListener(1, position, entity));// 编辑地址
		holder.deleteImage.setOnClickListener(new OnButtonClickListener(2, position, entity));// 删除地址

		if (isMikigooBuy) {
			holder.bodyLayout.setOnClickListener(new OnButtonClickListener(3, position, entity));// 点击地址
		}

		return convertView;
	}

	/**
	 * Looks the entry up by index and removes it by object; a null entry is left in place.
	 * checkboxMap is not rebuilt here.
	 */
	public void removeAddress(int position) {

		AddressEntity entity = list.get(position);
		if (entity != null) {

			list.remove(entity);
		}

	}

	public void setOnAddressItemClickListener(AddressItemClickListener addressItemClickListener) {
		this.addressItemClickListener = addressItemClickListener;
	}

	public interface AddressItemClickListener {
		/**
		 * 修改地址
		 * 
		 * @param position
		 * @param entity
		 */
		public void clickEditAddressBtn(int position, AddressEntity entity);

		/**
		 * 删除地址
		 * 
		 * @param position
		 * @param entity
		 */
		public void clickDeleteAddressBtn(int position, AddressEntity entity);
		
		/**
		 * 编辑身份
		 * @param position
		 * @param entity
		 */
		public void clickEditIndentityBtn(int position, AddressEntity entity);

		/**
		 * 点击地址
		 * 
		 * @param entity
		 */
		public void clickAddressItem(AddressEntity entity);

	}

	protected static class ViewHolder {
		@Bind(R.id.property_receiver_address_item_name)
		TextView nameText;
		@Bind(R.id.property_receiver_address_item_text)
		TextView addressText;
		@Bind(R.id.property_receiver_address_delete_button)
		ImageView deleteImage;
		@Bind(R.id.property_receiver_address_item_tel)
		TextView mobileTxt;
		@Bind(R.id.property_receiver_address_modify_button)
		ImageView modifyImage;
		@Bind(R.id.property_receiver_address_default_img)
		ImageView defaultImg;
		@Bind(R.id.property_receiver_address_top_line)
		View lineView;
		@Bind(R.id.property_receiver_address_view_layout)
		LinearLayout bodyLayout;
		@Bind(R.id.property_receiver_address_item_img)
		ImageView imageView;
		@Bind(R.id.property_receiver_address_number_txt)
		TextView numberTxt;
		@Bind(R.id.property_receiver_address_type_txt)
		TextView typeTxt;
		@Bind(R.id.property_receiver_address_edit_button)
		ImageView editImage;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 地址列表按钮监听 action 0编辑身份 1编辑地址 2删除 3点击地址
	 */
	class OnButtonClickListener implements View.OnClickListener {

		private int position;
		private int action;
		private AddressEntity entity;

		public OnButtonClickListener(int action, int pos, AddressEntity entity) {
			this.position = pos;
			this.action = action;
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {

			// Nothing runs while no listener is set, or when Constant.isFastDoubleClick() returns
			// true.
			if (addressItemClickListener == null || Constant.isFastDoubleClick()) {

				return;
			}

			if (action == 0) {

				addressItemClickListener.clickEditIndentityBtn(position, entity);
			} else if (action == 1) {

				addressItemClickListener.clickEditAddressBtn(position, entity);
			} else if (action == 2) {
				// Delete is not forwarded straight away: clickDeleteAddressBtn runs only from the
				// click handler passed to PubAlert.showExitAlert. That handler then dismisses the
				// adapter's dialog field, which holds the most recently shown dialog.
				dialog = PubAlert.showExitAlert(context, "提醒", "确定要删除收货地址吗？", "确定", "取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addressItemClickListener.clickDeleteAddressBtn(position, entity);
						if (dialog != null) {
							dialog.dismiss();
						}

					}
				});
			} else if (action == 3) {

				addressItemClickListener.clickAddressItem(entity);

			}
		}

	}
}
