/*
 * Shows a grid of goods matching a keyword passed in the intent and lets the user check out the
 * ones they select. initData reads the intent and starts a request through PropertyStoreDao using
 * the login token and the current community's IDs. showGoodsView then fills a
 * PropertyMainGridAdapter, or shows an error view. The adapter reports each change of selection
 * through the Show callback, which recomputes the total price and stores the selection in
 * goodsList. Tapping a cell opens the goods detail page with request code 22, and the returned
 * goods are handed back to the adapter. The pay button runs a chain of checks and passes goodsList
 * to InventoryActivity.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.PropertyMainGridAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

/**小区即送商品搜索结果页
 */
public class PropertyStoreSearchActivity extends BaseActivity{
	
	@Bind(R.id.gridview) GridView gridView;
	@Bind(R.id.total_price) TextView totalPriceText;
	@Bind(R.id.pub_rgt_img_center_title) TextView titleText;
	
	@Bind(R.id.property_store_search_loading_layout) LoadingProgressLayout loadingProgressLayout;
	
	/**
	 * Minimum order fee and delivery fee come from the launching intent and are forwarded
	 * unchanged to InventoryActivity. getStringExtra replaces these empty defaults with null when
	 * an extra is missing.
	 */
	private String minFee = "";
	private String deliveryFee = "";
	
	private String keyword;
	
	/**
	 * Holds the selection last reported by the adapter's Show callback, not the search results.
	 * commitOrderBtnClick submits this list.
	 */
	private ArrayList<PropertyGoodsEntity> goodsList;
	
	private PropertyMainGridAdapter adapter;
	
	/**
	 * Last tapped grid cell, kept so onActivityResult can pass it to adapter.validateGoods.
	 */
	private View view;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.search_goods_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// findView must have run first, because every view used here is set by ButterKnife.bind.
		titleText.setText("搜索结果");
		totalPriceText.setText("0.00");
		Intent intent = getIntent();
		// The "key" extra is the search keyword sent with the request.
		keyword = intent.getStringExtra("key");
		minFee = intent.getStringExtra("minFee");
		deliveryFee = intent.getStringExtra("deliveryFee");
		loadingProgressLayout.showLoadingView();
		getGoodsForSearch();
	}

	@Override
	protected void setListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
				view = item;
				Intent intent = new Intent(getApplicationContext(), PropertyGoodsDetailActivity.class);
				intent.putExtra("flag", 1);
				intent.putExtra("entity", (Parcelable) adapter.getItem(position));
				intent.putExtra("position", position);
				// Request code 22 matches the case handled in onActivityResult. The row position
				// is sent to the detail page and read back from its result.
				startActivityForResult(intent, 22);
			}
		});
	}
	
	/**网络页面统计
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The same page name and ID are used in onPause, so each page start has a matching end.
		StatService.onPageStart(PropertyStoreSearchActivity.this, "小区即送搜索結果页");
		CollectionDao.onResume(38);
	}
	/**网络页面统计
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(PropertyStoreSearchActivity.this, "小区即送搜索結果页");
		CollectionDao.onPause(38);
	}

	/**
	 * 请求网络
	 */
	private void getGoodsForSearch(){
		String sessionId = LoginDao.getAccessToken();
		String corpId = PropertyHomepageDao.getCorpId();
		String communityId = PropertyHomepageDao.getCommunityId();
		String appId = PropertyHomepageDao.getAppId();
		PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
		// The query combines the login token, the community's corp, community and app IDs, and the
		// keyword. The callback switches the loading layout to either the grid or an error view.
		propertyStoreDao.getPropertyStoreGoodsForSearch(this, sessionId, appId, corpId, communityId, keyword, new HttpResultCallBack() {
			
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call leaves the loading view as it is; other failures show the
				// network error image.
				if(!call.isCanceled()){
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
				}
			}
			
			@Override
			public void onResponse(HttpResultEntity response) {
				showGoodsView(response);
			}
		});
	}
	
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 22 with RESULT_OK is handled; the order page started with request 101 gets
		// no follow-up here.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 22:
				if (null != data ) {
					PropertyGoodsEntity goods = (PropertyGoodsEntity) data.getSerializableExtra("goodsEntity");
					// A missing position defaults to 0. The adapter check covers a result that
					// arrives before any successful search has built the adapter.
					int position = data.getIntExtra("position", 0);
					if(adapter != null){
						adapter.validateGoods(goods, position, view);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * * 跳转到提交订单页面
	 */
	private void stepToOrderInfo(ArrayList<PropertyGoodsEntity> selectedGoodEntityList) {
	      // The selected list is stored through SharedpreferencesUtil under "prop_goodInfo" rather
	      // than put in the intent; only the two fee strings travel as extras.
	      SharedpreferencesUtil.putObject("prop_goodInfo", selectedGoodEntityList);
	      Intent intent = new Intent(getApplicationContext(),InventoryActivity.class);
	      intent.putExtra("minFee", minFee);
			intent.putExtra("deliveryFee", deliveryFee);
	      startActivityForResult(intent, 101);
	      overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**加载页面
	 */
	private void showGoodsView(HttpResultEntity httpResultEntity){
		// This local shadows the goodsList field, so loading search results does not change the
		// selection used at checkout.
		ArrayList<PropertyGoodsEntity> goodsList = null;
		if(httpResultEntity != null && httpResultEntity.state){
			goodsList = httpResultEntity.getEntitys(PropertyGoodsEntity.class);
		}
		// A null response, a false state or an empty list all end in the no-content view.
		// Otherwise a new adapter receives the goods and the Show callback before it is attached
		// to the grid.
		if(!ListUtils.isEmpty(goodsList)){
			adapter = new PropertyMainGridAdapter(this);
			adapter.updateGoods(goodsList);
			adapter.setShow(show);
			gridView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
		}else{
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)void comebackBtnClick(){
		finish();
	}
	
	/**
	 * The adapter passes its current selection here. The list is stored in goodsList, and each
	 * item's unit price times its count is added to a string total that starts at "0.00".
	 */
	PropertyMainGridAdapter.Show show = new PropertyMainGridAdapter.Show() {
		
		@Override
		public void showTotalPrice(ArrayList<PropertyGoodsEntity> entityList) {
			goodsList = entityList;
			String total_price = "0.00";
			int size = ListUtils.getSize(goodsList);
			for (int i = 0; i < size; i++) {
				PropertyGoodsEntity elem = goodsList.get(i);
				String limitFlag = elem.getXianshi_flag();
				String myPrice = "";
				if (!StringUtils.isEmpty(limitFlag)) {
					// A limit flag of "1" prices the item with getXianshi_discount(). For example,
					// a discount of "2.50" and a count of 3 pass "2.50" and "3" to
					// NumberUtil.multiply.
					if (limitFlag.equals("1")) {
						String limitPrice = elem.getXianshi_discount();
						myPrice = NumberUtil.multiply(limitPrice, elem.getCount() + "");

					} else {
						// Any other non-empty flag follows the same rule as a missing flag: use
						// the discount price unless it is empty or exactly "0.00", otherwise use
						// the list price.
						String disscountPrice = elem.getDiscount_price();
						if (StringUtils.isEmpty(disscountPrice)
								||disscountPrice.equals("0.00")) {
							myPrice = NumberUtil.multiply(elem.getPrice(),
									elem.getCount() + "");
						} else {
							myPrice = NumberUtil.multiply(disscountPrice,
									elem.getCount() + "");
						}
					}
				} else { // 无限时折扣
					String disscountPrice = elem.getDiscount_price();
					if (StringUtils.isEmpty(disscountPrice) || disscountPrice.equals("0.00")) {
						myPrice = NumberUtil.multiply(elem.getPrice(), elem.getCount() + "");
					} else {
						myPrice = NumberUtil.multiply(disscountPrice, elem.getCount() + "");
					}
				}
				total_price = NumberUtil.add(total_price, myPrice);
			}
			// An empty or null selection leaves the label at "0.00".
			totalPriceText.setText(total_price);
		}
	};
	
	/**生成订单
	 * @Description:点击结算按钮，处理结算事件*/
	@OnClick(R.id.goto_pay)void commitOrderBtnClick(){
		
		// Checks run in order: network, login token, fast double click, community membership, then
		// a non-empty selection. Each failure stops after its toast or the redirect to the login
		// page.
		if (!NetUtil.isConnectInternet(getApplicationContext())) {
			CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
			return;
		}
		if (StringUtils.isEmpty(LoginDao.getAccessToken())) {
			IntentUtil.startActivity(PropertyStoreSearchActivity.this, LoginByPasswordActivity.class);
			return;
		}
		if (Constant.isFastDoubleClick()) {
			return;
		}
		String is_check = SharedpreferencesUtil
				.getString("is_check");
		if (is_check.equals("1")) {// 判断是否加入了小区
			// 判断选择商品数量
			int goodsNum = ListUtils.getSize(goodsList);
			// goodsNum counts the adapter-reported selection, so it stays 0 until showTotalPrice
			// has run with a non-empty list.
			if (goodsNum != 0) {
				stepToOrderInfo(goodsList);
			} else {
				CustomToast.showToast(getApplicationContext(), "您还未选择商品!", false);
			}
		} else {
			CustomToast
					.showToast(getApplicationContext(), "您还未加入该小区!", false);
		}
	}


}
