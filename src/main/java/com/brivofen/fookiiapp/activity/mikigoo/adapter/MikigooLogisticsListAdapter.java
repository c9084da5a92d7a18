/*
 * Shows an order's shipments in an ExpandableListView: each group is one shipment labeled with its
 * waybill number, and its children are the goods in that shipment, each with image, name and
 * "price x quantity". The constructor registers onGroupClickListener on the given list view, so
 * tapping a shipment header calls the activity's steptoLogisticsdetails with that express code.
 * The listener returns true, which consumes the tap, so headers do not expand or collapse by
 * tapping.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingListEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomExpandableListView;

import java.util.ArrayList;

public class MikigooLogisticsListAdapter extends BaseExpandableListAdapter {

	/**
	 * May be null; the group click listener is registered only when a list view is passed in.
	 */
	private CustomExpandableListView mExpandableListView;
	private MikigooLogisticsTrackingActivity activity;
	private LayoutInflater inflater;
	/**
	 * Backing data for all groups; a null list gives zero groups, but every other accessor assumes
	 * it is non-null.
	 */
	private  ArrayList<MikigooLogisticsTrackingListEntity> LogisticsTrackingEntityList=null;
	ArrayList<GoodsEntity> childList;
    public MikigooLogisticsListAdapter(MikigooLogisticsTrackingActivity activity,CustomExpandableListView mExpandableListView,ArrayList<MikigooLogisticsTrackingListEntity> mikigooLogisticsTrackingEntityArrayList) {
    	this.activity = activity;
    	this.mExpandableListView =mExpandableListView;
    	LogisticsTrackingEntityList=mikigooLogisticsTrackingEntityArrayList;
    	if(mExpandableListView!=null){
    		// Field initializers run before the constructor body, so onGroupClickListener is
    		// already created here even though it is declared further down.
    		this.mExpandableListView.setOnGroupClickListener(onGroupClickListener);
    	}
    	this.inflater = activity.getLayoutInflater();
  	}
    
    @Override
	public int getGroupCount() {
		return LogisticsTrackingEntityList == null ? 0 : LogisticsTrackingEntityList.size();
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// A shipment whose goods list is null shows no children instead of failing.
		childList=LogisticsTrackingEntityList.get(groupPosition).getGoodsEntities();
		return childList == null ? 0 :childList.size();
	}
	@Override
	public Object getGroup(int groupPosition) {
		return LogisticsTrackingEntityList.get(groupPosition);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return  LogisticsTrackingEntityList.get(groupPosition).getGoodsEntities().get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		ViewHolder holder;  
        if (convertView == null) {  
            convertView = inflater.inflate(R.layout.mikigoologistics_parent_item, null); 
            holder = new ViewHolder();  
            holder.yundannum = (TextView) convertView.findViewById(R.id.mikigoologistics_parent_item_yundannum);
            convertView.setTag(holder);  
        } else {  
            holder = (ViewHolder) convertView.getTag();  
        } 
        MikigooLogisticsTrackingListEntity entity = (MikigooLogisticsTrackingListEntity) getGroup(groupPosition);
		// The label is the fixed prefix plus the express code, e.g. code "SF123" gives
		// "运单号:SF123".
		String yundanno="运单号:"+entity.getExpress_code();
		holder.yundannum.setText(StringUtils.isEmpty(yundanno) ? "" : yundanno); 
		return convertView;
	}
	@Override
	  public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mikigoologistics_child_goods_item, null);
            holder.goodsname=(TextView)convertView.findViewById(R.id.mikigoologistics_child_item_goods_name_text);
            holder.goodsprisenum=(TextView)convertView.findViewById(R.id.mikigoologistics_child_item__attr_text);
            holder.goodsimg=(ImageView)convertView.findViewById(R.id.mikigoologistics_child_item_goods_imageview);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the goods entry straight from the backing list, the same item getChild returns.
        GoodsEntity entity=LogisticsTrackingEntityList.get(groupPosition).getGoodsEntities().get(childPosition);
        holder.goodsname.setText(entity.product_name);
        // Plain string concatenation, so price "12.5" and number "2" show as "12.5x2" with no
        // currency sign or formatting.
        holder.goodsprisenum.setText(entity.product_price+"x"+entity.product_number);
        String goodsImageUrl = entity.product_img;
		ImageLoader.getImageLoader().showNetImage(goodsImageUrl, holder.goodsimg);
        return convertView;
	}
	
	//运单点击监听，跳转物流详情
	ExpandableListView.OnGroupClickListener onGroupClickListener=new ExpandableListView.OnGroupClickListener() {
		
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			ArrayList<GoodsEntity> list=LogisticsTrackingEntityList.get(groupPosition).getGoodsEntities();
			activity.steptoLogisticsdetails(LogisticsTrackingEntityList.get(groupPosition).getExpress_code());
			return true;
		}
	};
  
	/**
	 * Children are not selectable; only shipment headers react to taps, through
	 * onGroupClickListener.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Shared by group and child rows: group rows fill only yundannum, while child rows fill the
	 * goods name, price text and image.
	 */
	protected static class ViewHolder {  
        private TextView yundannum,goodsname,goodsprisenum;  
        private ImageView goodsimg;  
	}
}
