/*
 * Supplies the function tiles of the property home page. The constructor takes the permission list
 * from the entity, falling back to an empty list. Only when flag is 0 does it build the tile array
 * through AccessLogic and copy the three badge flags; otherwise the array stays null and the
 * adapter shows nothing. getView sets each tile's icon and label and decides whether its notice
 * badge shows.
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
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.model.dao.AccessLogic;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/** 物业首页indexadapter
 */
public class PropertyHomePageAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * Only 0 fills corpFunctions and enables badges; any other value leaves the adapter empty.
	 */
	private int flag;
	private ArrayList<String> accessList;
	private PropertyFunctionEntity[] corpFunctions;
	/**
	 * A nonzero value shows the badge on the matching tile. All three flags stay 0 when the entity
	 * is null.
	 */
	private int noticeFlag;
	private int repairFlag;
	private int feeFlag;
	
	public PropertyHomePageAdapter(Context context,int flag,PropertyHomePageEntity entity){
		inflater = LayoutInflater.from(context);
		this.flag = flag;
		if(entity != null){
			accessList = entity.purview;
		}
		// Makes sure AccessLogic always gets a non-null list, even with a null entity or an empty
		// purview.
		if(ListUtils.isEmpty(accessList)){
			accessList = new ArrayList<String>();
		}
		if(flag == 0){
			corpFunctions = AccessLogic.getCorpFunctionsImgId(accessList);
			if(entity != null){
				noticeFlag = entity.notice_flag;
				
				repairFlag = entity.req_flag;
				
				feeFlag = entity.fee_flag;
			}
			
		}
		
	}
	
	
	
	@Override
	public int getCount() {
		// Null whenever flag was not 0, which gives a count of 0.
		return corpFunctions == null ? 0 : corpFunctions.length;
	}

	@Override
	public Object getItem(int position) {
		return corpFunctions[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			// Inflating against the parent without attaching it keeps the item layout's own layout
			// params.
			convertView = inflater.inflate(R.layout.zj_property_homepage_list_item,parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		PropertyFunctionEntity entity = corpFunctions[position];
		if(flag ==0){
			int textId = entity.textId;
			// Tiles are matched by their label resource. For example, the property_fee tile with
			// feeFlag 1 shows its badge only while canClick is true, and with canClick false it is
			// hidden.
			if(textId == R.string.convenience_info){
				if(noticeFlag != 0&& entity.canClick){
					holder.noticeImg.setVisibility(View.VISIBLE);
				}else{
					holder.noticeImg.setVisibility(View.GONE);
				}
			}else if(textId == R.string.complaint_repairs){
				if(repairFlag != 0&& entity.canClick){
					holder.noticeImg.setVisibility(View.VISIBLE);
				}else{
					holder.noticeImg.setVisibility(View.GONE);
				}
			}else if(textId == R.string.property_fee){
				if(feeFlag != 0&& entity.canClick){
					holder.noticeImg.setVisibility(View.VISIBLE);
				}else{
					holder.noticeImg.setVisibility(View.GONE);
				}
			}else{
				holder.noticeImg.setVisibility(View.GONE);
			}
			
		}else{
			holder.noticeImg.setVisibility(View.GONE);
		}
		holder.imageView.setImageResource(entity.imageId);
		holder.textView.setText(entity.textId);
		return convertView;
	}
	
	class ViewHolder{
		@Bind(R.id.property_home_page_item_image)
		ImageView imageView;
		@Bind(R.id.property_home_page_item_txt)
		TextView textView;
		@Bind(R.id.property_home_page_item_notice_img)
		ImageView noticeImg;
		
		public ViewHolder(View v){
			ButterKnife.bind(this, v);
		}
		
	}


	public int getFeeFlag() {
		return feeFlag;
	}



	public int getRepairFlag() {
		return repairFlag;
	}
	
	
	
}
