/*
 * Fills the rows of a ListView with search results and shows each result in one of two row styles.
 * getView inflates a row only when no recycled view is given, and caches its child views in a
 * ViewHolder stored as the row's tag. It then reads the SearchResultEntity at that position: type
 * "4" rows show the goods layout with name, price, sales, stock and image, and all other rows show
 * a title and description. getType turns the type code into the label shown on every row. getUrl
 * pulls the image address out of the entity's pic JSON string.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.SearchResultEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索列表adapter
 *
 */
public class ZiiSearchResultAdapter extends BaseAdapter{
	/**
	 * The list given to the constructor is kept by reference, not copied, so this adapter reads
	 * whatever it holds at call time.
	 */
	private  ArrayList<SearchResultEntity> searchList;
	private LayoutInflater inflater;
	
	public ZiiSearchResultAdapter(Context context, ArrayList<SearchResultEntity> searchList) {
		super();
		this.searchList = searchList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// getCount uses ListUtils.getSize, while getItem indexes the list directly.
		return ListUtils.getSize(searchList);
	}

	@Override
	public Object getItem(int position) {
		return searchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The findViewById lookups run once per inflated row; recycled rows get their views back
		// from the tag. Views for both layouts are looked up for every row because a recycled row
		// may later show either style.
		if(convertView==null){
			viewHolder=new ViewHolder();
			// With a null parent the inflater does not apply the layout params of the item
			// layout's root element.
			convertView=inflater.inflate(R.layout.homepage_search_result_list_item,null);
			viewHolder.titleText=(TextView)convertView.findViewById(R.id.homepage_search_result_list_title_text);
			viewHolder.descTxt=(TextView)convertView.findViewById(R.id.homepage_search_result_list_desc_text);
			viewHolder.typeTxt=(TextView)convertView.findViewById(R.id.homepage_search_result_list_type_text);
			viewHolder.commonLayout=(LinearLayout)convertView.findViewById(R.id.homepage_search_result_common_layout);
			viewHolder.propertyLayout=(LinearLayout)convertView.findViewById(R.id.homepage_search_result_property_layout);
			viewHolder.goodsTitleText=(TextView)convertView.findViewById(R.id.homepage_search_result_property_title_text);
			viewHolder.goodsImageTxt=(ImageView)convertView.findViewById(R.id.homepage_search_result_property_image);
			viewHolder.goodsPriceTxt=(TextView)convertView.findViewById(R.id.homepage_search_result_property_price_txt);
			viewHolder.sellNumTxt=(TextView)convertView.findViewById(R.id.homepage_search_result_property_num_txt);
			viewHolder.storageTxt=(TextView)convertView.findViewById(R.id.homepage_search_result_property_storage_txt);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		SearchResultEntity entity=(SearchResultEntity) getItem(position);
		String type=entity.getType();
		// Only the code "4" picks the goods layout; every other code, and an empty type, goes to
		// the common layout.
		if(!StringUtils.isEmpty(type) && type.equals("4")){//小区即送
			String goodsName=entity.getName();
			String sellNum=entity.getSell_num();
			String storage=entity.getStorage();
			String price=entity.getPrice();
			String pic=entity.getPic();
			String picUrl=getUrl(pic);
			viewHolder.goodsTitleText.setText(StringUtils.getNoEmpty(goodsName));
			// Empty values fall back so the labels never show a blank number, e.g. an empty price
			// shows "价格:￥0.00" and an empty sales count shows "销量:0 件".
			if(StringUtils.isEmpty(price)) price="0.00";
			viewHolder.goodsPriceTxt.setText("价格:￥"+price);
			if(StringUtils.isEmpty(sellNum)) sellNum="0";
			viewHolder.sellNumTxt.setText("销量:"+sellNum+" 件");
			if(StringUtils.isEmpty(storage)) storage="0";
			viewHolder.storageTxt.setText("库存:"+storage+" 件");
			// If pic is empty or can't be parsed, getUrl yields "" and that empty address is
			// passed to the image loader.
			ImageLoader.getImageLoader().showNetImage(picUrl, viewHolder.goodsImageTxt);
			// Both branches set the visibility of both layouts, because a recycled row may still
			// be showing the other style.
			viewHolder.commonLayout.setVisibility(View.GONE);
			viewHolder.propertyLayout.setVisibility(View.VISIBLE);
		}else{
			String title=entity.getName();
			String desc=entity.getDesc();
			viewHolder.titleText.setText(StringUtils.getNoEmpty(title));
			viewHolder.descTxt.setText(StringUtils.getNoEmpty(desc));
			viewHolder.commonLayout.setVisibility(View.VISIBLE);
			viewHolder.propertyLayout.setVisibility(View.GONE);
		}
		// The type label is set outside the branches so rows of either style show it.
		viewHolder.typeTxt.setText(getType(type));
		return convertView;
	}

	/**
	 * 根据type展示类型
	 * @param type
	 * @return
	 */
	private String getType(String type){
		// An empty type gives "", the codes "1" to "4" give their four fixed labels, and any other
		// non-empty code gives "其他", e.g. "7" gives "其他".
		String typeTxt="";
		if(StringUtils.isEmpty(type))return typeTxt;
		if(type.equals("1")){
			typeTxt="社区商圈";
		}else if(type.equals("2")){
			typeTxt="邻里买卖";
		}else if(type.equals("3")){
			typeTxt="新闻";
		}else if(type.equals("4")){
			typeTxt="小区即送";
		}else{
			typeTxt="其他";
		}
		return typeTxt;
	}
	
	/**
	 * 解析返回的json
	 * @param result
	 * @return
	 */
	private String getUrl(String result){
		String url="";
		// Empty input returns "" without trying to parse it.
		if(StringUtils.isEmpty(result)) return url;
		try {
			// pic is expected to hold a JSON object such as {"value": ...}; its "value" entry is
			// the address.
			JSONObject jsonObject=new JSONObject(result);
			// A missing "value" key leaves url as "".
			if(jsonObject.has("value")){
				url=jsonObject.optString("value");
			}
		} catch (JSONException e) {
		}
		// A string that is not valid JSON ends up in the empty catch, and "" is returned.
		return url;
	}
	
	/**
	 * Holds the views of both row styles for one row view: titleText, descTxt and commonLayout for
	 * ordinary results, and the goods fields and propertyLayout for type "4". typeTxt is shared by
	 * both.
	 */
	private static class ViewHolder{
		TextView titleText;
		TextView descTxt;
		TextView typeTxt;
		LinearLayout commonLayout;
		LinearLayout propertyLayout;
		
		TextView goodsTitleText;
		ImageView goodsImageTxt;
		TextView goodsPriceTxt;
		TextView sellNumTxt;
		TextView storageTxt;
	}
}
