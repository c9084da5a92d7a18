/*
 * Shows the order list screen for the community store. It reads the chosen goods from shared
 * preferences and totals their prices under the delivery fee rules. It also fetches the default
 * receiver and a recommended delivery time over the network, then submits the order. initData
 * starts the receiver request and the time request back to back: the first closes the loading
 * view, the second fills the time label. The fields date, hour and peroid hold the chosen slot and
 * are shared by the default-time callback, the time selection result and the commit path.
 * Submitting shows a fee confirmation dialog when a delivery fee applies, then calls
 * commitOrderByNet. On success that opens the order list; on failure it posts an update_goods
 * event.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.adapter.GoodsAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.ReceiverEntity;
import com.brivofen.fookiiapp.entity.RecommendTimeEntity;
import com.brivofen.fookiiapp.entity.StoreHoursEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

/*
 * 清单
 */
public class InventoryActivity extends VisitorBaseActivity {
	private final static int GET_RECEIVER_INFO = 0;
	private final static int GET_DEFAULT_TIME = 1;
	private final static int COMMIT_ORDER = 2;
	private static final int REQUESTCODE = 0;
	@Bind(R.id.inventory_receiver_address_info) TextView receiverAddressInfo;
	@Bind(R.id.inventory_total_price) TextView totalPriceText;
	@Bind(R.id.inventory_goods_list) CustomListView listView;
	@Bind(R.id.inventory_receiver_name) TextView receiverNameTxt;
	@Bind(R.id.inventory_receiver_mobile) TextView telEd;
	@Bind(R.id.pub_rgt_img_center_title) TextView titleText;
	@Bind(R.id.inventory_select_time) TextView selectTimeTxt;
	@Bind(R.id.inventory_buy_msg) EditText buyMsg;
	@Bind(R.id.inventory_carriage_tip_txt) TextView carriageTipTxt;
	@Bind(R.id.inventory_carriage_price) TextView carriageTxt;
	@Bind(R.id.property_store_inventory_loading_layout) LoadingProgressLayout loadingProgressLayout;
	/**
	 * Progress dialog shared by the time-fetch and commit paths; each callback dismisses whichever
	 * dialog is current.
	 */
	private ProgressDialog dialog;
	/**
	 * Delivery slot sent with the order; it stays empty until a default time or a selection result
	 * arrives.
	 */
	private String date = "";
	private String hour = "";
	private String peroid = "";
	private String param = "";
	/**
	 * Free-delivery threshold and per-order delivery fee, kept as strings; initData replaces both
	 * defaults with intent extras.
	 */
	private String minFee = "0.00";
	private String deliveryFee = "0.00";
	/**
	 * Tells the shared delivery-time callback whether the request came from the time button (true)
	 * or from the initial load (false).
	 */
	private boolean isSelectTime = false;
	private Dialog feeDialog;
	/**
	 * Goods subtotal without delivery. showTotalPrice writes it and doCommonAccount compares it
	 * against the free-delivery threshold at commit time.
	 */
	private double mGoodsPrice;
	private ArrayList<PropertyGoodsEntity> goodsList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inventory_layout);
	}
	@Override
	protected void findView() {
        ButterKnife.bind(this);
	}
	@Override
	protected void setListener() {
		
	}
	@Override
	protected void initData() {
		titleText.setText("清单");
		Intent intent = getIntent();
		// The fee logic in showTotalPrice and doCommonAccount reads these two strings.
		minFee = intent.getStringExtra("minFee");
		deliveryFee = intent.getStringExtra("deliveryFee");
		isSelectTime = false;
		// The loading view stays up until the receiver request finishes, through either
		// showReceiverView or onError.
		loadingProgressLayout.showLoadingView();
		getReiceverInfoByNet();
		getSelectSendGoodsTime();
		showSelectGoodsView();
	}
	
	/**
	 * 获得收货人信息
	 */
	private void getReiceverInfoByNet(){
		String appId = PropertyHomepageDao.getAppId();
		String accessToken = LoginDao.getAccessToken();
		String corpId = PropertyHomepageDao.getCorpId();
		String communityId = PropertyHomepageDao.getCommunityId();
		PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
		// On success showReceiverView fills the form. On failure the loading view closes and a
		// toast appears unless the call was cancelled.
		propertyStoreDao.getReceiverInfo(this, accessToken, appId, corpId, communityId, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				loadingProgressLayout.dissLoadingView();
				if(!call.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			@Override
			public void onResponse(HttpResultEntity response) {
				showReceiverView(response);
			}
		});
	}
	/**
	 * 获得送货时间
	 */
	private void getSelectSendGoodsTime(){
		String appId = PropertyHomepageDao.getAppId();
		String corpId = PropertyHomepageDao.getCorpId();
		String communityId = PropertyHomepageDao.getCommunityId();
		PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
		// One callback serves two callers. With isSelectTime false it fills the default slot, or
		// shows a toast when no hours come back. With it true it closes the progress dialog and
		// opens the selection screen.
		propertyStoreDao.getStoreDefaultTime(this, appId, corpId, communityId, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// Errors are reported only when the user asked for times; a failed background load
				// shows nothing.
				if(isSelectTime){
					if(dialog != null) {
						dialog.dismiss();
					}
					if(!call.isCanceled()){
						CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					}
				}
			}
			@Override
			public void onResponse(HttpResultEntity response) {
				if (response != null){
					ArrayList<StoreHoursEntity> hoursBeanList = response.getEntitys(StoreHoursEntity.class);
					if(isSelectTime){
						if(dialog != null) {
							dialog.dismiss();
						}
						stepToSelectSendGoodsTime(hoursBeanList);
					}else{
						if(!ListUtils.isEmpty(hoursBeanList)){
							showDefaultTime(hoursBeanList);
						}else{
							CustomToast.showToast(getApplicationContext(),"暂无送货时间", false);
						}
					}
				}
			}
		});
	}
	
	/**
	 * 提交订单
	 * @param date 送达日期
	 * @param hour 送达时段
	 * @param peroid 送达时间段
	 * @param params 支付参数
	 */
	private void commitOrderByNet(String date,String hour,String peroid,String params){
		String accessToken = LoginDao.getAccessToken();
		String corpId = PropertyHomepageDao.getCorpId();
		String appId = PropertyHomepageDao.getAppId();
		String communityId = PropertyHomepageDao.getCommunityId();
		PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
		// Sends the chosen slot and the payment parameter string. Both callbacks dismiss the
		// progress dialog, and only the error path also closes the loading view.
		propertyStoreDao.commitPropertyStoreOrder(this, accessToken, appId, corpId, communityId, date, hour, peroid, params, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if(dialog != null) {
					dialog.dismiss();
				}
				loadingProgressLayout.dissLoadingView();
				if(!call.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			@Override
			public void onResponse(HttpResultEntity response) {
				if(dialog != null) {
					dialog.dismiss();
				}
				showResultViewForCommitOrder(response);
			}
		});
	}

	/**
	 * 显示选择的商品清单
	 */
	private void showSelectGoodsView() {
		// 取得商品清单信息
		goodsList = (ArrayList<PropertyGoodsEntity>) SharedpreferencesUtil.getObject("prop_goodInfo");
		// 总价格
		show.showTotalPrice(goodsList);
		GoodsAdapter adapter = new GoodsAdapter(this, goodsList);
		// The adapter receives show so it can ask for a recomputed total.
		adapter.setShow(show);
		listView.setAdapter(adapter);
	}

	/**
	 * Recomputes the total label. The list argument only decides whether anything is computed; the
	 * loop reads the goodsList field. Each line uses xianshi_discount when xianshi_flag is "1".
	 * Otherwise it uses discount_price when that is present and not "0.00", and falls back to
	 * price. The chosen unit price is multiplied by count.
	 */
	GoodsAdapter.Show show = new GoodsAdapter.Show() {
		@Override
		public void showTotalPrice(ArrayList<PropertyGoodsEntity> list) {
			String totalPrice = "0.00";
			String oneTotalPrice = "0.00";
			int size = ListUtils.getSize(list);
			if (size != 0) {
				int goodSize = ListUtils.getSize(goodsList);
				for (int i = 0; i < goodSize; i++) {
					PropertyGoodsEntity entity = goodsList.get(i);
					String limitFlag = entity.getXianshi_flag();
					if(!StringUtils.isEmpty(limitFlag) && limitFlag.equals("1")){
						String limitPrice = entity.getXianshi_discount();
						oneTotalPrice = NumberUtil.multiply(limitPrice, entity.getCount()+"");
					}else{
						String discountPrice = entity.getDiscount_price();
						if(!StringUtils.isEmpty(discountPrice) && !discountPrice.equals("0.00")){
							oneTotalPrice = NumberUtil.multiply(discountPrice, entity.getCount()+"");
						}else {
							oneTotalPrice = NumberUtil.multiply(entity.getPrice(), entity.getCount()+"");
						}
					}
					// Example: a flagged item at 8.00 x 2 gives 16.00, and an item with discount
					// 0.00 and price 5.00 x 3 gives 15.00, so totalPrice is 31.00.
					totalPrice = NumberUtil.add(totalPrice, oneTotalPrice);
				}
				mGoodsPrice = PropertyStoreDao.str2Long(totalPrice);
				double minFeeLong = PropertyStoreDao.str2Long(minFee);
				double deliveryFeeLong = PropertyStoreDao.str2Long(deliveryFee);
				// With minFee 50.00 and deliveryFee 5.00, a 31.00 subtotal is below 50, so 5.00 is
				// added (36.00) and the fee label shows it; at 50 or more the label says free. If
				// minFee is nonzero but deliveryFee is zero, neither branch runs and the label is
				// not set here.
				if(minFeeLong != 0 && deliveryFeeLong != 0){
					if(mGoodsPrice < minFeeLong){
						totalPrice = NumberUtil.add(totalPrice, deliveryFee);
						carriageTxt.setText("￥"+deliveryFee);
					}else{
						carriageTxt.setText("免费");
					}
				}else if(minFeeLong == 0){
					totalPrice = NumberUtil.add(totalPrice, deliveryFee);
					carriageTxt.setText(deliveryFeeLong != 0 ? "￥"+deliveryFee : "免费");
				}
			}
			// With an empty list the total stays 0.00. doCommonAccount later strips the leading ￥
			// from this text and sends the rest as the order total.
			totalPriceText.setText("￥"+totalPrice);
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// The same page name goes to onPageEnd in onPause so the stats service can pair the two
		// calls.
		StatService.onPageStart(this,"小区即送清单页");
		CollectionDao.onResume(35);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"小区即送清单页");
		CollectionDao.onPause(35);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		feeDialog = null;
		dialog = null;
		// An empty or null list is left as is; a non-empty one is cleared and then dropped.
		if(!ListUtils.isEmpty(goodsList)){
			goodsList.clear();
			goodsList = null;
		}
	}
  
	/**
	 * 获得默认收货地址
	 * @param receivers
	 * @return
	 */
	private ReceiverEntity getDefaultAddressIndex(ArrayList<ReceiverEntity> receivers){
		// Returns the first receiver whose default_addr is "1", or null when none is marked.
		ReceiverEntity defaultEntity = null;
		int size = ListUtils.getSize(receivers);
		for (int i = 0; i < size; i++) {
			ReceiverEntity receiverEntity = receivers.get(i);
			String isDefault = receiverEntity.getDefault_addr();
			//判断是不是默认收货地址
			if(StringUtils.getNoEmpty(isDefault).equals("1")) {
				defaultEntity =  receiverEntity;
				break;
			}
		}
		return defaultEntity;
	}
	
	/**
	 * 初始化编辑信息
	 * @param address 地址
	 * @param receiverName 联系人
	 * @param contact 联系方式
	 */
	private void initEditData(String address,String receiverName,String contact) {
		receiverAddressInfo.setText(StringUtils.getNoEmpty(address));
		receiverNameTxt.setText(StringUtils.getNoEmpty(receiverName));
		telEd.setText(StringUtils.getNoEmpty(contact));
		// The free-delivery hint is rewritten from minFee each time the receiver fields are
		// filled, whether from the network or from a returned address.
		carriageTipTxt.setText("(满￥"+minFee+"元免运费)");
	}

	/**
	 * On success the server's msg is shown, the order list opens with myorder set to 1, and this
	 * screen closes with RESULT_OK. On failure or a null response an update_goods event is posted
	 * and the error text is shown instead; a toast appears in every case.
	 */
	public void showResultViewForCommitOrder(HttpResultEntity httpResultEntity){
		String message = "";
		if(httpResultEntity != null){
			boolean state = httpResultEntity.state;
			if(state){
				message = JSON.parseObject(httpResultEntity.data).getString("msg");
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), OrderListActivity.class);
				intent.putExtra("myorder", 1);
				startActivity(intent);
				setResult(RESULT_OK);
				finish();
			}else{
				//更新商品清单
				updateGoods();
				message = httpResultEntity.errMsg;
			}
		}else{
			updateGoods(); //失败的话更新商品清单
			message = "提交失败!";
		}
		CustomToast.showToast(getApplicationContext(), message, false);
	}
	/**
	 * 更新商品清单
	 */
	private void updateGoods(){
		// 发送通知更新商品清单
		EventBus.getDefault().post(Boolean.valueOf(true), "update_goods");
	}
	/**
	 * 显示默认时间
	 * @param hoursBeanList
	 */
	private void showDefaultTime(ArrayList<StoreHoursEntity> hoursBeanList){
		// Only the first day's recommended slot is used. For today, hour and peroid are replaced
		// by the first entry from spitTimeByCurr, and an empty result keeps the recommendation.
		// With no day or no recommendation, the label shows the previous date and period, which at
		// first is just a space.
		if(ListUtils.getSize(hoursBeanList) != 0){
			StoreHoursEntity storeHoursEntity = hoursBeanList.get(0);
			storeHoursEntity.getTimestamp();
			RecommendTimeEntity recommendTimeEntity = storeHoursEntity.getRecommend_time();
			if (recommendTimeEntity != null){
				date = recommendTimeEntity.getDate();
				hour = recommendTimeEntity.getHour();
				peroid = recommendTimeEntity.getPeriod();
				// 当天时间过滤已过得时间段
				if (!StringUtils.isEmpty(date)
						&& DateTimeUtil.compareDate(DateTimeUtil
								.strToDate(date)) == 0) {
					ArrayList<TimeFrameEntity> timeList = PropertyStoreDao
							.spitTimeByCurr(storeHoursEntity.getList(), date);
					if(!ListUtils.isEmpty(timeList)){
						TimeFrameEntity timeFrameEntity = timeList.get(0);
						if (timeFrameEntity != null){
							hour = timeFrameEntity.getHour();
							ArrayList<String> periodList = timeFrameEntity.getPeriod();
							if(!ListUtils.isEmpty(periodList)){
								peroid = periodList.get(0);
							}
						}
					}
				}
			}
		}
		String defaultTime = date + " " + peroid;
		selectTimeTxt.setText(defaultTime);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 comes from stepToSelectSendGoodsTime and carries the chosen slot. Request 0
		// carries receiver details that refill the form.
		if (resultCode == RESULT_OK && data != null){
			if(requestCode == 100){
				date = data.getStringExtra("date");
				hour = data.getStringExtra("hour");
				peroid = data.getStringExtra("peroid");
				selectTimeTxt.setText(date+" "+peroid);
			}else if(requestCode == REQUESTCODE){
				String OwnerName = data.getStringExtra("owner_name");
				String address = data.getStringExtra("address");
				String tel = data.getStringExtra("tel");
				initEditData(address, OwnerName, tel);
			}
		}
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	public void comebackClick(View v) {
		finish();
	}

	@OnClick(R.id.inventory_select_time_btn)
	public void selectTimeClick(View v) {
		dialog = Constant.showDialog(this, "", "正在获取数据...");
		// Setting the flag before the request makes its callback open the selection screen instead
		// of setting the default. It stays true for later responses, because only initData sets it
		// back to false.
		isSelectTime = true;
		getSelectSendGoodsTime();
	}
	/**
	 * 跳转排选择送货时间
	 * @param hoursBeanList
	 */
	private void stepToSelectSendGoodsTime(ArrayList<StoreHoursEntity> hoursBeanList){
		// An empty list opens nothing; a chosen slot comes back through onActivityResult with
		// request code 100.
		if(!ListUtils.isEmpty(hoursBeanList)){
		 	Intent intent = new Intent(getApplicationContext(), PropertyStoreSelectTimeActivity.class);
		 	intent.putExtra("hoursList", hoursBeanList);
		 	startActivityForResult(intent, 100);
		}
	}

	@OnClick(R.id.inventory_commit_button)
	public void commitBtnClick(View v) {
		// Hands the click to actionForVisitor in the base class; the submit steps themselves are
		// in doCommonAccount.
		actionForVisitor(this);
	}
	@Override
	public void doCommonAccount() {
		if (!Constant.isFastDoubleClick()) {
			String address = receiverAddressInfo.getText().toString();
			String owner = receiverNameTxt.getText().toString();
			// substring(1) removes the ￥ prefix written by showTotalPrice, and the same amount is
			// passed as both price arguments.
			String totalPrice = totalPriceText.getText().toString().substring(1);
			String note = buyMsg.getText().toString().trim();
			String tel = telEd.getText().toString().trim();
			// isNoEmpty shows its own message, so a failed check simply ends here.
			if(isNoEmpty(address, tel)){
				if(!ListUtils.isEmpty(goodsList)){
					// The note is HTML-escaped before it goes into the payment parameters; for
					// example, < becomes &lt;.
					String noteForHtml = TextUtils.htmlEncode(note);
					param = PropertyStoreDao.getPayParamData(totalPrice, totalPrice, address, owner, tel, noteForHtml, goodsList); // 支付参数
					double minFeeLong = PropertyStoreDao.str2Long(minFee);
					double deliveryFeeLong = PropertyStoreDao.str2Long(deliveryFee);
					//满多少免运费，收运费
					String message = "";
					// Same three cases as showTotalPrice. A fee charged below minFee, or on every
					// order, asks for confirmation through feeDialog; every other case submits at
					// once with a progress dialog. With minFee 50 and a subtotal of 60, the order
					// goes straight to commitOrderByNet.
					if(minFeeLong != 0 && deliveryFeeLong != 0){
						if(mGoodsPrice < minFeeLong){
							message = "送货费:"+deliveryFee+ "元   购满" + minFee
									+ "元即可享受免费送货上门服务。确认提交订单吗？";
							feeDialog = PubAlert.showExitDialog(this, "", message, "确认", "取消", new SubmitOnClickListener(param));
						}else{
							dialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
							commitOrderByNet(date, hour, peroid, param);
						}
					}else if(minFeeLong == 0){
						if(deliveryFeeLong != 0){
							message = "每单需收取￥"+deliveryFee+"送货费";
							feeDialog = PubAlert.showExitDialog(this, "", message, "提交", "再逛逛", new SubmitOnClickListener(param));
						}else{
							dialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
							commitOrderByNet(date, hour, peroid, param);
						}
					}else{
						dialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
						commitOrderByNet(date, hour, peroid, param);
					}
				}else {
					CustomToast.showToast(getApplicationContext(), "请先选择商品!", false);
				}
			}
		}
	}
	/**
	 * 显示用户信息
	 * @param httpResultEntity
	 */
	private void showReceiverView(HttpResultEntity httpResultEntity) {
		// The loading view closes whether or not a receiver list came back. When a list comes back
		// with no default receiver, the fields are set to empty strings.
		if (httpResultEntity != null){
			ArrayList<ReceiverEntity> receiverList = httpResultEntity.getEntitys(ReceiverEntity.class);
			if(!ListUtils.isEmpty(receiverList)){
				String ownerName = "";
				String receiverAddress = "";
				String contact = "";
				ReceiverEntity receiver = getDefaultAddressIndex(receiverList);
				if(receiver != null){
					ownerName = receiver.getOwner_name();
					receiverAddress = receiver.getAddress();
					contact = receiver.getOwner_mobile();
				}
				initEditData(receiverAddress, ownerName, contact);
			}
		}
		loadingProgressLayout.dissLoadingView();
	}

	/**
	 * 判断输入联系地址和联系方式是否为空
	 * @param address 联系地址
	 * @param tel 联系方式
	 * @return
	 */
	private boolean isNoEmpty(String address,String tel){
		// Checks run in order and only the first failure is shown: empty address, then empty
		// phone, then a phone that matches neither telMatcher nor mobileMatcher.
		boolean isBool = false;
		String result = "";
		if(StringUtils.isEmpty(address)){
			result = "联系地址不能为空!";
		}else if(StringUtils.isEmpty(tel)){
			result = "请输入联系方式!";
		}else if(!Constant.telMatcher(tel) && !Constant.mobileMatcher(tel)){
			result = "请输入正确的联系方式!";
		}else {
			isBool = true;
		}
		if(!isBool){
			CustomToast.showToast(getApplicationContext(), result, false);
		}
		return isBool;
	}

	/**
	 * Confirm action for the fee dialog. The payment parameters are fixed when the dialog is
	 * built, but date, hour and peroid are read from the fields at click time.
	 */
	class SubmitOnClickListener implements View.OnClickListener {
		private String params;

		public SubmitOnClickListener(String s) {
			params = s;
		}
		@Override
		public void onClick(View v) {
			if (feeDialog != null) {
				feeDialog.dismiss();
			}
			dialog = ProgressDialog.show(InventoryActivity.this, "", "数据加载中，请稍后");
			commitOrderByNet(date, hour, peroid, params);
		}
	}
}
