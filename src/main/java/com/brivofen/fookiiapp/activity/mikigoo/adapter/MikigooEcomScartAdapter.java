/*
 * Drives a seller-grouped shopping cart in an ExpandableListView, with one checkbox row per seller
 * (group) and one checkbox row per goods line (child). Check state lives in two index-keyed
 * structures, groupStateMap and childCheckList, which initCheckState builds from sellerList with
 * every entry false. Each checkbox click goes through ChildCheckOnClickListener or
 * ParentCheckOnClickListener, which update those maps, then run calculateTotalPrice, which sums
 * the checked lines and passes the total and count to the activity, and finally refresh the views.
 * Tapping a goods row instead goes to the optional ChildItemClickListener with the product's pid
 * and sku_no.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooScartActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城购物车
 * 
 */
@SuppressLint("UseSparseArrays")
public class MikigooEcomScartAdapter extends BaseExpandableListAdapter{
	/**
	 * Owning screen: it supplies the inflater and receives the running total (setTotalFee) and the
	 * "anything checked" flag (setScartCheckState).
	 */
	private MikigooScartActivity activity;
	private ArrayList<MikigooSellerEntity> sellerList;
	/**
	 * Group index to checked flag; it must hold a key for every seller index, because getGroupView
	 * and calculateTotalPrice unbox these values directly.
	 */
	private HashMap<Integer, Boolean> groupStateMap;
	/**
	 * Indexed by group, each map keyed by child index; the shape must mirror sellerList and each
	 * seller's goods list, which is why setSellerList rebuilds it through initCheckState.
	 */
	private ArrayList<HashMap<Integer, Boolean>> childCheckList;
	private LayoutInflater inflater;
	/**
	 * Stays null until setOnChildItemClickListener is called; ItemClickListener checks for null,
	 * so row taps do nothing without it.
	 */
	ChildItemClickListener childItemClickListener;
	
	public interface ChildItemClickListener {
		void onItemClick(String pid, String productSkuNo);
	}
	
	public MikigooEcomScartAdapter(MikigooScartActivity activity, ArrayList<MikigooSellerEntity> sellerList) {
		this.activity = activity;
		this.sellerList = sellerList;
		this.inflater = activity.getLayoutInflater();
		initCheckState();
	}
	
	/**
	 * Rebuilds both state structures from scratch, so every group and child starts unchecked; a
	 * seller with a null or empty goods list gets an empty child map, assuming ListUtils.getSize
	 * returns 0 there.
	 */
	private void initCheckState() {
		groupStateMap = new HashMap<Integer, Boolean>();
		childCheckList = new ArrayList<HashMap<Integer,Boolean>>();
		int groupSize = ListUtils.getSize(sellerList);
		for (int i = 0; i < groupSize; i++) {
			int childSize = ListUtils.getSize(sellerList.get(i).getGoodsInfoList());
			groupStateMap.put(i, false);
			HashMap<Integer, Boolean> childStateMap = new HashMap<Integer, Boolean>();
			for (int j = 0; j < childSize; j++) {
				childStateMap.put(j, false);
			}
			childCheckList.add(i, childStateMap);
		}
	}
	
	@Override
	public int getGroupCount() {
		return ListUtils.getSize(sellerList);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return sellerList.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.ecom_scart_parent_item, null);
			holder.parentBox = (CheckBox) convertView.findViewById(R.id.ecom_scart_parent_item_checkbox);
			holder.parentTitleText = (TextView) convertView.findViewById(R.id.ecom_scart_parent_item_title_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MikigooSellerEntity sellerInfo = sellerList.get(groupPosition);
		String sellerName = sellerInfo.getSellerName();
		holder.parentTitleText.setText(sellerName); //用作展位标题
		// A new listener is attached on every bind because convertView is recycled; reusing the
		// old one would toggle the group position it was first bound to.
		holder.parentBox.setOnClickListener(new ParentCheckOnClickListener(groupPosition));
		// setChecked does not fire an OnClickListener, so restoring the saved state here cannot
		// loop back into ParentCheckOnClickListener.
		holder.parentBox.setChecked(groupStateMap.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.ecom_scart_goods_item, null);
			holder.childCheckBox = (CheckBox) convertView.findViewById(R.id.ecom_scart_goods_checkbox);
			holder.goodImageView = (ImageView) convertView.findViewById(R.id.ecom_scart_goods_imageview);
			holder.goodsNameTxt = (TextView) convertView.findViewById(R.id.ecom_scart_goods_name_text);
			holder.goodsAttrTxt = (TextView) convertView.findViewById(R.id.ecom_scart_goods_attr_text);
			holder.goodsPriceTxt = (TextView) convertView.findViewById(R.id.ecom_scart_goods_price_text);
			holder.goodSubTotalText = (TextView) convertView.findViewById(R.id.ecom_scart_goods_totalprice_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MikigooGoodsSearchEntity goodsInfo = sellerList.get(groupPosition).getGoodsInfoList().get(childPosition);
		// Assumes every goods entry has at least one image URL; an empty imgs list would throw
		// here.
		String goodsImageUrl = goodsInfo.imgs.get(0);
		String goodsName = goodsInfo.original_pname;
		String goodsNum = goodsInfo.num;
		String goodsPrice = goodsInfo.realPrice;
		String goodsAttr = goodsInfo.selectAttr;
		ImageLoader.getImageLoader().showNetImage(goodsImageUrl, holder.goodImageView);
		holder.goodsNameTxt.setText(goodsName);
		// Visibility is set in both branches because a recycled row may still be hidden from an
		// earlier item that had no attribute.
		if (StringUtils.isEmpty(goodsAttr)) {
			holder.goodsAttrTxt.setVisibility(View.GONE);
		} else {
			holder.goodsAttrTxt.setText(goodsAttr);
			holder.goodsAttrTxt.setVisibility(View.VISIBLE);
		}
		// Shows unit price and quantity as text, e.g. realPrice "12.50" and num "3" give "价格:
		// ￥12.50*3"; the subtotal line below is NumberUtil.multiply of the same two strings.
		holder.goodsPriceTxt.setText("价格:  ￥" + goodsPrice + "*" +goodsNum);
		String goodSubTotal = NumberUtil.multiply(goodsPrice, goodsNum);
		holder.goodSubTotalText.setText("小计:  ￥" + goodSubTotal);
		// Rebound per row for the same recycling reason as the group checkbox, so the listener
		// always carries this row's group and child indices.
		holder.childCheckBox.setOnClickListener(new ChildCheckOnClickListener(groupPosition, childPosition));
		holder.childCheckBox.setChecked(childCheckList.get(groupPosition).get(childPosition));
		// Taps on the row body, rather than the checkbox, go through this per-row listener, which
		// captures the entity shown at bind time.
		convertView.setOnClickListener(new ItemClickListener(goodsInfo));
		return convertView;
	}

	class ItemClickListener implements View.OnClickListener {
		
		private MikigooGoodsSearchEntity entity;
		
		public ItemClickListener(MikigooGoodsSearchEntity entity) {
			this.entity = entity;
		}
		@Override
		public void onClick(View v) {
			if (entity != null && childItemClickListener != null) {
				childItemClickListener.onItemClick(entity.pid, entity.sku_no);
			}
		}
		
	} 
	
	@Override
	public int getChildrenCount(int groupPosition) {
		return ListUtils.getSize(sellerList.get(groupPosition).getGoodsInfoList());
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return sellerList.get(groupPosition).getGoodsInfoList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning false keeps the list from treating children as selectable items; row taps are
	 * handled by the ItemClickListener set in getChildView.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Walks every group: for a checked group it collects the checked children, sums realPrice
	 * times num through calculateGoosListFee and adds that to allPrice; unchecked groups
	 * contribute nothing. Every seller's mail fee is reset to "0.00" along the way.
	 */
	private void calculateTotalPrice() {
		String allPrice = "0.00";
		int parentSize = ListUtils.getSize(childCheckList);
		// Counts checked goods lines, not units: two checked lines with num "3" and "1" give size
		// 2.
		int size = 0; //结算总件数
		for (int i = 0; i < parentSize; i++) {
			//展位勾选状态
			if (groupStateMap.get(i)) {
				HashMap<Integer, Boolean> childstates = childCheckList.get(i);
				// Loops over 0..size-1 of the map, which matches the child indices only because
				// initCheckState and the click listeners use exactly those keys.
				int childSateSize = childstates.size();
				ArrayList<MikigooGoodsSearchEntity> goodsList = new ArrayList<MikigooGoodsSearchEntity>();
				for (int j = 0; j < childSateSize; j++) {
					if (childstates.get(j)) {
						goodsList.add(sellerList.get(i).getGoodsInfoList().get(j));
						size++;
					}
				}
				String mailFreePrice = sellerList.get(i).getSellerFreeMailPrice();
				String storeGoodsFee = calculateGoosListFee(goodsList); //该商铺商品总费用
				sellerList.get(i).setMailFee("0.00");
				allPrice = NumberUtil.add(allPrice, storeGoodsFee);
			} else {
				sellerList.get(i).setMailFee("0.00");
			}
		}
		// Always reports, even when nothing is checked, so the activity sees "0.00" and 0 after
		// the last item is unchecked.
		activity.setTotalFee(allPrice, size);
	}
	
	private String calculateGoosListFee(ArrayList<MikigooGoodsSearchEntity> goodsList) {
		int size = ListUtils.getSize(goodsList);
		String price = "0.00";
		for (int i = 0; i < size; i++) {
			String unitPrice = calculateGoodsFee(goodsList.get(i));
			price = NumberUtil.add(price, unitPrice);
		}
		return price;
	}
	
	private String calculateGoodsFee(MikigooGoodsSearchEntity entity) {
		String price = entity.realPrice;
		String count = entity.num;
		return NumberUtil.multiply(price, count);
	}
	
	private class ViewHolder {
		private CheckBox parentBox, childCheckBox;
		private TextView parentTitleText, goodsNameTxt, goodsPriceTxt, goodsAttrTxt, goodSubTotalText;
		private ImageView goodImageView;
	}
	
	/**
	 * Returns the live maps, not copies, so callers that change them alter what the adapter draws
	 * and counts.
	 */
	public HashMap<Integer, Boolean> getGroupState() {
		return groupStateMap;
	}
	public ArrayList<HashMap<Integer, Boolean>> getChildState() {
		return childCheckList;
	}
	public ArrayList<MikigooSellerEntity> getSellerList() {
		return sellerList;
	}
	/**
	 * Resets each incoming seller's mail fee to "0.00", swaps in the list and rebuilds all check
	 * state as unchecked before redrawing; the total is not recomputed here.
	 */
	public void setSellerList(ArrayList<MikigooSellerEntity> sellerList) {
		int size = ListUtils.getSize(sellerList);
		for (int i = 0; i < size; i++) {
			sellerList.get(i).setMailFee("0.00");
		}
		this.sellerList = sellerList;
		initCheckState();
		notifyDataSetChanged();
	}
	

	/**
	 * Forces every group and child to the given flag, then recomputes the total and redraws; the
	 * group count comes from groupStateMap, so it relies on that map matching sellerList.
	 */
	public void setAllCheckState(boolean isAllCheck) {
		int groupSize = groupStateMap.size();
		for (int i = 0; i < groupSize; i++) {
			groupStateMap.put(i, isAllCheck);
			int chidSize = childCheckList.get(i).size();
			for (int j = 0; j < chidSize; j++) {
				childCheckList.get(i).put(j, isAllCheck);
			}
			sellerList.get(i).setSellerMailFee("0.00");
		}
		calculateTotalPrice();
		notifyDataSetChanged();
	}
	
	public void setOnChildItemClickListener(ChildItemClickListener childItemClickListener) {
		this.childItemClickListener = childItemClickListener;
	}
	
	/**
	 * Toggles one goods line, then derives its group's flag: the group counts as checked while at
	 * least one of its children is.
	 */
	private class ChildCheckOnClickListener implements View.OnClickListener{
		int groupPosition;
		int childPosition;
		public ChildCheckOnClickListener(int groupPosition, int childPosition) {
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}
		@Override
		public void onClick(View v) {
			if (childCheckList.get(groupPosition).get(childPosition)) {
				childCheckList.get(groupPosition).put(childPosition, false);
			} else {
				childCheckList.get(groupPosition).put(childPosition, true);
			} 
			if (childCheckList.get(groupPosition).containsValue(true)) {
				groupStateMap.put(groupPosition, true);
			} else {
				groupStateMap.put(groupPosition, false);
			}
			calculateTotalPrice();
			// Tells the activity whether any seller group still has a checked item, for example so
			// it can update an overall select-all control.
			activity.setScartCheckState(groupStateMap.containsValue(true));
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Toggles a whole seller: a checked group is cleared along with all its children, an unchecked
	 * one is checked along with all of them, then totals and the activity flag are refreshed as
	 * for a single child.
	 */
	private class ParentCheckOnClickListener implements View.OnClickListener {

		int groupPosition;
		
		public ParentCheckOnClickListener(int groupPosition) {
			this.groupPosition = groupPosition;
		}
		@Override
		public void onClick(View v) {
			int childStateSize = childCheckList.get(groupPosition).size();
			if (groupStateMap.get(groupPosition)) {
				groupStateMap.put(groupPosition, false);
				for (int i = 0; i < childStateSize; i++) {
					childCheckList.get(groupPosition).put(i, false);
				}
			} else {
				groupStateMap.put(groupPosition, true);
				for (int i = 0; i < childStateSize; i++) {
					childCheckList.get(groupPosition).put(i, true);
				}
			}
			calculateTotalPrice();
			activity.setScartCheckState(groupStateMap.containsValue(true));
			notifyDataSetChanged();
		}
		
	}

}
