/*
 * Shows the user's collected goods with a checkbox per row and tracks which rows are selected for
 * deletion. The map holds a selected flag for each list position, selectCount holds how many are
 * set, and each change reports a 1/2/3 select-all code and the map itself to
 * MikigooCollectionActivity. deleteGoods turns the selected positions into a comma-joined list of
 * fav_Id values. The constructor calls initState before creating the inflater, so it needs a
 * non-null list.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooCollectionActivity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MikigooCollectionAdapter extends BaseAdapter 
{

	/**
	 * Codes passed to setButtonSate: 1 for all selected, 2 for some, 3 for none.
	 */
	private static final int ALL_SELECTED = 1;
	private static final int NONE_SELECTED = 3;
	private static final int SOME_SELECTED = 2;
	private MikigooCollectionActivity myCollectionActivity;
	private ArrayList<GoodsEntity> list;
	private int selectCount = 0;

	private LayoutInflater inflater;
	/**
	 * Keys are list positions, so each list index must have a matching entry; addData extends the
	 * map to cover new positions.
	 */
	private HashMap<Integer, Boolean> map;

	public MikigooCollectionAdapter(
			MikigooCollectionActivity myCollectionActivity, ArrayList<GoodsEntity> list)
	{
		this.myCollectionActivity = myCollectionActivity;
		this.list = list;
		initState();
		inflater = (LayoutInflater) myCollectionActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Marks every current position unselected, zeroes the count and reports the none-selected
	 * state.
	 */
	public void initState() 
	{
		selectCount = 0;
		if (map == null) {
			map = new HashMap<Integer, Boolean>();
		}
		for (int i = 0; i < list.size(); i++) {
			map.put(i, false);
		}
		myCollectionActivity.setButtonSate(NONE_SELECTED);
	}

	/**
	 * Selects every row but neither redraws the list nor tells the activity.
	 */
	public void checkAll() 
	{
		for (int i = 0; i < list.size(); i++) {
			map.put(i, true);
		}
		selectCount = list.size();

	}

	@Override
	public int getCount() 
	{
		return list.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
 	{
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater
					.inflate(R.layout.ecom_collection_item, null);
			holder.goodsName = (TextView) convertView
					.findViewById(R.id.ecom_collection_item_title);
			holder.unitPrice = (TextView) convertView
					.findViewById(R.id.ecom_collection_price_item_text);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.ecom_collection_item_check);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ecom_collection_item_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A fresh listener is attached on each draw because a recycled row now stands for a
		// different position.
		holder.checkBox.setOnClickListener(new CheckOnClickListener(position,holder.checkBox));

		// A position with no map entry is drawn unchecked.
		if (map.get(position) != null
				&& ((boolean) map.get(position) == true)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		
		GoodsEntity entity = (GoodsEntity) getItem(position);
		holder.goodsName.setText(entity.pname);
		holder.unitPrice.setText(entity.price == null ? "" : "\u00a5"
				+ entity.price);
		String imageUrl = entity.img;
		ImageLoader.getImageLoader().showNetImage(imageUrl, holder.imageView, R.drawable.property_logo);

		return convertView;
	}
	
	/**
	 * New positions start unselected. For example, with 10 items plus 3 new ones the new keys are
	 * 10, 11 and 12. If all 10 were selected, the header then moves from all to some.
	 */
	public void addData(ArrayList<GoodsEntity> data){
		int currentPosition = list.size();
		for(int i = 0; i < data.size(); i++){
			map.put(currentPosition+i, false);
		}
		list.addAll(data);
		showSelectState();
	}

	/** The header's select-all state: none, all or some of the items selected. */
	private void showSelectState() {
		if (selectCount == 0) {
			myCollectionActivity.setButtonSate(NONE_SELECTED);
		} else if (selectCount == list.size()) {
			myCollectionActivity.setButtonSate(ALL_SELECTED);
		} else {
			myCollectionActivity.setButtonSate(SOME_SELECTED);
		}
	}

	private class ViewHolder 
	{
		private TextView goodsName;
		private TextView unitPrice;
		private CheckBox checkBox;
		private ImageView imageView;
	}

	class CheckOnClickListener implements View.OnClickListener
	{
		CheckBox checkBox;
		int position;
		
		public CheckOnClickListener(int position,CheckBox checkBox) 
		{
			this.checkBox = checkBox;
			this.position=position;
		}
		
		@Override
		public void onClick(View v) 
		{
			// isChecked already shows the toggle Android applied before calling onClick. The map
			// and count take that new state, and the box is flipped back, then redrawn from the
			// map by notifyDataSetChanged.
			if (checkBox.isChecked()) {
				map.put(position, true);
				checkBox.setChecked(false);
				selectCount++;
			} else {
				map.put(position, false);
				checkBox.setChecked(true);
				selectCount--;
			}
			myCollectionActivity.setDeleteButtonState(map);
			showSelectState();
			notifyDataSetChanged();
		}
	}

	/**
	 * Joins fav_Id of every selected position, dropping the trailing comma. For example, ids 7 and
	 * 9 give "7,9", and no selection gives "". The order follows HashMap iteration, not list
	 * order.
	 */
	public String deleteGoods() 
	{
		Set<Map.Entry<Integer, Boolean>> entrys = map.entrySet();
		String id = "";
		StringBuilder sb = new StringBuilder();
		Iterator<Map.Entry<Integer, Boolean>> it = entrys.iterator();
		while (it.hasNext()) 
		{
			Map.Entry<Integer, Boolean> entry = it.next();
			if (entry.getValue()) 
			{
				GoodsEntity entity = list.get(entry.getKey());
				sb.append(entity.fav_Id);
				sb.append(",");
			}
		}
		id = sb.toString();
		if (id.endsWith(",")) 
		{
			id = id.substring(0, id.length() - 1);
		}
		return id;
	}

}
