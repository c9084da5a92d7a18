/*
 * Lists goods from a paged server query, either as a keyword search with an editable search bar or
 * as a titled listing, chosen by the "search" intent extra. The query lives in fields (key, up,
 * sort, cid, locationCount). Sort taps, pull-to-refresh, load-more and the keyboard search action
 * each change those fields and refreshStatu, then call loadSearchGoodsList. Its callback reads
 * refreshStatu to decide whether to replace the list, append to it, or only stop the refresh or
 * load-more indicator. Pages hold 20 items, offset by locationCount, and tapping an item opens the
 * product page.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooGoodsSearchListAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class MikigooGoodsSearchResultActivity extends BaseActivity implements
		XListView.IXListViewListener {

	// search_layout
	private LinearLayout searchLayout;
	private EditText searchEdit;
	private RelativeLayout comebackLayout;
	private ImageView delImg;

	// result_layout
	private LinearLayout titleLayout;
	private XListView listView;
	private String title;
	private boolean isSearch;
	private MikigooGoodsSearchListAdapter adapter;

	private RelativeLayout priceLayout, timeLayout, countLayout;
	private ImageView priceImage, timeImage, countImage;
	private TextView priceTv, timeTv, countTv;

	LoadingProgressLayout loadingProgressLayout;

	/**
	 * refreshStatu is 0 for a first or re-sorted load (full-screen loading and error views), 1 for
	 * pull-to-refresh and 2 for load-more. locationCount is the offset, moving in steps of 20.
	 * action picks the server method: 0 search, 1 list, 2 recommended.
	 */
	private int refreshStatu, locationCount = 0, action;

	/**
	 * These four values, with cid, are sent with every request. up carries the sort direction as a
	 * string and sort names the sort field.
	 */
	private String key = "", up = "0", cid = "", sort = "price";

	/**
	 * priceUp and timeUp hold each header's direction, with -1 meaning that header is not the
	 * active sort. num is the sales direction and toggles between 0 and 1.
	 */
	private int priceUp = 0, timeUp = -1, num = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecom_search_result_layout);
	}

	@Override
	protected void onDestroy() {
		searchLayout.removeAllViews();
		titleLayout.removeAllViews();
		comebackLayout.removeAllViews();
		priceLayout.removeAllViews();
		timeLayout.removeAllViews();
		countLayout.removeAllViews();
		delImg = null;
		priceImage = null;
		timeImage = null;
		countImage = null;
		adapter = null;
		super.onDestroy();
	}

	@Override
	protected void findView() {
		Intent intent = getIntent();
		isSearch = intent.getBooleanExtra("search", false);
		if (isSearch) {
			key = intent.getStringExtra("keyword");
		} else {
			title = intent.getStringExtra("title");
		}
		// up takes priceUp while it is still 0, and priceUp becomes 1 only afterwards. So the
		// first load sends up "0" with sort "price", and the next price tap sends "1".
		up = "" + priceUp;
		cid = intent.getStringExtra("cid");
		action = intent.getIntExtra("action", 0);
		priceUp = 1;
		searchLayout = (LinearLayout) findViewById(R.id.pub_inpage_search_title_layout);
		loadingProgressLayout = (LoadingProgressLayout) findViewById(R.id.mikigoo_search_result_loading_layout);
		titleLayout = (LinearLayout) findViewById(R.id.pub_right_img_titlebar_layout);
		if (isSearch) {
			// comebackLayout is bound to a different view in each mode, which is why onClick
			// checks two back ids.
			comebackLayout = (RelativeLayout) findViewById(R.id.zj_search_rgt_img_comeback);
			searchEdit = (EditText) findViewById(R.id.zj_search_rgt_img_edit);
			delImg = (ImageView) findViewById(R.id.zj_search_rgt_img_delete);
			// A missing keyword shows an empty box, but key itself keeps the intent's value until
			// the next search or refresh.
			searchEdit.setText(key == null ? "" : key);
			searchLayout.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.GONE);

			searchEdit.addTextChangedListener(textWatcher);
			searchEdit.setOnEditorActionListener(editorActionListener);
			delImg.setOnClickListener(this);
		} else {
			comebackLayout = (RelativeLayout) findViewById(R.id.pub_rgt_img_left_layout);
			TextView titleText = (TextView) findViewById(R.id.pub_rgt_img_center_title);
			titleText.setText(title == null ? "" : title);
			searchLayout.setVisibility(View.GONE);
			titleLayout.setVisibility(View.VISIBLE);
		}
		listView = (XListView) findViewById(R.id.search_result_listview);
		priceLayout = (RelativeLayout) findViewById(R.id.property_search_result_price_layout);
		timeLayout = (RelativeLayout) findViewById(R.id.property_search_result_time_layout);
		countLayout = (RelativeLayout) findViewById(R.id.property_search_result_sell_num_layout);
		priceImage = (ImageView) findViewById(R.id.property_search_result_price_image);
		timeImage = (ImageView) findViewById(R.id.property_search_result_time_image);
		countImage = (ImageView) findViewById(R.id.property_search_result_sell_num_image);
		priceTv = (TextView) findViewById(R.id.property_search_result_price_text);
		timeTv = (TextView) findViewById(R.id.property_search_result_time_image_text);
		countTv = (TextView) findViewById(R.id.property_search_result_sell_num_image_text);

	}

	@Override
	protected void initData() {
		// The price header starts highlighted to match the initial sort "price".
		priceTv.setTextColor(getResources().getColor(R.color.light_red));
		refreshStatu = 0;
		loadingProgressLayout.showLoadingView();
		loadSearchGoodsList(action);
	}

	@Override
	protected void setListener() {
		comebackLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		countLayout.setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(listItemClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "美国生活馆商品搜索页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆商品搜索页");
	}

	@Override
	public void onRefresh() {
		// A refresh restarts from offset 0. In search mode it rereads the box, so an edited
		// keyword takes effect without pressing search.
		refreshStatu = 1;
		locationCount = 0;
		adapter = null;
		if (isSearch) {
			key = searchEdit.getText().toString().trim();
		}
		loadSearchGoodsList(action);
	}

	@Override
	public void onLoadMore() {
		refreshStatu = 2;
		// The offset moves forward before the request. onError steps it back, so 20 becomes 0
		// again when that page fails.
		locationCount += 20;
		loadSearchGoodsList(action);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// In search mode, back goes through onBackPressed; the titled layout's back calls finish
		// directly.
		if (id == R.id.zj_search_rgt_img_comeback) {
			onBackPressed();

		} else if (id == R.id.pub_rgt_img_left_layout) {
			finish();

		} else if (id == R.id.zj_search_rgt_img_delete) {
			// Clears the box without reloading, so the list and its keyword stay until the next
			// search or refresh.
			searchEdit.setText("");
			Constant.hideSoftInput(this, searchEdit.getWindowToken());
		} else if (id == R.id.property_search_result_price_layout) {
			initSortView(0);

		} else if (id == R.id.property_search_result_time_layout) {
			initSortView(1);

		} else if (id == R.id.property_search_result_sell_num_layout) {
			initSortView(2);
		}
	}

	/**
	 * Each header tap sets the direction and icons, resets the other headers to icon x_jd_a, and
	 * reloads from offset 0 as a first load.
	 */
	private void initSortView(int currentIndex) {
		switch (currentIndex) {
		case 0:
			// up gets the direction from before the toggle. The price sequence is: sent "1", shown
			// x_jd_b; then sent "0", shown x_jd_c.
			up = "" + priceUp;
			priceUp = controlSort(priceImage, priceUp);
			priceTv.setTextColor(getResources().getColor(R.color.light_red));
			timeTv.setTextColor(getResources()
					.getColor(R.color.property_fee_black));
			countTv.setTextColor(getResources().getColor(
					R.color.property_fee_black));
			timeImage.setImageResource(R.drawable.x_jd_a);
			timeUp = -1;
			num = 0;
			countImage.setImageResource(R.drawable.x_jd_a);
			sort = "price";
			break;
		case 1:
			// After another header was active, timeUp is -1, so the first time tap sends up "-1"
			// and shows x_jd_c; the next tap sends "1" with x_jd_b.
			up = "" + timeUp;
			timeUp = controlSort(timeImage, timeUp);
			priceTv.setTextColor(getResources()
					.getColor(R.color.property_fee_black));
			timeTv.setTextColor(getResources().getColor(R.color.light_red));
			priceUp = -1;
			priceImage.setImageResource(R.drawable.x_jd_a);
			num = 0;
			countTv.setTextColor(getResources().getColor(
					R.color.property_fee_black));
			countImage.setImageResource(R.drawable.x_jd_a);
			sort = "time";
			break;
		case 2:// 销售数量
			// Unlike price and time, sales toggles first and then sends the new value. From num 0
			// a tap sends "1" with x_jd_b. From the initial num 1 a tap sends "0" with x_jd_c.
			if (num == 0) {
				num = 1;
				countImage.setImageResource(R.drawable.x_jd_b);
			} else if (num == 1) {
				num = 0;
				countImage.setImageResource(R.drawable.x_jd_c);
			}
			priceTv.setTextColor(getResources()
					.getColor(R.color.property_fee_black));
			timeTv.setTextColor(getResources().getColor(
					R.color.property_fee_black));
			countTv.setTextColor(getResources().getColor(R.color.light_red));
			up = "" + num;
			timeImage.setImageResource(R.drawable.x_jd_a);
			timeUp = -1;
			priceImage.setImageResource(R.drawable.x_jd_a);
			priceUp = -1;
			sort = "sell_num";
			break;
		}
		adapter = null;
		locationCount = 0;
		refreshStatu = 0;
		loadSearchGoodsList(action);
	}

	/**
	 * Returns the next direction: 0 becomes 1 (icon x_jd_c), 1 becomes 0 (icon x_jd_b), and -1
	 * becomes 1 (icon x_jd_c). Any other value is returned unchanged and the icon is left alone.
	 */
	private int controlSort(ImageView imageView, int currentSort) {
		switch (currentSort) {
		case 0:
			currentSort = 1;
			imageView.setImageResource(R.drawable.x_jd_c);
			break;
		case 1:
			currentSort = 0;
			imageView.setImageResource(R.drawable.x_jd_b);
			break;
		case -1:
			currentSort = 1;
			imageView.setImageResource(R.drawable.x_jd_c);
			break;
		default:
			break;
		}
		return currentSort;
	}

	private void loadSearchGoodsList(int action) {
		String method = "";
		if (action == 0) {
			method = "get_product_search";
		} else if (action == 1) {
			method = "get_product_list";
		} else if (action == 2) {
			method = "get_recommend_product";
		}
		ApiParams params = new ApiParams();
		params.append("method", method);
		params.append("rsa", "YOUR_RSA_KEY");
		params.append("session_id", LoginDao.getAccessToken());
		params.append("k", key);
		params.append("up", up);
		params.append("sort", sort);
		params.append("cid", cid);
		params.append("location_count", "" + locationCount);
		// The page size of 20 must match the step in onLoadMore and the threshold in onResponse.
		params.append("count", "20");

		HttpUtils.get(this, UrlConfig.GET_SEARCH_RESULT_DATA, params,
				new HttpResultCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						if (call.isCanceled()) {
							return;
						}
						// On a first load, failure shows the full-screen network error. On refresh
						// or load-more, it only stops the list indicator so the current rows stay.
						if (refreshStatu == 0) {
							loadingProgressLayout
									.showErrorView(R.drawable.no_net_error);
						} else if (refreshStatu == 1) {
							listView.stopRefresh();
						} else {
							locationCount -= 20;
							listView.stopLoadMore();
						}
						CustomToast.showToast(getApplicationContext(),
								R.string.net_error_msg, false);
					}

					@Override
					public void onResponse(HttpResultEntity response) {
						ArrayList<MikigooGoodsSearchEntity> searchList = null;
						// A null response or a false state leaves searchList null, and it then
						// goes through the same path as a returned page.
						if (response != null) {
							boolean state = response.state;
							if (state) {
								searchList = response
										.getEntitys(MikigooGoodsSearchEntity.class);
							}
						}
						int size = ListUtils.getSize(searchList);
						// Load-more stays on only after a full page: 20 items enable it, 13
						// disable it.
						listView.setPullLoadEnable(size >= 20);
						// States 0 and 1 replace the whole list; state 2 appends.
						if (refreshStatu == 0 || refreshStatu == 1) {
							showRefreshView(searchList);
						} else {
							showLoadMoreView(searchList);
							listView.stopLoadMore();
						}
					}
				});
	}

	private void showRefreshView(ArrayList<MikigooGoodsSearchEntity> searchList) {
		if (!ListUtils.isEmpty(searchList)) {
			adapter = new MikigooGoodsSearchListAdapter(this, searchList);
			listView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
		} else {
			// An empty result shows the no-content view even after a pull-to-refresh, covering the
			// old list.
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}
		listView.stopRefresh();
	}

	private void showLoadMoreView(ArrayList<MikigooGoodsSearchEntity> searchList) {
		if (!ListUtils.isEmpty(searchList)) {
			// Appends to the adapter created by the last showRefreshView, so load-more depends on
			// a refresh having filled the list first.
			adapter.addData(searchList);
			adapter.notifyDataSetChanged();
		}
		listView.stopLoadMore();
	}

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
			// The delete icon shows only for non-blank text, so a box holding only spaces hides
			// it.
			String str = s.toString().trim();
			if (!StringUtils.isEmpty(str)) {
				delImg.setVisibility(View.VISIBLE);
			} else {
				delImg.setVisibility(View.GONE);
			}
		}
	};

	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean flag = false;
			// A search action from the keyboard, or an Enter key-down, starts a new search. Every
			// other action also returns true, which consumes the event.
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
					&& event.getAction() == KeyEvent.ACTION_DOWN)) {
				Constant.hideSoftInput(MikigooGoodsSearchResultActivity.this,
						getCurrentFocus().getWindowToken());
				// The offline check comes before any field changes, so the old query and list
				// stay; only this path returns false.
				if (!NetUtil
						.isConnectInternet(MikigooGoodsSearchResultActivity.this)) {
					CustomToast.showToast(getApplicationContext(),
							R.string.net_error_msg, false);
					return flag;
				}
				key = searchEdit.getText().toString().trim();
				adapter = null;
				locationCount = 0;
				isSearch = true;
				// action 0 selects the search method whatever action the screen was opened with.
				action = 0;
				refreshStatu = 0;

				loadSearchGoodsList(action);
				return !flag;
			}
			return !flag;
		}
	};

	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int positionPosition, long arg3) {
			// Opens the product page with the entity's pid and sku_no.
			MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) parent
					.getItemAtPosition(positionPosition + 1);
			Intent intent = new Intent(MikigooGoodsSearchResultActivity.this,
					MikigooGoodsShowActivity.class);
			intent.putExtra("product_id", entity.pid);
			intent.putExtra("sku_no", entity.sku_no);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	};
}
