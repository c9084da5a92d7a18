/*
 * Shows one product. initData reads the product id and SKU from the launching intent and fetches
 * the product with a GET request; showGoodsShowData then fills in the name, price, reviews,
 * shipping details and image banner from the parsed result. When the product is in a timed
 * promotion, a MyCount countdown shows the time left and puts the normal price back when it runs
 * out. A pull-to-refresh header reruns the same fetch, and refreshStatu tells the shared callbacks
 * whether to end the header or show the loading layout's error view. The favourite checkbox posts
 * add or cancel requests, keeping the server's fav_id and restoring the box through resetCollect
 * when a request fails.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.adapter.BannerAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MikigooGoodsShowActivity extends BaseActivity {

	@Bind(R.id.sell_num)
	TextView sellNum;
	@Bind(R.id.goods_name)
	TextView goodsName;
	@Bind(R.id.price)
	TextView priceTv;
	@Bind(R.id.good_appraise)
	TextView goodAppraise;
	@Bind(R.id.good_appraise_text)
	TextView goodAppraiseText;
	@Bind(R.id.middle_appraise)
	TextView middAppraise;
	@Bind(R.id.middle_appraise_text)
	TextView middAppraiseText;
	@Bind(R.id.bad_appraise)
	TextView badAppraise;
	@Bind(R.id.bad_appraise_text)
	TextView badAppraiseText;
	@Bind(R.id.all_appraise)
	TextView allAppraise;
	@Bind(R.id.goods_xianshi)
	TextView xiangouTimeText;
	@Bind(R.id.goods_xianshi_price)
	TextView xiangouPriceText;
	@Bind(R.id.shoucang)
	CheckBox addCollect;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.show_goods_weight_msg)
	TextView goodsWeightTv;
	@Bind(R.id.show_goods_address_msg)
	TextView originAreaTv;
	@Bind(R.id.show_goods_carriage_price)
	TextView carriageTv;
	@Bind(R.id.show_goods_carriage_msg)
	TextView weightMsgTv;
	@Bind(R.id.mikigoo_show_goods_viewpager)
	RollPagerView rollPagerView;
	@Bind(R.id.mikigoo_show_goods_ptr_framelayout)
	PtrClassicFrameLayout ptrFrameLayout;
	@Bind(R.id.mikigoo_show_goods_scrollview)
	ScrollView scrollView;
	@Bind(R.id.mikigoo_show_goods_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.mikigoo_show_goods_imgnumber)
	TextView imgnumber;
	@Bind(R.id.mikigoo_show_goods_framelayout)
	FrameLayout framelayout;
	
	/** banner适配器 **/
	private BannerAdapter bannerAdapter;
	/** 商品id **/
	public static final String PID = "product_id";
	/**
	 * Product id from the launching intent. It is sent with the show request, passed to the detail
	 * and review screens, and used as the pid when adding a favourite.
	 */
	private String pid;
    /**
     * SKU number from the intent. It is sent with every request here and passed to the buy screen.
     */
    private String skuNo;
	/** 商品实体 **/
	private MikigooGoodsSearchEntity entity;
	/** 定时器 **/
	private MyCount myCount;
	/** 搜藏id **/
	private String fav_id = "";
	/** 为1的时候商品处于限时促销 **/
	private String isPromote = "1";
	/** 刷新状态 0代表初始化，1代表下拉刷新 **/
	private int refreshStatu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here; views are bound in findView and data is loaded in initData.
		setContentView(R.layout.show_goods_layout);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick(){
		finish();
	}
	

	/**
	 * Opens the buy screen for an immediate purchase only when the click is not a fast repeat, an
	 * access token exists and the product has loaded. A logged-out user is sent to password login
	 * instead, and an unloaded entity shows an invalid-item toast.
	 */
	@OnClick(R.id.buy)
	void buyBtnClick(){
		if(!Constant.isFastDoubleClick()){
			String sessionId = LoginDao.getAccessToken();
			if (!StringUtils.isEmpty(sessionId)) {
				// 判断商品信息是否存在
				if (entity != null) {
					Intent intent = new Intent(getApplicationContext(), MikigooGoodsBuyActivity.class);
					intent.putExtra("title", "立即购买");
					intent.putExtra("isOnceBuy", true);
					intent.putExtra("goodsInfo", entity);
					intent.putExtra("sku_no",skuNo);
					startActivity(intent);
				} else {
					CustomToast.showToast(getApplicationContext(), "该商品已失效!", false);
				}

			} else {
				IntentUtil.startActivity(this, LoginByPasswordActivity.class);
			}
		}
	}

	@OnClick(R.id.show_goods_shopping_button)
	void stepToScart(){
		Intent intent = new Intent(getApplicationContext(), MikigooScartActivity.class);
		intent.putExtra("scart_flag", 1);//1代表从商品展示页跳转
		startActivity(intent);
	}

	/**
	 * Opens the same buy screen as buyBtnClick, but with isOnceBuy false and the add-to-cart
	 * title, after the same fast-double-click check.
	 */
	@OnClick(R.id.add_cart)
	void stepToGoodsShow(){//加入购物车
		if(!Constant.isFastDoubleClick()){
			Intent intent = new Intent(getApplicationContext(), MikigooGoodsBuyActivity.class);
			intent.putExtra("title", "加入购物车");
			intent.putExtra("isOnceBuy", false);
			intent.putExtra("goodsInfo", entity);
			intent.putExtra("sku_no",skuNo);
			startActivity(intent);
			// overridePendingTransition has to follow startActivity directly for the slide
			// animations to replace the default transition.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	@OnClick(R.id.goods_detail)
	void stepToGoodsDetail(){
		Intent intent = new Intent(getApplicationContext(), MikigooGoodsDetailActivity.class);
		intent.putExtra("product_id", pid );
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@OnClick(R.id.all_appraise)
	void stepToAppraise(){
		Intent intent = new Intent(getApplicationContext(), MikigooAppraiseActivity.class);
		intent.putExtra("product_id", pid);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	

	@Override
	protected void setListener() {

	}

	/**
	 * The order matters. The banner adapter and refresh handler are created before the request so
	 * the response can use them, and pid and skuNo are read before loading because every later
	 * request reuses them.
	 */
	@Override
	protected void initData() {
		initViewPager();
		// The promotion views start hidden and become visible only if the response shows an active
		// promotion.
		xiangouTimeText.setVisibility(View.GONE);
		xiangouPriceText.setVisibility(View.GONE);
		titleText.setText("商品展示");
		initRefreshView();

		// The literal key equals the PID constant. getStringExtra yields null when the extra is
		// missing.
		pid = getIntent().getStringExtra("product_id");
		skuNo = getIntent().getStringExtra("sku_no");
		loadingProgressLayout.showLoadingView();
		// 0 marks the initial load, so a failure replaces the loading view with an error view
		// instead of ending a pull.
		refreshStatu = 0;
		loadGoodsShowData(pid);
	}
	/**
	 * Wraps each image URL in a BannerEntity that carries only banner_path, then hands the whole
	 * list to the adapter. initViewPager must already have created that adapter.
	 */
	private void showGoodsImgForBanner(ArrayList<String> imageUrls) {
		ArrayList<BannerEntity> bannerList = new ArrayList<BannerEntity>();
		BannerEntity bannerEntity;
		int size = ListUtils.getSize(imageUrls);
		for (int i = 0; i < size; i++) {
			bannerEntity = new BannerEntity();
			bannerEntity.banner_path = imageUrls.get(i);
			bannerList.add(bannerEntity);
		}
		bannerAdapter.updateBanner(bannerList);
	}
	/**
	 * A pull can start only when scrollView cannot scroll further up. The check uses scrollView
	 * rather than the frame's content view because the scroll view is what holds the page.
	 */
	private void initRefreshView() {
		ptrFrameLayout.setLastUpdateTimeRelateObject(this);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {	
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return  PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
			}		
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {	
				// Set before loading so the shared callbacks end the pull header instead of
				// showing the error view.
				refreshStatu = 1;
				loadGoodsShowData(pid);	
			}
		});
		
		// Resistance 1.7 makes the header move slower than the finger, and a pull must reach 1.2
		// times the header height to refresh. Both durations are in milliseconds.
		ptrFrameLayout.setResistance(1.7f);  
		ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);  
		ptrFrameLayout.setDurationToClose(200);  
		ptrFrameLayout.setDurationToCloseHeader(1000);
		// With pull-to-refresh off, loading starts when the finger is released past the threshold.
		// The header stays visible until refreshComplete is called.
		ptrFrameLayout.setPullToRefresh(false);
		ptrFrameLayout.setKeepHeaderWhenRefresh(true);
	}
	
	
	private void initViewPager() {
		bannerAdapter = new BannerAdapter(rollPagerView);
		rollPagerView.setAdapter(bannerAdapter);
		// The error drawable and the CENTER scale apply to every banner image the adapter shows.
		bannerAdapter.setErrorId(R.drawable.property_logo);
		bannerAdapter.setScaleType(ImageView.ScaleType.CENTER);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one passed in onPause so StatService can pair the start and
		// end of each visit.
		StatService.onPageStart(this, "美国生活馆商品展示页");
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆商品展示页");
	}
	
	
	//------------------------------搜藏的代码-------------------------
	
	
	CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		// Without an access token, the box is unchecked again and login opens. Checking adds a
		// favourite using pid; unchecking cancels it using fav_id, the id the server returned for
		// this product.
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			String sessionId = LoginDao.getAccessToken();
			if (StringUtils.isEmpty(sessionId)) {
				buttonView.setChecked(false);
				IntentUtil.startActivity(MikigooGoodsShowActivity.this, LoginByPasswordActivity.class);
			} else {
				if (isChecked) {
					loadCollectData(sessionId, pid, isChecked);
				} else {
					loadCollectData(sessionId, fav_id, isChecked);
				}
			}
		}
	};
	
	
	/**
	 * flag chooses both the endpoint and the parameter name: true posts pid to ADD_COLLECTION, and
	 * false posts fav_id to CANCEL_COLLECTION. session_id and sku_no go with both.
	 */
	private void loadCollectData(String sessionId, String id, final boolean flag) {
		String url = "";
		ApiParams apiParams = new ApiParams();
		apiParams.append("session_id", sessionId);
		apiParams.append("sku_no", skuNo);
		if (flag) {
			url = UrlConfig.ADD_COLLECTION;
			apiParams.append("pid", id);
		} else {
			url = UrlConfig.CANCEL_COLLECTION;
			apiParams.append("fav_id", id);
		}
		HttpUtils.post(this, url, apiParams, new HttpResultCallBack() {
			
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call shows nothing. Any other failure shows a toast and restores the
				// checkbox.
				if(!call.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					// !flag is the state the box had before the user's tap.
					resetCollect(!flag);
				}
			}
			
			@Override
			public void onResponse(HttpResultEntity response) {				
				if(flag){
					showAddCollect(response);
				}else{
					showCancelCollect(response);
				}
				
			}
		});
	}
	
	/**
	 * On success, the data field is parsed as JSON for a msg to show and for the fav_id that a
	 * later cancel will send. On failure, errMsg is shown and the box is unchecked without firing
	 * the listener. A null response only hides the loading view.
	 */
	private void showAddCollect(HttpResultEntity response){
		loadingProgressLayout.dissLoadingView();
		if (response != null) {
			boolean state = response.state;
			if (response.state) {
				JSONObject jsonObject = JSON.parseObject(response.data);
				String message ;
				if (state) {
					message =  jsonObject.getString("msg");
					fav_id = jsonObject.getString("fav_id");
				} else {
					fav_id = jsonObject.getString("fav_id");
					message = response.errMsg;	
				}
				CustomToast.showToast(getApplicationContext(), message, state);
			} else {
				CustomToast.showToast(getApplicationContext(), response.errMsg, state);
				resetCollect(false);
			}
		}
	}

	/**
	 * The listener is detached while setChecked runs because setChecked calls onCheckedChanged,
	 * which would otherwise send another add or cancel request.
	 */
	private void resetCollect(boolean checked) {
		addCollect.setOnCheckedChangeListener(null);
		addCollect.setChecked(checked);
		addCollect.setOnCheckedChangeListener(onCheckedChangeListener);
	}
	
	/**
	 * On success, the raw data string is shown as the message; on failure, errMsg is shown.
	 */
	private void showCancelCollect(HttpResultEntity httpResultEntity) {
		loadingProgressLayout.dissLoadingView();
		String message;
		if (httpResultEntity != null) {
			boolean state = httpResultEntity.state;
			if (state) {
				message = httpResultEntity.data;
			} else {
				message = httpResultEntity.errMsg;
			}
			CustomToast.showToast(getApplicationContext(), message, state);
		}
	}
	
	
	//------------------------------搜藏的代码结束-------------------------
	
	
	//------------------------展示的代码-----------------------------------------
	
	private void loadGoodsShowData(final String pid) {
		// Shared by the initial load and every pull-to-refresh. refreshStatu is set by the caller
		// beforehand and decides how a failure is shown, and the pid parameter carries the same
		// value as the field.
		String url = UrlConfig.GET_GOODS_SHOW_DATA;
		ApiParams apiParams = new ApiParams();
		apiParams.append("session_id", LoginDao.getAccessToken());
		apiParams.append("pid", pid);
		apiParams.append("sku_no",skuNo);
		HttpUtils.get(this, url, apiParams, new HttpResultCallBack() {
			
			@Override
			public void onResponse(HttpResultEntity response) {
				// showGoodsShowData reads state, then either search_entity or errMsg and errCode,
				// from this map.
				HashMap<String, Object> map = MikigooGoodsModel.getJsonToGoodsShowData(response);
				showGoodsShowData(map);	
			}
			
			@Override
			public void onError(Call call, Exception e) {
				if(!call.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					if(refreshStatu == 0){
						loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					}else{
						ptrFrameLayout.refreshComplete();
					}
				}
				
			}
		});
	}
	
	/**
	 * An empty result shows the no-content view. Otherwise state chooses between filling the page
	 * and showing the server's message. After a pull, every branch ends the header.
	 */
	private void showGoodsShowData(HashMap<String, Object> result) {
		if (MapUtils.isEmpty(result)) {
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
			if(refreshStatu == 1){
				ptrFrameLayout.refreshComplete();
			}
		} else {
			// The casts assume a Boolean under state and, on failure, an Integer under errCode.
			boolean state = (Boolean) result.get("state");
			if (state) {
				entity = (MikigooGoodsSearchEntity) result.get("search_entity");
				fav_id = entity.fav_id;
				// An empty fav_id means the product is not a favourite. The listener is attached
				// only after setChecked, so on the first load setting the box sends no request.
				if (fav_id.equals("")) {
					addCollect.setChecked(false);
				} else {
					addCollect.setChecked(true);
				}
				addCollect.setOnCheckedChangeListener(onCheckedChangeListener);
				goodsName.setText(entity.pname);
				
				String promote_start_date = entity.promote_start_date;// 开始时间
				String promote_end_date = entity.promote_end_date;// 结束时间
				String price = entity.price;// 普通价格
				String is_promote = entity.is_promote;// 判断是不是处于优惠价，它与上面的isPromote比较

				// Promotion dates are compared in whole seconds since the epoch, so the current
				// time is divided down from milliseconds. Long.parseLong throws if either date is
				// not a plain number.
				long currentTime = (System.currentTimeMillis() / 1000);
				// The promotion shows only when is_promote equals "1" and now lies between start
				// and end, both ends included. Every other case shows the normal price.
				if (isPromote.equals(is_promote)) {
					// 当前时间 大于 开始时间 并 小于结束时间
					if (currentTime >= Long.parseLong(promote_start_date)
							&& currentTime <= Long.parseLong(promote_end_date)) {
						xiangouTimeText.setVisibility(View.VISIBLE);
						xiangouPriceText.setVisibility(View.VISIBLE);
						priceTv.setVisibility(View.GONE);
						xiangouPriceText.setText("限时价：¥" + entity.promote_price);
						// Example: an end date 90061 s after now gives promoteTime 90061 and mLong
						// 90,061,000 ms, ticking once a second, so the first label reads about
						// 1天1时1分1秒.
						long promoteTime = Long.parseLong(promote_end_date)- currentTime;
						long mLong = promoteTime * 1000;
						// A refresh replaces the timer, so it counts down from the time now left.
						if(myCount != null){
							myCount.cancel();
						}
						myCount = new MyCount(mLong, 1000);
						myCount.start();
					}else{
						priceTv.setText("¥" + price);
						priceTv.setVisibility(View.VISIBLE);
					}
				} else {
					priceTv.setText("¥" + price);
					priceTv.setVisibility(View.VISIBLE);
					xiangouTimeText.setVisibility(View.GONE);
					xiangouPriceText.setVisibility(View.GONE);
				}

				goodAppraise.setText(entity.p_count + "");
				middAppraise.setText(entity.m_count + "");
				badAppraise.setText(entity.n_count + "");
				allAppraise.setText("累计评价(" + entity.all_count + ")");
				// A zero total would leave the division below with no divisor, so the fixed values
				// 100%, 0% and 0% are shown instead.
				if(entity.all_count.equals("0")){
					goodAppraiseText.setText(changTextColor("好评100%"));
					middAppraiseText.setText(changTextColor("中评0%"));
					badAppraiseText.setText(changTextColor("差评0%"));
				}else{
					// The middle and bad percentages are count × 100 ÷ total with no decimals, and
					// the good one is 100 minus both, so the three add up to 100. Example: m_count
					// 2, n_count 1 and all_count 10 give 20%, 10% and 70%.
					String midStr =  NumberUtil.divide(NumberUtil.multiply(entity.m_count,"100"),entity.all_count,0);
					String badStr =  NumberUtil.divide(NumberUtil.multiply(entity.n_count,"100"),entity.all_count,0);
					String goodStr =  NumberUtil.subtract(NumberUtil.subtract("100",midStr),badStr);
					goodAppraiseText.setText(changTextColor("好评"+goodStr+"%"));
					middAppraiseText.setText(changTextColor("中评"+midStr+"%"));
					badAppraiseText.setText(changTextColor("差评"+badStr+"%"));
				}
				sellNum.setText(entity.sell_num);
				showGoodsOtherData(entity);
				showGoodsImgForBanner(entity.imgs);
				loadingProgressLayout.dissLoadingView();
			} else {
				String message = (String) result.get("errMsg");
				CustomToast.showToast(getApplicationContext(), message);
				// errCode 2 closes the page; the error view is still set on the way out.
				int errCode = (Integer) result.get("errCode");
				if (errCode == 2) {
					finish();
				}
				loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
			}
			
			// Ends the pull header after a successful load or a server-side failure, matching what
			// the empty-result branch does.
			if(refreshStatu == 1){
				ptrFrameLayout.refreshComplete();
			}
		}		
	}
	
	
	/**
	 * Counts down the promotion. Each tick rewrites the remaining time, and onFinish hides both
	 * promotion views and shows the normal price, as the page looks outside the promotion window.
	 */
	class MyCount extends CountDownTimer {
		
		public MyCount(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			xiangouTimeText.setVisibility(View.GONE);
			xiangouPriceText.setVisibility(View.GONE);
			priceTv.setText("¥" + entity.price);
			priceTv.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Milliseconds are truncated to whole seconds before formatting.
			xiangouTimeText.setText("剩余" + getTime(millisUntilFinished / 1000));
		}
	}

	private void showGoodsOtherData(MikigooGoodsSearchEntity entity) {
		String is_shipping = entity.is_shipping;
		String origin = entity.origin;
		// Weight and origin are shown as given. The weight message is hidden, and the shipping
		// line always reads free shipping.
		goodsWeightTv.setVisibility(View.VISIBLE);
		weightMsgTv.setVisibility(View.GONE);
		originAreaTv.setText("原产地：" + origin);
		goodsWeightTv.setText("重量：" + entity.product_weight +"kg");
		carriageTv.setText("运费：包邮");
	}

	//好评那 标签变色
	public SpannableStringBuilder changTextColor(String text) {
		SpannableStringBuilder spanText = new SpannableStringBuilder(text);    	
		ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(84, 200, 247));
		// The span starts at index 2, which leaves the two-character label in the default colour
		// and tints only the percentage, so text must be at least two characters long. Example:
		// 中评20% tints only 20%.
		spanText.setSpan(span, 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanText;
	}
	

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks that would otherwise keep updating views after the activity is
		// gone.
		if (myCount != null) {
			myCount.cancel();
			myCount = null;
		}
		entity = null;
		super.onDestroy();
	}

	/**
	 * Splits a count of seconds into days, hours, minutes and seconds by repeated division and
	 * remainder. Example: 90061 gives 1 day (86400) with 3661 left, then 1 hour with 61 left, then
	 * 1 minute and 1 second: 1天1时1分1秒.
	 */
	public String getTime(long time) {
		long oneDay = 24 * 3600;
		long oneHour = 3600;
		long oneMinute = 60;
		long d = time / oneDay;// 天数
		long remDay = time % oneDay;
		long h = remDay / oneHour;// 小时
		long remHour = remDay % oneHour;
		long m = remHour / oneMinute;// 分数
		// remHour is reused to hold the leftover seconds.
		remHour = remHour % oneMinute;
		long s = remHour;// 秒数
		return d + "天" + h + "时" + m + "分" + s + "秒";

	}
		
}
