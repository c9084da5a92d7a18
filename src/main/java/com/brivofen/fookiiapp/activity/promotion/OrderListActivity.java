/*
 * Shows a user's orders as pages of a ViewPager with two radio-button tabs, in one of three modes
 * chosen by the "myorder" intent extra. findView must bind the views before initData reads the
 * extra, sets the header and tab labels, registers with EventBus and builds the page list. Swiping
 * calls the matching tab's click, and a tab click checks the button and moves the pager, so tabs
 * and pages stay in step. The EventBus registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyStoreOrderActivity;
import com.brivofen.fookiiapp.fragment.PromotionOrderFragment;
import com.support.eventbus.EventBus;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 订单列表Activity
 * @project FookiiApp
 */

public class OrderListActivity extends BaseActivity {
	@Bind(R.id.property_info_left_radiobtn)
	RadioButton leftBtn;
	@Bind(R.id.property_info_right_btn)
	RadioButton rightBtn;
	@Bind(R.id.property_info_list_viewpager)
	ViewPager viewPager;
	
	@Bind(R.id.ziizaa_property_info_relay)
	RelativeLayout ziizaainforelay;
	@Bind(R.id.pub_right_img_titlebar_layout)
	LinearLayout pubtitlebarlayout;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	/**
	 * Holds the pages in tab order. The adapter reads this list directly, so it is filled before
	 * setAdapter is called.
	 */
	private  ArrayList<Fragment> fragmentList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_info_list_layout);
		
		
		
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		
		// Values 1 and 2 pick a single-list mode with the plain title bar. Any other value,
		// including 0 when the extra is missing, shows the tabbed header instead.
		int myOrder=getIntent().getIntExtra("myorder", 0);
		if (myOrder==1) {
			ziizaainforelay.setVisibility(View.GONE);
			pubtitlebarlayout.setVisibility(View.VISIBLE);
			titleText.setText("我的订单");
		}else if(myOrder==2){
			ziizaainforelay.setVisibility(View.GONE);
			pubtitlebarlayout.setVisibility(View.VISIBLE);
			titleText.setText("特价活动订单");
		}else{
			ziizaainforelay.setVisibility(View.VISIBLE);
			pubtitlebarlayout.setVisibility(View.GONE);
		}
		
		leftBtn.setText("小区即送");
		rightBtn.setText("特价活动");
		EventBus.getDefault().register(this);
		initViewPager();

	}
	private void initViewPager() {
		fragmentList=new ArrayList<>();
		
		int flag = getIntent().getIntExtra("order_flag", -1);
		
		PropertyStoreOrderActivity pif=PropertyStoreOrderActivity.getInstance();
		PromotionOrderFragment sif=PromotionOrderFragment.getInstance();
		// Pages depend on myorder: 1 gives only the property-store list, 2 only the promotion
		// list, and anything else gives both, in that order.
		int myOrder=getIntent().getIntExtra("myorder", 0);
		
		if (myOrder!=2) {
			fragmentList.add(pif);
		}
		if (myOrder!=1) {
			fragmentList.add(sif);
		}
		
		
		
		
		PropertyPagerAdapter adapter=new PropertyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(onPageChangeListener); 
		
		// order_flag 0 opens on the second page. With one page, for example myorder 1, ViewPager
		// clamps index 1 to 0, so the single page is shown.
		if (flag==0) {
			
			viewPager.setCurrentItem(1);
		}

	}
	
	ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int arg0) {
			// performClick runs the bound debounced listener, so leftClick moves the pager to page
			// 0, which is already current and raises no new selection.
			if (arg0 == 0) {
				leftBtn.performClick();
			} else if (arg0 == 1) {
				rightBtn.performClick();
			}
		}
		public void onPageScrolled(int arg0, float arg1, int arg2) {}
		public void onPageScrollStateChanged(int arg0) {}};
	
	@Override
	protected void setListener() {}
	
	@OnClick(R.id.property_info_left_radiobtn)
	public void leftClick() {
		leftBtn.setChecked(true);
		viewPager.setCurrentItem(0);
	}
	
	@OnClick(R.id.property_info_right_btn)
	public void rightClick() {
		rightBtn.setChecked(true);
		viewPager.setCurrentItem(1);
	}
	
	/**
	 * The header back control and the title-bar back control both close the screen. Which one the
	 * user sees depends on the mode set in initData.
	 */
	@OnClick(R.id.property_info_comeback)
	public void comebackClick() {
		System.gc();
		finish();
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	public void gobackClick() {
		System.gc();
		finish();
	}
	
	public class PropertyPagerAdapter extends FragmentPagerAdapter {

		public PropertyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count follows fragmentList, so a mode with one list gives a one-page pager.
			return ListUtils.getSize(fragmentList);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}
	}
	
	
	/**
	 * 支付回调
	 */

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to subscribers tagged PROMOTION_UNIONPAY_FLAG without checking
		// requestCode or resultCode, and data may be null when the returning screen set none.
		EventBus.getDefault().post(data, "PROMOTION_UNIONPAY_FLAG");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
