/*
 * Shows paid property-fee records grouped by year, each row holding a year label and a nested list
 * of payment entries that is built by hand into a LinearLayout. getView reuses the row's holder,
 * then addChildView clears that layout and inflates one entry per detail record, with the total
 * rendered to two decimals. Tapping an entry joins the row_id values of its fee list with commas
 * and starts PropertyFeeDetailActivity with that string in the "feeIds" extra.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeDetailActivity;
import com.brivofen.fookiiapp.entity.PropertyFeeEntity;
import com.brivofen.fookiiapp.entity.PropertyPaidDetailEntity;
import com.brivofen.fookiiapp.entity.PropertyPaidYearEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * 物业缴费记录adapter
 */
public class PropertyFeeRecordAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PropertyPaidYearEntity> paidYearList;
	/**
	 * Shared by getView and addChildView, so every inflation uses the context passed to the
	 * constructor.
	 */
	LayoutInflater inflater;

	public PropertyFeeRecordAdapter(Context context,
			ArrayList<PropertyPaidYearEntity> paidYearList) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.paidYearList = paidYearList;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(paidYearList);
	}

	@Override
	public Object getItem(int position) {
		return paidYearList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row views are recycled: the holder is created only with a fresh view and is afterwards
		// read back from the view's tag.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.property_fee_record_item, null);
			holder.yearTxt = (TextView) convertView
					.findViewById(R.id.property_fee_record_item_year_txt);
			holder.childLayout = (LinearLayout) convertView
					.findViewById(R.id.property_fee_record_item_child_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PropertyPaidYearEntity bean = (PropertyPaidYearEntity) getItem(position);
		String year = bean.year;
		// Appends the year character to the raw year string, so a null year shows as "null"
		// followed by that character.
		holder.yearTxt.setText(year + "年");
		// Set on every bind, so a recycled row never keeps an earlier visibility state.
		holder.yearTxt.setVisibility(View.VISIBLE);
		addChildView(holder.childLayout, bean.data);
		return convertView;
	}

	/**
	 * Compares the decimal string of the current calendar year with the given string as text, so
	 * an empty or null year gives false and a padded value such as " 2000" never matches.
	 */
	private boolean isThisYear(String year) {
		Time time = new Time();
		time.setToNow();
		int thisYear = time.year;
		if (StringUtils.isEmpty(year)) {
			return false;
		} else {
			return TextUtils.equals(String.valueOf(thisYear), year);
		}
	}

	private void addChildView(LinearLayout childLayout,
			ArrayList<PropertyPaidDetailEntity> paidDetailList) {
		// Needed because recycled rows still hold the previous year's entries, and without it
		// entries would pile up on each scroll.
		childLayout.removeAllViews();
		int size = ListUtils.getSize(paidDetailList);
		for (int i = 0; i < size; i++) {
			// Each entry is inflated afresh with no reuse, so the cost of a bind grows with the
			// number of payments in that year.
			View view = inflater.inflate(
					R.layout.property_fee_record_child_item, null);
			TextView titleTxt = (TextView) view
					.findViewById(R.id.property_fee_record_child_title_txt);
			TextView timeTxt = (TextView) view
					.findViewById(R.id.property_fee_record_child_time_txt);
			TextView paidTxt = (TextView) view
					.findViewById(R.id.property_fee_record_child_paid_txt);
			PropertyPaidDetailEntity detailBean = paidDetailList.get(i);
			String title = detailBean.getTitle();
			String time = detailBean.getCollect_time();
			String paidFee = detailBean.getTotal();

			// Each listener keeps its own detail bean, so a tap opens the fees of that entry and
			// not of the last one built.
			view.setOnClickListener(new ChildViewClick(detailBean));

			titleTxt.setText(title);
			timeTxt.setText(time);
			paidTxt.setText("￥" + format(paidFee));
			childLayout.addView(view);
		}
	}

	/**
	 * Parses the text as a double and renders it with exactly two decimals using DecimalFormat's
	 * default half-even rounding, so "12.5" gives "12.50" and "3" gives "3.00". Text that fails to
	 * parse leaves the "0.00" default.
	 */
	private String format(String num) {
		String s = "0.00";
		try {
			double data = Double.parseDouble(num);
			NumberFormat mFormat = new DecimalFormat("0.00");
			s = mFormat.format(data);
		} catch (NumberFormatException e) {

		}
		return s;
	}

	class ChildViewClick implements View.OnClickListener {
		PropertyPaidDetailEntity detailBean;

		public ChildViewClick(PropertyPaidDetailEntity detailBean) {
			this.detailBean = detailBean;
		}

		@Override
		public void onClick(View v) {
			String rowIds = getRowIds(detailBean.getFee_list());
			Intent intent = new Intent(context, PropertyFeeDetailActivity.class);
			intent.putExtra("feeIds", rowIds);
			context.startActivity(intent);
		}

	}

	/**
	 * Puts a comma before every id and then drops the first character, so ids 7 and 9 give ",7,9"
	 * and then "7,9". An empty or zero-size list gives "".
	 */
	private String getRowIds(ArrayList<PropertyFeeEntity> propertyFeeList) {
		int size = ListUtils.getSize(propertyFeeList);
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < size; i++) {
			sb.append(",").append(propertyFeeList.get(i).row_id);
		}
		return sb.length() == 0 ? "" : sb.substring(1);
	}

	static class ViewHolder {
		TextView yearTxt;
		LinearLayout childLayout;
	}

}
