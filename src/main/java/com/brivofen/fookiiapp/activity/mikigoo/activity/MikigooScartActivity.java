/*
 * Shopping-cart screen that loads the saved seller list from MikigooGoodsModel, shows each seller
 * as an expanded group of goods in an expandable list, and switches to an empty-state layout when
 * nothing is there. A footer checkbox, total price and checkout button track the selection, and
 * their text is reset to zero each time the list is rebuilt. Delete and checkout both rebuild
 * lists from a deep copy of the adapter's sellers, filtered by the adapter's group and child check
 * maps. Delete saves the remaining goods back to the model. A broadcast on ACTION rebuilds the
 * whole view from the model; the receiver is registered in initData and unregistered in onDestroy.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooEcomScartAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomExpandableListView;
import com.view.CustomToast;
import com.view.PubAlert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * 购物车页面
 * */
public class MikigooScartActivity extends BaseActivity {
	/**购物车广播*/
	public static final String ACTION="com.scart.update";
	private RelativeLayout comebackLayout;
	private Button nodataBtn;
	private TextView titleText,rightTitleText;
	private LinearLayout noDataLayout;
	private FrameLayout bodyLayout;
	private CustomExpandableListView mExpandableListView;
	private MikigooEcomScartAdapter adapter;
	private CheckBox allCheck;
	private TextView totalPriceTxt;//合计总价
	private Button totalButton;
	/**
	 * Holds the delete confirmation alert so the confirm listener can dismiss it; the field is
	 * assigned from showExitAlert's return before any click can reach that listener.
	 */
	private Dialog dialog;
	/**
	 * Filled only in initData; later rebuilds pass the model's list straight to initView.
	 */
	private ArrayList<MikigooSellerEntity> sellerList;
	/**
	 * On each broadcast, re-reads the saved goods from the model and rebuilds the screen, which
	 * also clears the selection and the totals.
	 */
	BroadcastReceiver receiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ArrayList<MikigooSellerEntity> _sellerList=MikigooGoodsModel.getSelectGoodsInfo();
			initView(_sellerList);
			
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecom_shopping_carrier_layout);
	}
	@Override
	protected void findView() {
		comebackLayout=(RelativeLayout)findViewById(R.id.pub_rgt_txt_left_layout);
		titleText=(TextView)findViewById(R.id.pub_rgt_txt_center_title);
		rightTitleText=(TextView)findViewById(R.id.pub_rgt_txt_right_txt);
		
		noDataLayout=(LinearLayout)findViewById(R.id.ecom_shopping_scart_null_layout);
		nodataBtn=(Button)findViewById(R.id.shopping_carrier_tomainPage_button);
		bodyLayout=(FrameLayout)findViewById(R.id.ecom_shopping_carrier_body_layout);
		mExpandableListView=(CustomExpandableListView)findViewById(R.id.ecom_shopping_carrier_expandable_listview);
		
		allCheck=(CheckBox)findViewById(R.id.ecom_shopping_carrier_fee_checkbox);
		totalPriceTxt=(TextView)findViewById(R.id.ecom_shopping_carrier_fee_totalprice);
		totalButton=(Button)findViewById(R.id.ecom_shopping_carrier_fee_balance_button);
		
		
		
	}
	@Override
	protected void setListener() {
		comebackLayout.setOnClickListener(this);
		rightTitleText.setOnClickListener(this);
		allCheck.setOnClickListener(this);
		nodataBtn.setOnClickListener(this);
		totalButton.setOnClickListener(this);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page-start call here and the page-end call in onPause use the same label so the
		// statistics library can pair them.
		StatService.onPageStart(this, "美国生活馆购物车页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆购物车页");
	}

	@Override
	protected void initData() {
		// initData relies on the views assigned in findView, because it writes to titleText and
		// the other title views straight away.
		registerReceiver(receiver, new IntentFilter(ACTION));
		titleText.setText("购物车");
		rightTitleText.setText("删除");
		rightTitleText.setVisibility(View.INVISIBLE);
		comebackLayout.setVisibility(View.VISIBLE);
		
		sellerList=MikigooGoodsModel.getSelectGoodsInfo();
		
		initView(sellerList);
		
		
	}
	
	/**
	 * Builds a new adapter on every call rather than refreshing the old one. The delete button
	 * stays hidden and allCheck is reset to unchecked because nothing is selected after a rebuild.
	 */
	private void initView(ArrayList<MikigooSellerEntity> sellerList){
		rightTitleText.setVisibility(View.INVISIBLE);
		if(ListUtils.isEmpty(sellerList)){
			noDataLayout.setVisibility(View.VISIBLE);
			bodyLayout.setVisibility(View.GONE);
			allCheck.setVisibility(View.GONE);
		}else{
			adapter=new MikigooEcomScartAdapter(MikigooScartActivity.this, sellerList);
			mExpandableListView.setAdapter(adapter);
			
			adapter.setOnChildItemClickListener(new MikigooEcomScartAdapter.ChildItemClickListener() {
				
				@Override
				public void onItemClick(String pid, String skuId) {
					Intent intent=new Intent(getApplicationContext(),MikigooGoodsShowActivity.class);
					intent.putExtra("product_id", pid);
					intent.putExtra("sku_no", skuId);
					startActivity(intent);
				}
			});
			
			int size=ListUtils.getSize(sellerList);
			// Expands every seller group so all goods show without tapping each header.
			for(int i=0;i<size;i++){
				mExpandableListView.expandGroup(i);
			}
			
			noDataLayout.setVisibility(View.GONE);
			allCheck.setVisibility(View.VISIBLE);
			allCheck.setChecked(false);
			initTotalFee();
			bodyLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		int viewId=v.getId();
		if(viewId==R.id.pub_rgt_txt_left_layout){
			this.finish();
		}else if(viewId==R.id.pub_rgt_txt_right_txt){
			// Only the confirm listener is supplied; on confirm the cart keeps just the unselected
			// goods, the adapter is updated, and the result is saved back to the model.
			dialog=PubAlert.showExitAlert(MikigooScartActivity.this, "提醒", "确定要删除这个商品吗？", "确定", "取消", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialog!=null){
						dialog.dismiss();
					}
					if(adapter!=null){
						ArrayList<MikigooSellerEntity>_sellerList=getNoSelectSellerList();
						adapter.setSellerList(_sellerList);
						if(ListUtils.isEmpty(_sellerList)){
							noDataLayout.setVisibility(View.VISIBLE);
							bodyLayout.setVisibility(View.GONE);
							allCheck.setVisibility(View.GONE);
						}else{
							noDataLayout.setVisibility(View.GONE);
							bodyLayout.setVisibility(View.VISIBLE);
							allCheck.setVisibility(View.VISIBLE);
						}
						rightTitleText.setVisibility(View.INVISIBLE);
						allCheck.setChecked(false);
						
						// Saving the remaining list to the model lets a later getSelectGoodsInfo
						// call, such as the broadcast rebuild, see the deletion.
						MikigooGoodsModel.saveSelectGoodsInfo(_sellerList);
					}
				}
			});
			
		}else if(viewId==R.id.ecom_shopping_carrier_fee_balance_button){
			//判断是否有快速点击事件
			if(Constant.isFastDoubleClick()){
				return;
			}
			// An empty access token counts as logged out, so the user is sent to the password
			// login screen and checkout stops there.
			String sessionId=LoginDao.getAccessToken();
			if(StringUtils.isEmpty(sessionId)){
				IntentUtil.startActivity(MikigooScartActivity.this, LoginByPasswordActivity.class);
				return;
			}
			if(adapter!=null){
				ArrayList<MikigooSellerEntity> selectSeller=getSelectSellerList();
				ArrayList<MikigooSellerEntity> noSelectSeller=getNoSelectSellerList();
				//添加全部选中这个条件
				if(allCheck.isChecked()){
					Intent intent = new Intent(this,MikigooPaymentDetailActivity.class);
					intent.putExtra("flag", "scart");
					intent.putExtra("sellerList", selectSeller);
					// Drops the first character, the "￥" sign written by setTotalFee and
					// initTotalFee, so "￥12.50" is passed as "12.50".
					intent.putExtra("totalPrice", totalPriceTxt.getText().toString().trim().substring(1));
					// The unselected sellers go along with the selected ones, so the payment
					// screen receives both parts of the cart.
					intent.putExtra("noSelectSellerList", noSelectSeller);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}else{
					CustomToast.showToast(getApplicationContext(), "请选择商品后再进行结算", false);
				}
			}
		}else if(viewId==R.id.ecom_shopping_carrier_fee_checkbox){
			// The delete text is shown only while the all-check box is ticked, and the checkout
			// button's background changes to match.
			if(allCheck.isChecked()){
				rightTitleText.setVisibility(View.VISIBLE);
				totalButton.setBackgroundResource(R.drawable.button_02);
			}else{
				totalButton.setBackgroundResource(R.drawable.botton_01_a);
				rightTitleText.setVisibility(View.INVISIBLE);
			}
			if(adapter!=null){
				// Pushes the footer checkbox state down to the adapter so every group and child
				// follows it.
				adapter.setAllCheckState(allCheck.isChecked());
			}
			
		}else if(viewId==R.id.shopping_carrier_tomainPage_button){
			//前往主页
			Intent intent=new Intent(getApplicationContext(),TabHostActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}
		// The base class handler runs after every click, whichever branch above was taken.
		super.onClick(v);
	}
	
	/**设置购物车全选*/
	public void setScartCheckState(boolean checkState){
		// Applies the same visibility and background rules as a footer checkbox click, but without
		// changing the adapter's check states.
		allCheck.setChecked(checkState);
		if(checkState){
			rightTitleText.setVisibility(View.VISIBLE);
			totalButton.setBackgroundResource(R.drawable.button_02);
			
		}else{
			totalButton.setBackgroundResource(R.drawable.botton_01_a);
			rightTitleText.setVisibility(View.INVISIBLE);
		}
	}
	/**设置购物车总价总数*/
	public void setTotalFee(String price,int size){
		// The price is shown after a "￥" sign, which the checkout branch strips off again, and
		// size appears in brackets on the button, such as "结算(3)".
		totalPriceTxt.setText("￥"+price);
		totalButton.setText("结算("+size+")");
	}
	/**初始设置总数*/
	public void initTotalFee(){
		totalPriceTxt.setText("￥0.00");
		totalButton.setText("结算(0)");
	}
	
	@Override
	protected void onDestroy() {
		if(receiver!=null){
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}
	/**深拷贝卖家列表，失败时返回null*/
	private ArrayList<MikigooSellerEntity> corpSellerList(ArrayList<MikigooSellerEntity> _SellerList){
		ArrayList<MikigooSellerEntity> sellerList=null;
		try {
			sellerList=Constant.deepClone(_SellerList);
		} catch (ClassNotFoundException e) {
		} catch (IOException e) {
		}
		return sellerList;
	}
	/**未选中的卖家列表*/
	private ArrayList<MikigooSellerEntity> getNoSelectSellerList(){
		// Stays null when there is no adapter; otherwise an empty list is returned if no seller
		// remains.
		ArrayList<MikigooSellerEntity> _sellerList=null;
		if(adapter!=null){
			// Works on the deep copy so that calling setGoodsInfoList below does not alter the
			// entities the adapter is showing.
			ArrayList<MikigooSellerEntity> sList=corpSellerList(adapter.getSellerList());
			int size=ListUtils.getSize(sList);
			ArrayList<HashMap<Integer, Boolean>>childCheckList=adapter.getChildState();
			HashMap<Integer, Boolean>groupState=adapter.getGroupState();
			_sellerList=new ArrayList<MikigooSellerEntity>();
			
			for(int i=0;i<size;i++){
				// For a checked seller with child states {0:true, 1:false, 2:true}, the seller is
				// kept with only goods 1. If every child is checked, containsValue(false) fails
				// and the seller is dropped.
				if(groupState.get(i)){
					if(childCheckList.get(i).containsValue(false)){
						// The inner loop runs over the size of the child state map, and each index
						// j is used both as the map key and as the goods list position.
						int childSize=childCheckList.get(i).size();
						MikigooSellerEntity info=sList.get(i);
						ArrayList<MikigooGoodsSearchEntity> goodsList=new ArrayList<MikigooGoodsSearchEntity>();
						for(int j=0;j<childSize;j++){
							if(!childCheckList.get(i).get(j)){
								MikigooGoodsSearchEntity infor=sList.get(i).getGoodsInfoList().get(j);
								goodsList.add(infor);
							}
						}
						info.setGoodsInfoList(goodsList);
						_sellerList.add(info);
					}
				}else{
					// An unchecked seller is kept with its full goods list, and its child states
					// are not consulted.
					_sellerList.add(sList.get(i));
				}
			}
		}
		return _sellerList;
	}
	/**选中的卖家列表*/
	private ArrayList<MikigooSellerEntity> getSelectSellerList(){	
		ArrayList<MikigooSellerEntity> _sellerList=null;
		if(adapter!=null){
			// The same deep copy protects the adapter's entities while the goods lists are
			// filtered.
			ArrayList<MikigooSellerEntity> sList=corpSellerList(adapter.getSellerList());
			int size=ListUtils.getSize(sList);
			ArrayList<HashMap<Integer, Boolean>>childCheckList=adapter.getChildState();
			HashMap<Integer, Boolean>groupState=adapter.getGroupState();
			_sellerList=new ArrayList<MikigooSellerEntity>();
			for(int i=0;i<size;i++){
				// Only checked sellers are returned, each keeping just its checked goods; states
				// {0:false, 1:true} keep goods 1 alone.
				if(groupState.get(i)){
					// Here the loop bound comes from the goods list size, not the state map size,
					// so each goods index is looked up in childState.
					int childSize=ListUtils.getSize(sList.get(i).getGoodsInfoList());
					MikigooSellerEntity info=sList.get(i);
					HashMap<Integer, Boolean>childState=childCheckList.get(i);
					ArrayList<MikigooGoodsSearchEntity> goodsList=new ArrayList<MikigooGoodsSearchEntity>();
					for(int j=0;j<childSize;j++){
						if(childState.get(j)){
							MikigooGoodsSearchEntity infor=sList.get(i).getGoodsInfoList().get(j);;
							goodsList.add(infor);
						}
					}
					info.setGoodsInfoList(goodsList);
					_sellerList.add(info);
				}
			}
		}
		return _sellerList;
	}
	
	
}
