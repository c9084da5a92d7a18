/*
 * Shows a PropertyInfoFragment and a ServiceInfoFragment as two swipeable ViewPager pages, with
 * two radio buttons above them acting as tabs. Tapping a tab moves the pager to page 0 or 1.
 * Swiping to a page clicks the matching button, so the tabs and the pages stay in step.
 * initViewPager builds fragmentList once, and PropertyPagerAdapter reads it for the page count and
 * the pages.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.fragment.PropertyInfoFragment;
import com.brivofen.fookiiapp.fragment.ServiceInfoFragment;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PropertyInfoListActivity extends BaseActivity {

	@Bind(R.id.property_info_left_radiobtn)
	RadioButton leftBtn;
	@Bind(R.id.property_info_right_btn)
	RadioButton rightBtn;
	@Bind(R.id.property_info_list_viewpager)
	ViewPager viewPager;
	@Bind(R.id.pub_right_img_titlebar_layout)
	LinearLayout linearLayout;
	private ArrayList<Fragment> fragmentList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_info_list_layout);
		// Relies on linearLayout already being bound by findView's ButterKnife.bind at this point;
		// otherwise this call dereferences null.
		linearLayout.setVisibility(View.GONE);//去除此layout占用的控件空间
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		leftBtn.setText(getResources().getString(R.string.village_notice));
		rightBtn.setText(getResources().getString(R.string.service_info));
		initViewPager();
	}

	@Override
	protected void setListener() {
		
		
	}
	
	private void initViewPager(){
		fragmentList = new ArrayList<Fragment>();
		// The index passed to each fragment matches its page position: 0 for the left tab, 1 for
		// the right.
		PropertyInfoFragment propertyFragment = PropertyInfoFragment.getInstance(0);
		ServiceInfoFragment serviceFragment = ServiceInfoFragment.getInstance(1);
		fragmentList.add(propertyFragment);
		fragmentList.add(serviceFragment);
		PropertyPagerAdapter adapter = new PropertyPagerAdapter(getSupportFragmentManager());
		// The adapter reads fragmentList, so the list must be filled before it is set here.
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(onPageChangeListener);
	}
	
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Swiping to page 1 calls rightBtn.performClick, which runs rightClick through the
			// bound listener: it checks the button and sets the current item to 1 again. Positions
			// other than 0 and 1 change nothing.
			if(position == 0){
				leftBtn.performClick();
			}else if(position == 1){
				rightBtn.performClick();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	};
	
	@OnClick(R.id.property_info_left_radiobtn)
	public void leftClick(){
		leftBtn.setChecked(true);
		viewPager.setCurrentItem(0);
	}

	@OnClick(R.id.property_info_right_btn)
	public void rightClick(){
		rightBtn.setChecked(true);
		viewPager.setCurrentItem(1);
	}
	
	@OnClick(R.id.property_info_comeback)
	public void comebackClick(){
		System.gc();
		finish();
	}
	
	public class PropertyPagerAdapter extends FragmentPagerAdapter{

		public PropertyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return ListUtils.getSize(fragmentList);
		}

		@Override
		public Fragment getItem(int position) {
			// Position indexes fragmentList directly, so valid positions run from 0 to getCount
			// minus one. FragmentPagerAdapter calls this only when the FragmentManager does not
			// already hold the fragment for that position.
			return fragmentList.get(position);
		}
		
	}
}
