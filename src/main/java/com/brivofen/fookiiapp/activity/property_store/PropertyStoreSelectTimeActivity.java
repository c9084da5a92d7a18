/*
 * Lets the user pick a delivery time and returns it to the caller. Day entries arrive in the
 * "hoursList" extra. The first two label the left and right buttons and supply the hour frames
 * shown in the left list. Picking an hour fills the right list with that hour's period strings.
 * Tapping a period sends back the time label, the day timestamp, the hour and the period, then
 * closes the page. The button clicks and list clicks share the isLeftBtn, date, hour and peroid
 * fields, and both adapters are created only in initData.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.entity.StoreHoursEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**送货时间选择Activity
 * @ClassName:PropertyStoreSelectTimeActivity
 */
public class PropertyStoreSelectTimeActivity extends BaseActivity{
	
	/**
	 * Index 0 backs the left day button and index 1 backs the right one.
	 */
	private ArrayList<StoreHoursEntity> hoursList;

	@Bind(R.id.property_store_select_time_left_btn) Button leftBtn;
	@Bind(R.id.property_store_select_time_right_btn) Button rightBtn;
	
	@Bind(R.id.property_store_select_time_left_list) ListView leftList;
	@Bind(R.id.property_store_select_time_right_list) ListView rightList;
	
	/**
	 * Tracks which day button is active. The button handlers check it before reloading, so tapping
	 * the day that is already active keeps the current selection.
	 */
	private boolean isLeftBtn = true;
	
	private LeftListAdapter leftAdapter;
	private RightListAdapter rightAdapter;
	
	/**
	 * hour, date and peroid hold the current pick and go into the result intent; date is the
	 * active day's timestamp.
	 */
	private String hour = "";
	private String date = "";
	private String peroid = "";
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.property_store_time_select_layout);
		}

		@Override
		protected void findView() {
			ButterKnife.bind(this);
		}

		@Override
		protected void initData() {
			// A non-empty list must hold at least two entries, because both get(0) and get(1) are
			// read below.
			hoursList = (ArrayList<StoreHoursEntity>) getIntent().getSerializableExtra("hoursList");
			if(!ListUtils.isEmpty(hoursList)){
				StoreHoursEntity hoursBean = hoursList.get(0);
				String today = hoursBean.getDate();
				date = hoursBean.getTimestamp();
				leftBtn.setText(today);
				String tomorrow = hoursList.get(1).getDate();
				rightBtn.setText(tomorrow);
				// Only the first day's frames go through PropertyStoreDao.spitTimeByCurr with that
				// day's timestamp; rightBtnClick shows the second day's list as stored.
				ArrayList<TimeFrameEntity> newFrameTimeList = PropertyStoreDao.spitTimeByCurr(hoursBean.getList(), date);
				if(!ListUtils.isEmpty(newFrameTimeList)){
					hour = newFrameTimeList.get(0).getHour();
					// Row 0 starts highlighted and its periods fill the right list, so a period
					// can be picked without first tapping an hour.
					leftAdapter = new LeftListAdapter(newFrameTimeList, 0);
					leftList.setAdapter(leftAdapter);
					rightAdapter = new RightListAdapter(newFrameTimeList.get(0).getPeriod());
					rightList.setAdapter(rightAdapter);
				}else{
					// With no frames, both adapters still exist but are empty, so later updates
					// and clicks find non-null adapters.
					leftAdapter = new LeftListAdapter(null, 0);
					leftList.setAdapter(leftAdapter);
					rightAdapter = new RightListAdapter(null);
					rightList.setAdapter(rightAdapter);
				}
			}
		}

		@Override
		protected void setListener() {
		}
		
		/**
		 * Swaps in one day's hour frames, resets the highlight to row 0, and shows that row's
		 * periods, or clears the right list when there are none. The button handlers only reach
		 * this when hoursList holds the needed entry, which is also when initData created both
		 * adapters.
		 */
		private void initDateListView(ArrayList<TimeFrameEntity> beanList){
			leftAdapter.updateData(beanList);
			leftAdapter.setSelectItem(0);
			if(!ListUtils.isEmpty(beanList)){
				hour = beanList.get(0).getHour();
				rightAdapter.updateDatas(beanList.get(0).getPeriod());
			}else{
				rightAdapter.updateDatas(null);
			}
		}
		
		@OnClick(R.id.property_store_select_time_left_btn) public void leftBtnClick(View v){
			leftBtn.setBackgroundResource(R.drawable.light_blue_radius_bg);
			// Setting the background resource to 0 removes the highlight drawable from the other
			// button.
			rightBtn.setBackgroundResource(0);
			leftBtn.setTextColor(getResources().getColor(R.color.white));
			rightBtn.setTextColor(getResources().getColor(R.color.order_main_color));
			// Reloads only when switching over from the right day; the first day's frames are
			// filtered again through spitTimeByCurr.
			if(!isLeftBtn && !ListUtils.isEmpty(hoursList)){
				StoreHoursEntity leftBean = hoursList.get(0);
				date = leftBean.getTimestamp();
				initDateListView(PropertyStoreDao.spitTimeByCurr(leftBean.getList(), date));
			}
			isLeftBtn = true;
		}
		
		@OnClick(R.id.property_store_select_time_right_btn) public void rightBtnClick(View v){
			leftBtn.setBackgroundResource(0);
			rightBtn.setBackgroundResource(R.drawable.light_blue_radius_bg);
			leftBtn.setTextColor(getResources().getColor(R.color.order_main_color));
			rightBtn.setTextColor(getResources().getColor(R.color.white));
			// The size check guards the get(1) below.
			if(isLeftBtn && ListUtils.getSize(hoursList) > 1){
				StoreHoursEntity rightBean = hoursList.get(1);
				date = rightBean.getTimestamp();
				initDateListView(rightBean.getList());
			}
			isLeftBtn = false;
		}
		
		@OnItemClick(R.id.property_store_select_time_left_list) public void leftListItemClick(AdapterView<?> parent, View view, int position, long id){
			// Tapping the row that is already highlighted still updates hour, but skips the redraw
			// and the right-list reload.
			TimeFrameEntity bean = (TimeFrameEntity) parent.getItemAtPosition(position);
			hour = bean.getHour();
			if (null != leftAdapter) {
				int index = leftAdapter.getSelectPosition();
				if (index != position) {
					leftAdapter.setSelectItem(position);
					if (null != rightAdapter) {
						rightAdapter.updateDatas(bean.getPeriod());
					}
				}
			}
		}
		
		@OnItemClick(R.id.property_store_select_time_right_list) public void rightListItemClick(AdapterView<?> parent, View view, int position, long id){
			// The tapped period completes the choice, so the result is sent and the page closes
			// straight away.
			peroid = parent.getItemAtPosition(position).toString();
			Intent intent = new Intent();
			if(isLeftBtn){
				// The active button's label loses its first two characters, then two spaces and
				// the period are appended. For example, label "ab12" and period "9:00-10:00" give
				// "12  9:00-10:00".
				intent.putExtra("time", leftBtn.getText().toString().substring(2) + "  " + peroid);
			}else{
				intent.putExtra("time", rightBtn.getText().toString().substring(2) + "  " + peroid);
			}
			intent.putExtra("date", date);
			intent.putExtra("hour", hour);
			intent.putExtra("peroid", peroid);
			setResult(RESULT_OK, intent);
			finish();
		}
		
		/**
	     * 返回键监听
	     */
	    @Override
	    public boolean dispatchKeyEvent(KeyEvent event) {
	        // Only the first down event of the back key finishes the page, with no result set. The
	        // event still reaches super, so the default handling runs as well.
	        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
	            finish();
	        }
	        return super.dispatchKeyEvent(event);
	    }
	    
	    /**
	     * Hour-frame list for the selected day. selectItemIndex is the highlighted row and is set
	     * from the defaultIndex given to the constructor.
	     */
	    private class LeftListAdapter extends BaseAdapter{
	    	ArrayList<TimeFrameEntity> hoursList;
	    	
	    	private int selectItemIndex = -1;
	    	
	    	public LeftListAdapter(ArrayList<TimeFrameEntity> hoursList, int defaultIndex){
	    		this.hoursList = hoursList;
	    		this.selectItemIndex = defaultIndex;
	    	}

			@Override
			public int getCount() {
				// ListUtils.getSize is used instead of size() so the null list passed from
				// initData's empty branch can be counted.
				return ListUtils.getSize(hoursList);
			}

			@Override
			public Object getItem(int position) {
				return hoursList.get(position);
			}
			
			/**
			 * 设置列表项选择
			 * @param selectItem
			 */
			public void setSelectItem(int selectItem){
				selectItemIndex = selectItem;
				// notifyDataSetInvalidated makes the list redraw its rows, so both the old and the
				// new highlight are updated.
				this.notifyDataSetInvalidated();
			}
			
			/**更新数据*/
			public void updateData(ArrayList<TimeFrameEntity> beanList){
				if(ListUtils.isEmpty(this.hoursList)){
					hoursList = new ArrayList<TimeFrameEntity>();
				}
				// The adapter ends up holding beanList itself, which may be null or empty.
				this.hoursList = beanList;
				this.notifyDataSetChanged();
			}

			public int getSelectPosition(){
				return selectItemIndex;
			}
			
			
			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The row's TextView is kept in the view tag, so recycled rows skip findViewById.
				if(convertView == null){
					convertView = getLayoutInflater().inflate(R.layout.property_store_time_frame_item, parent, false);
					TextView textView = (TextView) convertView.findViewById(R.id.property_store_time_frame_item_txt);
					convertView.setTag(textView);
				}
				TextView timeText = (TextView) convertView.getTag();
				TimeFrameEntity bean = (TimeFrameEntity) getItem(position);
				timeText.setText(bean.getHour());
				// The selected row gets a white background and blue text; other rows get a
				// ghost-white background and the main order color.
				if (selectItemIndex == position) {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
					timeText.setTextColor(getResources().getColor(R.color.property_info_title_blue));
				} else {  
					convertView.setBackgroundColor(getResources().getColor(R.color.white_ghost));
					timeText.setTextColor(getResources().getColor(R.color.order_main_color));
				}
				return convertView;
			}
	    }
	    
	    /**
	     * Period strings for the highlighted hour. Each row shows one string, and tapping it ends
	     * the page.
	     */
	    private class RightListAdapter extends BaseAdapter{
	    	ArrayList<String> timeFrameList;

			public RightListAdapter(ArrayList<String> timeFrameList){
				this.timeFrameList = timeFrameList;
			}
			
			@Override
			public int getCount() {
				return ListUtils.getSize(timeFrameList);
			}

			@Override
			public Object getItem(int position) {
				return timeFrameList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}
			
			public void updateDatas(ArrayList<String> timeFrameList){
				if(ListUtils.isEmpty(this.timeFrameList)){
					this.timeFrameList = new ArrayList<String>();
				}
				// As in LeftListAdapter, the passed list replaces the old one outright and may be
				// null.
				this.timeFrameList = timeFrameList;
				this.notifyDataSetChanged();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// ViewHolder caches the row's TextView. Rows here are inflated without a parent,
				// unlike the left list.
				ViewHolder holder = null;
				if(convertView == null){
					holder = new ViewHolder();
					convertView = getLayoutInflater().inflate(R.layout.property_store_time_frame_item, null);
					holder.textView = (TextView) convertView.findViewById(R.id.property_store_time_frame_item_txt);
					
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder) convertView.getTag();
				}
				String name =  (String) this.getItem(position);
				holder.textView.setText(name);
				return convertView;
			}
			
			private class ViewHolder{
				TextView textView;
			}
	    	
	    }
}
