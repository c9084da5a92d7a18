/*
 * Shows supermarket goods in a grid, with minus and add buttons that change how many of each item
 * is selected. The adapter keeps the row list plus a map of the rows whose count is above zero.
 * Each button click goes through PerformTask, which checks stock and any purchase limit. It then
 * calls updateSelectGoods, which updates the row's count and the map, and hands the current
 * selection to the Show callback. setShow has to be called before any click or validateGoods call.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 物业超市首页GridView适配器
 * 
 */
public class PropertyMainGridAdapter extends BaseAdapter {

	/**
	 * Rows in display order. The indexes here are the keys of goodsMap and the positions captured
	 * by each row's click listeners.
	 */
	private ArrayList<PropertyGoodsEntity> goodsList;
	/**
	 * Holds a row while its count is above zero, keyed by position. updateGoods and
	 * updateSelectGoods keep it in step with the counts.
	 */
	private HashMap<Integer, PropertyGoodsEntity> goodsMap = new HashMap<Integer, PropertyGoodsEntity>();
	private Context context;
	private Show show;
	/**
	 * Working value for the click handler. Each click reloads it from the row's entity before
	 * adjusting it.
	 */
	private int count = 0;

	/**
	 * Receives the currently selected entities after every count change, and receives an empty
	 * list once when it is set.
	 */
	public interface Show {
		void showTotalPrice(ArrayList<PropertyGoodsEntity> goodlist);
	}

	public PropertyMainGridAdapter(Context context) {
		this.context = context;
		this.goodsList = new ArrayList<>();
	}

	/**
	 * Replaces the rows and rebuilds goodsMap from the new rows, so selections are keyed by their
	 * new positions.
	 */
	public void updateGoods(ArrayList<PropertyGoodsEntity> goodlist) {
		this.goodsList.clear();
		this.goodsList.addAll(goodlist);
		this.goodsMap.clear();
		// Counts already carried on the incoming entities are kept. For example, rows [index 0
		// with count 0, index 1 with count 2] give goodsMap {1}. show is not called here, so the
		// receiver only sees the new selection on the next count change.
		for (int i = 0; i < goodsList.size(); i++) {
			if (goodsList.get(i).getCount() > 0) {
				goodsMap.put(i, goodsList.get(i));
			}
		}
		notifyDataSetChanged();
	}

	public Show getShow() {
		return show;
	}

	/**
	 * Reports an empty selection straight away, even if goodsMap already holds rows.
	 * updateSelectGoods calls show without a null check, so this must run before any count change.
	 */
	public void setShow(Show show) {
		this.show = show;
		// 初始化总价格为0
		show.showTotalPrice(new ArrayList<PropertyGoodsEntity>());
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(goodsList);
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Cached in each item view's tag, so a recycled view skips the id lookups. ButterKnife.bind
	 * fills the fields.
	 */
	static class ViewHolder {

		@Bind(R.id.property_store_grid_goods_img)
		ImageView goodsImg;

		@Bind(R.id.property_store_grid_goods_name)
		TextView goodsName;

		@Bind(R.id.property_store_grid_goods_price)
		TextView goodsPrice;

		@Bind(R.id.property_store_grid_goods_disscount_price)
		TextView goodsDisscountPrice;

		@Bind(R.id.property_store_grid_good_num)
		TextView goodsNum;
		
		@Bind(R.id.property_store_grid_num_layout)
		LinearLayout numLayout;
		
		@Bind(R.id.property_store_grid_stocknum)
		TextView goodsStock;

		@Bind(R.id.property_store_grid_minus_num)
		Button minusBtn;

		@Bind(R.id.property_store_grid_add_num)
		Button addBtn;
		
		@Bind(R.id.prorerty_main_gridview_can_shop_layout)
		LinearLayout canShopLayout;
		
		@Bind(R.id.prorerty_main_gridview_used_layout)
		LinearLayout canNoShopLayout;
		
		@Bind(R.id.property_main_gridview_can_shop_num_text)
		TextView limitNumText;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Re-applies the entity's current count to the row at position. It writes the count into
	 * view's number text if a view is given, then records the count through updateSelectGoods. The
	 * count is not checked here against stock or purchase limits.
	 */
	public void validateGoods(PropertyGoodsEntity entity, int position, View view) {
		int num = entity.getCount();
		if (view != null) {
			TextView numText = (TextView) view.findViewById(R.id.property_store_grid_good_num);
			numText.setText("" + num);
		} 
		updateSelectGoods(entity, num, position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new view is inflated only when there is nothing to recycle. Otherwise the holder
		// stored in the view's tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.property_store_main_gridview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// get data
		PropertyGoodsEntity goodsEntity = (PropertyGoodsEntity) getItem(position);
		String img = goodsEntity.getImg();
		String goodsname = goodsEntity.getPname();
		// Any flag value of 1 or more is shown as a limited offer, here and in the click
		// handler.
		double discountflag = PropertyStoreDao.str2Long(goodsEntity.getXianshi_flag());
		// Used only when the limited flag is set: a value of 0 greys out the row and disables both
		// buttons below.
		int xianshinum = PropertyStoreDao.str2Int(goodsEntity.getGoods_can_buy());
		
		// inventory
		final int inventory = PropertyStoreDao.str2Int(goodsEntity.getStorage());
		// A stock of zero or less swaps the quantity controls for an out-of-stock label. Listeners
		// are attached only when stock exists, and they carry the stock as text, which PerformTask
		// parses back to an int.
		if(inventory <= 0) {
			 holder.numLayout.setVisibility(View.GONE);
			 holder.goodsStock.setVisibility(View.VISIBLE);
			 holder.goodsStock.setText("库存不足");
		} else {
			holder.numLayout.setVisibility(View.VISIBLE);
			holder.goodsStock.setVisibility(View.GONE);
			holder.minusBtn.setOnClickListener(new PerformTask("minus", position, holder.goodsNum, inventory + "", holder.limitNumText));
			holder.addBtn.setOnClickListener(new PerformTask("add", position, holder.goodsNum, inventory + "", holder.limitNumText));
		}

		holder.goodsNum.setText("" + goodsEntity.getCount());
		holder.goodsName.setText(Html.fromHtml(StringUtils.getNoEmpty(goodsname)));
		ImageLoader.getImageLoader().showNetImage(img, holder.goodsImg);

		String goodsdisscount_price;
		// There are three price displays. A limited flag shows the original price struck through,
		// with xianshi_discount as the price. Otherwise, a nonzero discount_price shows the
		// original struck through, with discount_price as the price. Otherwise only the plain
		// price is shown. Every branch sets the background, the buttons' enabled state and both
		// limit layouts, because the view may be recycled from another row.
		if(discountflag >= 1) {
			if(xianshinum == 0) {
				holder.canNoShopLayout.setVisibility(View.VISIBLE);
				holder.canShopLayout.setVisibility(View.GONE);
				convertView.setBackgroundResource(R.drawable.light_grey_background);
				holder.addBtn.setEnabled(false);
				holder.minusBtn.setEnabled(false);
			} else {
				holder.limitNumText.setText("" + xianshinum);
				holder.canShopLayout.setVisibility(View.VISIBLE);
				holder.canNoShopLayout.setVisibility(View.GONE);
				convertView.setBackgroundResource(R.drawable.grid_item_bg);
				holder.addBtn.setEnabled(true);
				holder.minusBtn.setEnabled(true);
			}
			
			goodsdisscount_price = goodsEntity.getXianshi_discount();
			holder.goodsPrice.setText("￥" + goodsEntity.getPrice());
			// setFlags replaces all of the paint's flags with strike-through alone, rather than
			// adding strike-through to the existing ones.
			holder.goodsPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			holder.goodsPrice.setVisibility(View.VISIBLE);
			
		} else {
			if(PropertyStoreDao.str2Long(goodsEntity.getDiscount_price()) !=0) {
				goodsdisscount_price = goodsEntity.getDiscount_price();
				String skg = goodsEntity.getPrice();
				holder.goodsPrice.setText("￥" + skg);
				holder.goodsPrice.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				holder.goodsPrice.setVisibility(View.VISIBLE);
			} else {
				goodsdisscount_price = goodsEntity.getPrice();
				holder.goodsPrice.setVisibility(View.GONE);
			}
			convertView.setBackgroundResource(R.drawable.grid_item_bg);
			holder.addBtn.setEnabled(true);
			holder.minusBtn.setEnabled(true);
			holder.canShopLayout.setVisibility(View.GONE);
			holder.canNoShopLayout.setVisibility(View.GONE);
		}
		holder.goodsDisscountPrice.setText("￥" + goodsdisscount_price);
		
		return convertView;
	}

	private class PerformTask implements View.OnClickListener {
		private String action;
		private int position;
		private TextView numText;
		private String StorageNum;

		public PerformTask(String action, int position, TextView numText,
				String StorageNum, TextView limitNumText) {
			this.action = action;
			this.position = position;
			this.numText = numText;
			this.StorageNum = StorageNum;
		}

		@Override
		public void onClick(View arg0) {
			// Looks the row up by the position captured when the view was bound, and uses the
			// stock value from that same bind.
			PropertyGoodsEntity goodsEntity = goodsList.get(position);
			count = goodsEntity.getCount();
			String discountflag = goodsEntity.getXianshi_flag();
			String xianshinum = goodsEntity.getGoods_can_buy();
			int inventory = Integer.parseInt(StorageNum);
			boolean limited = PropertyStoreDao.str2Long(discountflag) >= 1;
			// Double.valueOf accepts text such as "3" or "3.0", and both give 3. Text that is not
			// numeric throws a NumberFormatException at this point.
			int limitNum = limited ? Double.valueOf(xianshinum).intValue() : 0;
			// Example with a limit of 3 and stock of 5: count 2 becomes 3, while count 3 shows the
			// limit toast and stays at 3. For an unlimited row with stock 5, count 5 shows the
			// out-of-stock toast.
			if (action.equals("add")) {
				if (limited) {
					if (count < limitNum) {
						if (count < inventory) {
							count++;
						} else {
							CustomToast.showToast(context, "库存不足!", false);
						}
					} else {
						CustomToast.showToast(context, "您购买的数量已超过限购数量!", false);
					}
				} else {
					if (count < inventory) {
						count++;
					} else {
						CustomToast.showToast(context, "库存不足!", false);
					}
				}
			} else if (action.equals("minus")) {
				// Stops at zero, so a minus click never makes the count negative.
				if (count != 0) {
					count--;
				}
			}

			// Runs even when the count did not change, so show is notified on every click.
			updateSelectGoods(goodsEntity, count, position);
			numText.setText(count + "");
		}
	}

	// 加购物车的商品或者移除购物车的商品
	private void updateSelectGoods(PropertyGoodsEntity entity, int num, int position) {
		// Writes num to both the passed entity and the goodsList element at position. These are
		// the same object when called from the click handler. validateGoods may pass a different
		// entity, and that entity is then the one stored in goodsMap.
		entity.setCount(num);
		// 更新数据
		goodsList.get(position).setCount(num);
		// 数量大于零则加数据，反之，如果Maps里面包含数据，则移除此项
		if (num > 0) {
			goodsMap.put(position, entity);
		} else if (goodsMap.containsKey(position)) {
			goodsMap.remove(position);
		}
		// Collects the values of goodsMap. HashMap iteration order is unspecified, so the list
		// given to show does not necessarily follow row order.
		ArrayList<PropertyGoodsEntity> goods = new ArrayList<PropertyGoodsEntity>();
		Set<Map.Entry<Integer, PropertyGoodsEntity>> entrys = goodsMap.entrySet();
		Iterator<Map.Entry<Integer, PropertyGoodsEntity>> iterator = entrys.iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, PropertyGoodsEntity> entry = iterator.next();
			goods.add(entry.getValue());
		}
		show.showTotalPrice(goods);
	}

}
