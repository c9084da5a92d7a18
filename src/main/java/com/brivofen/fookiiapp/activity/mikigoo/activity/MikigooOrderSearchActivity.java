/*
 * Searches the user's orders and pages the results in an XListView. A keyboard search stores the
 * trimmed box text as keyword and loads from offset 0. Pull-to-refresh restarts at offset 0, and
 * load-more advances the offset by 20. loadSearchOrderList posts the session, keyword, offset and
 * count, and its callback reads refreshStatu to choose between replacing the adapter, appending to
 * it, or showing an error view. Taps on items open order or goods pages, and cancelOrder posts a
 * cancellation and then reloads the list. The views bound in findView must exist before
 * setListener or any load touches them.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooAllOrderAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 搜索我的订单
 */
public class MikigooOrderSearchActivity extends BaseActivity implements
		XListView.IXListViewListener {

	// 布局对象
	@Bind(R.id.main_expandable_list_view) XListView mListView;
	// 搜索框
	@Bind(R.id.zj_search_rgt_txt_edit) EditText searchEdit;
	// 清空搜索内容按钮
	@Bind(R.id.zj_search_rgt_txt_delete) ImageView searchResultDelete;
	// 加载数据
	@Bind(R.id.mikigoo_order_search_loading_layout) LoadingProgressLayout loadingProgressLayout;

	// 请求订单列表时的关键字
	private String keyword = "";
	// 页面加载状态：0是第一次加载，1是下拉刷新，2是上拉加载。
	private int refreshStatu;
	// 当前订单列表数量
	private int currentCount;
	// 每次加载数据条数
	private final static int COUNT = 20;
	
	// 适配器
	private MikigooAllOrderAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind in findView, because binding looks up
		// these ids in the content view.
		setContentView(R.layout.order_search_layout);		
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// The first load runs as status 0 from offset 0, so an error or an empty result is shown
		// in loadingProgressLayout and not in the list header.
		refreshStatu = 0;
		currentCount = 0;
		loadSearchOrderList();
	}

	@Override
	protected void setListener() {
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(itemClickListener);
		searchEdit.addTextChangedListener(textWatcher);
		searchEdit.setOnEditorActionListener(onEditorActionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "美国生活馆搜索订单页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆搜索订单页");
	}

	/**
	 * 搜索订单
	 */
	private void loadSearchOrderList() {
		ApiParams params = new ApiParams();
		params.append("session_id", LoginDao.getAccessToken());
		params.append("k", keyword); // 搜索内容
		// location_count is the offset of the page: 0 for the first page, 20 after one load-more,
		// 40 after two.
		params.append("location_count", currentCount + "");
		params.append("count", COUNT+"");
		HttpUtils.post(this,
				UrlConfig.ECOM_GET_ORDER_LIST,
				params,
				new HttpResultCallBack() {

					@Override
					public void onError(Call request, Exception e) {
						// Canceled requests are ignored, so they change neither the view nor the
						// paging state.
						if(!request.isCanceled()) {
							CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
							if(refreshStatu == 0) {
								loadingProgressLayout.showErrorView(R.drawable.no_net_error);
							} else if(refreshStatu == 1) {
								mListView.stopRefresh();
							} else {
								// This undoes the advance made in onLoadMore, for example 20 back
								// to 0, so the next load-more asks for the same page again.
								currentCount -= COUNT;
								mListView.stopLoadMore();
							}
						}
					}

					@Override
					public void onResponse(HttpResultEntity response) {
						ArrayList<MikigooOrderEntity> orderList = null;
						if (response != null) {
							orderList = response.getEntitys(MikigooOrderEntity.class);
						}						
						// A null response leaves orderList null, and its size is then taken from
						// ListUtils.
						int size = ListUtils.getSize(orderList);
						// 上拉加载更多
						mListView.setPullLoadEnable((size >= COUNT) ? true : false);
						// A first load and a refresh both replace the whole list, and only status
						// 2 appends to it.
						if (refreshStatu == 0 || refreshStatu == 1) {
							showInitAndRefreshView(orderList);
						} else {
							showLoadMoreView(orderList);
						}
					}
				});
	}

	/**
	 * 初始化及刷新
	 * @param orderList 订单列表实体
	 */
	private void showInitAndRefreshView(ArrayList<MikigooOrderEntity> orderList) {
		if (!ListUtils.isEmpty(orderList)) {
			// A new adapter replaces the previous list instead of adding to it.
			adapter = new MikigooAllOrderAdapter(this, orderList);
			mListView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
			mListView.stopRefresh();
		} else {
			// An empty first load shows the no-content view, while an empty refresh only stops the
			// header and keeps the old adapter on screen.
			if (refreshStatu == 0) {
				loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
			} else {
				mListView.stopRefresh();
			}
		}
	}
	
	/**
	 * 上拉加载
	 * @param orderList 订单列表实体
	 */
	private void showLoadMoreView(ArrayList<MikigooOrderEntity> orderList) {
		// The footer is stopped before the empty check, so it also stops when the page returns no
		// items.
		mListView.stopLoadMore();
		if (!ListUtils.isEmpty(orderList)) {
			adapter.addData(orderList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// A refresh restarts paging at offset 0 as status 1, so the result replaces the list.
		refreshStatu = 1;
		currentCount = 0;
		// This clears the box, but the request still sends keyword, which only a search action
		// changes.
		searchEdit.setText("");
		searchResultDelete.setVisibility(View.GONE);
		loadSearchOrderList();
	}

	@Override
	public void onLoadMore() {
		refreshStatu = 2;
		// The offset is advanced before the request, and onError rolls it back if the request
		// fails.
		currentCount += COUNT;
		loadSearchOrderList();
	}
	
	/**
	 * 删除搜索内容
	 */
	@OnClick(R.id.zj_search_rgt_txt_delete)
	void deleteSearchKey() {
		// Leaves keyword, so a later load more still pages the list shown.
		searchEdit.setText("");
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The item's type decides the target: an order opens its detail by order_sn, and a
			// goods entry opens its page by pid and sku_no. Any other type does nothing.
			if(parent.getItemAtPosition(position + 1) instanceof MikigooOrderEntity) {
				MikigooOrderEntity order = (MikigooOrderEntity) parent.getItemAtPosition(position + 1);
				Intent intent = new Intent(MikigooOrderSearchActivity.this, MikigooOrderDetailActivity.class);
				intent.putExtra("order_sn", order.order_sn);
				startActivity(intent);
			} else if(parent.getItemAtPosition(position + 1) instanceof GoodsEntity) {
				GoodsEntity item = (GoodsEntity) parent.getItemAtPosition(position + 1);
				Intent intent = new Intent(MikigooOrderSearchActivity.this, MikigooGoodsShowActivity.class);
				intent.putExtra("product_id", item.pid);
				intent.putExtra("sku_no", item.sku_no);
				startActivity(intent);
			}
		}
	};

	/**
	 * 搜索
	 * 1. 点击虚拟键盘上的搜索按钮
	 * 2. 点击硬件键盘进行搜索
	 */
	TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// The listener fires on the IME search action or on an Enter key event. The event can
			// be null for IME actions, which is why it is checked first.
			if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				Constant.hideSoftInput(MikigooOrderSearchActivity.this,
						getCurrentFocus().getWindowToken());
				// When offline, only a toast is shown, and keyword, paging and list stay
				// unchanged.
				if (!NetUtil.isConnectInternet(MikigooOrderSearchActivity.this)) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				} else {
					keyword = searchEdit.getText().toString().trim();
					loadingProgressLayout.showLoadingView();
					
					// A new search resets to status 0 at offset 0, so its result replaces the list
					// and its errors appear in the loading layout.
					refreshStatu = 0;
					currentCount = 0;
					loadSearchOrderList();
				}
			}
			// Returning false marks the action as not consumed, so the editor's default handling
			// still runs.
			return false;
		}
	};

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The delete button is shown only for text that is non-empty after trimming, so text
			// of only spaces hides it.
			if (!s.toString().trim().equals("")) {
				searchResultDelete.setVisibility(View.VISIBLE);
			} else {
				searchResultDelete.setVisibility(View.GONE);
			}
		}

	};

	/**
	 * 取消订单
	 * @param sn 订单编号
	 * @param reason 取消的原因
	 */
	public void cancelOrder(String sn,String reason){
		ApiParams params = new ApiParams();
		params.append("session_id", LoginDao.getAccessToken());
		params.append("order_sn", sn);
		params.append("reason", reason);
		HttpUtils.post(this,
				UrlConfig.ECOM_CANCEL_ORDER,
				params,
				new HttpResultCallBack() {

					@Override
					public void onError(Call request, Exception e) {
						if(!request.isCanceled()){
							CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
						}
					}

					@Override
					public void onResponse(HttpResultEntity response) {
						if(response != null) {
							boolean state = response.state;
							// On success the server's data string is shown, otherwise errMsg, and
							// state is also passed to the toast.
							String msg = state ? response.data : response.errMsg;
							CustomToast.showToast(getApplicationContext(), msg, state);
							// Reloads after any server reply, success or failure, as a refresh
							// from offset 0.
							refreshStatu = 1;
							currentCount = 0;
							loadSearchOrderList();
						}
					}
				});

	}
	
	/**
	 * click the search order list child view
	 * @param pid the current product id
	 */
	public void childClickListener(String pid){
		// Only product_id is sent here, unlike an item tap in the list, which also passes sku_no.
		Intent intent = new Intent(getApplicationContext(),MikigooGoodsShowActivity.class);
		intent.putExtra("product_id", pid);
		startActivity(intent);
		// 使用动画切换页面
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * 返回
	 */
	@OnClick(R.id.zj_search_rgt_txt_comeback)
	void comebackClick() {
		// Finishing returns to the previous screen without any other cleanup here.
		finish();
	}
}
