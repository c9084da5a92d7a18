/*
 * Checkout screen for goods taken from the cart or bought directly. It shows the sellers and items
 * passed in the Intent, loads the user's default delivery address, and submits the order. The
 * address state (addressId, zipcodeId, cardNumber, addressEntity1) is filled either by the
 * default-address response or by an EventBus event from the address list. The commit path reads
 * that state to decide whether to ask for a zip code or an identity card, or to go ahead. A
 * successful submit saves the unselected goods back, broadcasts a cart refresh and opens the
 * payment screen.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooPaymentDetailAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.personal.AddressInfoActivity;
import com.brivofen.fookiiapp.activity.personal.AddressListActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomExpandableListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 结算界面
 */
public class MikigooPaymentDetailActivity extends VisitorBaseActivity {

	/**
	 * Stays "" until an address arrives from the server or the address list. clickCommitBtn and
	 * doCommonAccount both refuse to submit while it is empty.
	 */
	private String addressId = ""; //地址id
	private String totalPrice = ""; //总价
	private ArrayList<MikigooSellerEntity> list; //所有商家的列表
	/**
	 * Goods not being bought now. They are written back through
	 * MikigooGoodsModel.saveSelectGoodsInfo after a successful submit or after a failure with
	 * errCode 6.
	 */
	private ArrayList<MikigooSellerEntity> noSelectSellerList; //没有选中的商家列表
	/**
	 * The last address applied, passed to the address editor and the identity screen so they work
	 * on the same record.
	 */
	private AddressEntity addressEntity1;
	private String zipcodeId = "";

	/**
	 * Delivery code sent with the order. It is "1" until the radio group reports a change, then
	 * "1", "2" or "3" for the three radio buttons.
	 */
	private String delivery = "1"; //送货方式
	private String cardNumber;

	/**
	 * Sent unchanged in the order JSON, since nothing on this screen changes it from "0".
	 */
	private String payType = "0"; //支付方式

	private MikigooPaymentDetailAdapter adapter ;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.setting_settle_accounts_create_address_layout)
	LinearLayout createAddressLayout;
	@Bind(R.id.setting_settle_accounts_address_layout)
	LinearLayout addressLayout;
	@Bind(R.id.setting_settle_acccounts_name)
	TextView nameText;
	@Bind(R.id.setting_settle_acccounts_mobile)
	TextView mobileText;
	@Bind(R.id.setting_settle_acccounts_address)
	TextView addressText;
	@Bind(R.id.setting_settle_acccounts_radiogroup)
	RadioGroup radioGroup;
	@Bind(R.id.setting_settle_accounts_totalprice)
	TextView payMoneyText;
	@Bind(R.id.setting_settle_acccounts_exlistview)
	CustomExpandableListView expandableListView;
	@Bind(R.id.mikigoo_settle_accounts_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.setting_settle_acccounts_tel)
	TextView telText;
	@Bind(R.id.setting_settle_acccounts_zipcode)
	TextView zipcodeText;
	@Bind(R.id.addressimg)
	ImageView addressImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_settle_new_accounts);
	}
	
	@Override
	protected void findView() {
		// Fills the @Bind fields. initData and setListener use those views, so this bind must run
		// before them.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Registers for the address and card-number events handled by the @Subscriber methods.
		// onDestroy unregisters so the bus stops holding this activity.
		EventBus.getDefault().register(this);
		titleText.setText(R.string.write_order_text);
		// addressId still holds its initial "" here, so this branch shows the create-address
		// prompt until showOrderAddress or updateAddress swaps the layouts.
		if (addressId.equals("")) {
			createAddressLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		} else {
			createAddressLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
		}

		Intent intent = getIntent();
		// flag is dereferenced with equals below, so every caller has to pass it.
		String flag = intent.getStringExtra("flag");
		totalPrice = intent.getStringExtra("totalPrice");
		list = (ArrayList<MikigooSellerEntity>) intent.getSerializableExtra("sellerList");
		// From the cart ("scart") the unselected goods stay in the cart after a submit; a direct
		// purchase leaves the cart as it is.
		if (flag.equals("scart")) {
			noSelectSellerList = (ArrayList<MikigooSellerEntity>) intent.getSerializableExtra("noSelectSellerList");
		} else {
			noSelectSellerList = MikigooGoodsModel.getSelectGoodsInfo();
		}

		// The price is shown exactly as received after the yuan sign, with no formatting or
		// rounding.
		payMoneyText.setText("￥" + totalPrice);
		adapter = new MikigooPaymentDetailAdapter(this, list);
		expandableListView.setAdapter(adapter);
		// Every seller group is expanded so all items are visible without tapping.
		int size = ListUtils.getSize(list);
		for (int i = 0; i < size; i++) {
			expandableListView.expandGroup(i);
		}
		
		// The loading view stays up until showOrderAddress dismisses it or the request error
		// replaces it.
		loadingProgressLayout.showLoadingView();
		//默认地址
		loadOrderAddressData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "美国生活馆商品结算页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆商品结算页");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	private void loadOrderAddressData(){
		ApiParams params = new ApiParams();
		params.append("session_id", LoginDao.getAccessToken());
		HttpUtils.get(this, UrlConfig.GET_USER_DEFAULT_INFO, params, new HttpResultCallBack() {
			
			@Override
			public void onError(Call call, Exception e) {
				// Cancelled calls are ignored. Only other failures replace the loading view with
				// the network-error view and a toast.
				if (!call.isCanceled()) {
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			
			@Override
			public void onResponse(HttpResultEntity response) {
				showOrderAddress(response);
			}
		});
	}
	
	/**显示返回的地址信息**/
	private void showOrderAddress(HttpResultEntity response) {
		loadingProgressLayout.dissLoadingView();
		//隐藏地址图标
		if(LoginDao.isVisitor()) {
			addressImg.setVisibility(View.GONE);
		}

		// A null or failed response means there is no default address. The create-address prompt
		// is shown and the address fields keep their earlier values, so addressId may still be "".
		if (response != null && response.state) {
			addressEntity1 = (AddressEntity) response.getEntity(AddressEntity.class);
			AddressEntity adressEntity = (AddressEntity) response.getEntity(AddressEntity.class);
			addressLayout.setVisibility(View.VISIBLE);
			createAddressLayout.setVisibility(View.GONE);
			String userName = adressEntity.username;
			String mobile = adressEntity.mobile;
			String address = adressEntity.address;
			String telephone = adressEntity.tel;
			// address_id is turned into text by concatenation. That string is later sent in the
			// order and put into the address-list Intent.
			addressId = adressEntity.address_id+"";
			zipcodeId = adressEntity.zipcode;
			cardNumber = adressEntity.cardno;
			Log.d("zipid",String.valueOf(zipcodeId));
			nameText.setText(userName == null ? "" : userName);
			if (!StringUtils.isEmpty(mobile)) {
				mobileText.setVisibility(View.VISIBLE);
				mobileText.setText("手机:" + mobile);
			} else {
				mobileText.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmpty(telephone)) {
				telText.setVisibility(View.VISIBLE);
				telText.setText("固话:" + telephone);
			} else {
				telText.setVisibility(View.GONE);
			}

			addressText.setText(address == null ? "" : address);
			// A null zip code shows nothing, while any other value, even an empty one, is shown
			// with its label; for example "12345" displays as 邮编:12345.
			zipcodeText.setText(zipcodeId == null ? "" : "邮编:" + zipcodeId);
		} else {
			addressLayout.setVisibility(View.GONE);
			createAddressLayout.setVisibility(View.VISIBLE);
			CustomToast.showToast(getApplicationContext(), "请先添加收货地址", false);
		}
	}
	
	@Override
	protected void setListener() {
		// The listener fires only on later selection changes. A button already checked when it is
		// attached does not call it, so delivery keeps its field default until the user picks.
		radioGroup.setOnCheckedChangeListener(onCheckChangeListener);
	}
	
	private String getMobileData(String mobile, String telphone){
		if (StringUtils.isEmpty(mobile) && StringUtils.isEmpty(telphone)) {
			mobile = "";
		} else if(!StringUtils.isEmpty(mobile)){
		} else {
			mobile = telphone;
		}
		return mobile;
	};
	
	/**
	 * Receives an address chosen or edited elsewhere and overwrites the same fields
	 * showOrderAddress sets, so whichever arrives last decides what is submitted. A null entity
	 * only switches back to the create-address prompt and leaves addressId unchanged.
	 */
	@Subscriber(tag = "update_address_for_mikigoo")
	void updateAddress(AddressEntity addressEntity){
		if (addressEntity != null) {
			addressEntity1 = addressEntity;
			zipcodeId = addressEntity.zipcode;
			String userName = addressEntity.username;
			String mobile = addressEntity.mobile;
			String telPhone = addressEntity.tel;
			String address = addressEntity.address;
			addressId = addressEntity.address_id+"";
			cardNumber = addressEntity.cardno;

			nameText.setText(StringUtils.getNoEmpty(userName));
			addressText.setText(address);
			if(!StringUtils.isEmpty(mobile)){
				mobileText.setText("手机:"+mobile);
				mobileText.setVisibility(View.VISIBLE);
			}else {
				mobileText.setVisibility(View.GONE);
			}
			if(!StringUtils.isEmpty(telPhone)){
				telText.setText("固话:"+telPhone);
				telText.setVisibility(View.VISIBLE);
			}else {
				telText.setVisibility(View.GONE);
			}

			zipcodeText.setText(zipcodeId == null ? "" : "邮编:" + zipcodeId);
			createAddressLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
		} else {
			createAddressLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		}
	}
	
	/** 送货方式改变事件 */
	RadioGroup.OnCheckedChangeListener onCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any other checked id leaves delivery as it was.
			if (checkedId == R.id.setting_settle_acccounts_radiobutton01) {
				delivery = "1";
			} else if (checkedId == R.id.setting_settle_acccounts_radiobutton02) {
				delivery = "2";
			} else if (checkedId == R.id.setting_settle_acccounts_radiobutton03) {
				delivery = "3";
			}
		}
	};
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn(){
		finish();
	};
	
	@OnClick({R.id.setting_settle_accounts_create_address_layout, 
		R.id.setting_settle_accounts_address_layout})
	void stepToAddressList(){
		// Visitors cannot open the address list, so for them the tap does nothing.
		if (!LoginDao.isVisitor()) {
			Intent intent = new Intent(this, AddressListActivity.class);
			intent.putExtra("addressId", addressId);
			intent.putExtra("isBuy", true);
			startActivity(intent);
		}
	};
	
	/**
	 * Updates only cardNumber, so once a non-empty number is posted under this tag, the next
	 * commit skips the identity-card prompt.
	 */
	@Subscriber(tag = "get_card_numbder")
	void getCardNumber(String cardNumber){
		LogUtils.e("=======cardNumber==========" + cardNumber);
		this.cardNumber = cardNumber;
	}
	
	@OnClick(R.id.setting_settle_accounts_commit_button)
	void clickCommitBtn(){
		// The checks run in this order: address present, visitor, zip code, card number. Visitors
		// go straight to actionForVisitor without the zip and card checks.
		if (!StringUtils.isEmpty(addressId)) {
			if (LoginDao.isVisitor()) {
				actionForVisitor(this);
				return;
			}

			LogUtils.e("======验证CardNumber========" + cardNumber);
			//用户已登陆,检查地址是否可用
				if (StringUtils.isEmpty(zipcodeId)) {
					dialog = PubAlert.showExitAlert(MikigooPaymentDetailActivity.this,
							"提示","亲，您的收货地址中的邮编未设置，需要设置邮编后才能下单哦。是否设置？",
							"邮编设置", "否", 	new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
							Intent intent = new Intent();
							intent.putExtra("entity", addressEntity1);
							intent.putExtra("isModify", true);
							intent.setClass(getApplicationContext(), AddressInfoActivity.class);
							startActivity(intent);
						}
					});
				} else if (StringUtils.isEmpty(cardNumber)) {
					// With no card number the user chooses. The left button opens the identity
					// screen, and the right one continues through actionForVisitor as if the data
					// were complete.
					PubAlert.showAlertDialog(this, "提示", Constant.getStr(R.string.commit_order_no_card_info), "去完善",
							 "继续提交", new PubAlert.DialogButtonClick() {

						@Override
						public void rightBtnClick() {
							actionForVisitor(MikigooPaymentDetailActivity.this);
						}
						
						@Override
						public void leftBtnClick() {
							stepToPostalIdentity();
						}
					});
				} else {
					//用户已填写
					actionForVisitor(MikigooPaymentDetailActivity.this);
				}
			
		} else {
			CustomToast.showToast(getApplicationContext(), "提交失败，收货人地址不能为空", false);
		}
	};

	private Dialog dialog;
	private void stepToPostalIdentity(){
		Intent intent = new Intent(getApplicationContext(), MikigooPostalIdentityActivity.class);
		intent.putExtra("address_info", addressEntity1);
		intent.putExtra("prev_class", "payment_detail");
		startActivity(intent);
	}
	
	/**
	 * param is the order JSON built in doCommonAccount. The callback turns the server reply into a
	 * Bundle for showCommitOrderData.
	 */
	private void loadCommitData(String param){
		ApiParams params = new ApiParams();
		params.append("session_id", LoginDao.getAccessToken());
		params.append("param", param);
		HttpUtils.post(this, UrlConfig.SUBMIT_ORDER_NEW, params, new HttpResultCallBack() {
			
			@Override
			public void onError(Call call, Exception e) {
				if (!call.isCanceled()) {
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			
			@Override
			public void onResponse(HttpResultEntity response) {
				Bundle bundle = new Bundle();
				// On success the data JSON carries msg and order_sn. On failure it carries
				// illegal_prod and msg, stored under error_id and errMsg.
				if (response != null) {
					if (response.state) {
						JSONObject obj = JSON.parseObject(response.data);
						String msgData = obj.getString("msg");
						bundle.putString("data", msgData);
						String orderData = obj.getString("order_sn");
						bundle.putString("order_sn", orderData);
						LogUtils.e(obj.getString("order_sn"));
					} else {
						JSONObject obj = JSON.parseObject(response.data);
						String errorId = obj.getString("illegal_prod");
						bundle.putString("error_id", errorId);
						String errMsgData = obj.getString("msg");
						bundle.putString("errMsg", errMsgData);
					}
				} else {
					// A null response stops here with the no-content view, so showCommitOrderData
					// never runs for it.
					loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
					return;
				}
				// state and errCode are copied for both outcomes, so showCommitOrderData can
				// branch without the original response.
				bundle.putBoolean("state", response.state);
				bundle.putInt("errCode", response.errCode);
				showCommitOrderData(bundle);
			}
		});
	}
	
	private void showCommitOrderData(Bundle bundle){
		loadingProgressLayout.dissLoadingView();
		
		if (bundle != null) {
			boolean state = bundle.getBoolean("state");
			if (state) {
				//提交成功
				MikigooGoodsModel.saveSelectGoodsInfo(noSelectSellerList);
				
				//发送广播，更新selec购物车
				Intent intent = new Intent();
				// Sent after noSelectSellerList has been saved above, so any receiver of this
				// action that reloads the cart reads the goods that remain.
				intent.setAction("com.scart.update");
				sendBroadcast(intent);
				
				bundle.getString("data");
				// Only order_sn is passed to the payment screen. finish closes checkout so going
				// back does not return to it.
				String orderNo = bundle.getString("order_sn");
				Intent orderIntent = new Intent(getApplicationContext(),
						MikigooNowPaymentActivity.class);
				orderIntent.putExtra("order_sn", orderNo);
				startActivity(orderIntent);
				finish();
			} else {
				//提交失败
				String errorData = bundle.getString("errMsg");
				CustomToast.showToast(getApplicationContext(), errorData, false);
				// With errCode 6 the unselected goods are saved and the screen closes after the
				// toast. Any other failure code keeps the user on this screen.
				if (bundle.getInt("errCode") == 6) {
					MikigooGoodsModel.saveSelectGoodsInfo(noSelectSellerList);
					finish();
				}
			}
		}
	}
	
	@Override
	public void doCommonAccount() {
		// Constant.isFastDoubleClick drops repeated taps, and a missing connection stops the
		// submit with a toast before any request is made.
		if (!Constant.isFastDoubleClick()) {
			if (!NetUtil.isConnectInternet(getBaseContext())) {
				CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				return;
			} else {
				// bonus and goodsPrice both take totalPrice, while expressPrice and surePay are
				// sent empty. All four go into getJsonForOrder with the address, delivery and
				// payType.
				String bonus = totalPrice;
				String goodsPrice = totalPrice;
				String expressPrice = "";
				String surePay = "";
				if (addressId.equals("")) {
					CustomToast.showToast(getApplicationContext(), "提交失败，收货人地址不能为空", false);
				} else {
					// The items come from the adapter rather than from list, so the order reflects
					// the adapter's current seller data. With no adapter nothing is sent.
					if (adapter != null) {
						ArrayList<MikigooSellerEntity> dList = adapter.getSellerInfoList();
						String jsonString = MikigooGoodsModel.getJsonForOrder(
								dList, bonus, goodsPrice, expressPrice, surePay,
								addressId, delivery, payType);
						// This loading view is cleared by showCommitOrderData, or replaced by an
						// error view on a failed call or a null response.
						loadingProgressLayout.showLoadingView();
						loadCommitData(jsonString);
					}
				}
			}
		}
	}
}
