/*
 * Shows fee payment records in two swipeable pages: paid records on the left tab and fee notices
 * on the right. initData labels the two radio buttons and builds the pager from a fragment list.
 * Tapping a button moves the pager, and swiping the pager clicks the matching button. So both
 * inputs keep the checked button and the visible page in step.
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
import com.brivofen.fookiiapp.fragment.PropertyFeeNoticeFragment;
import com.brivofen.fookiiapp.fragment.PropertyFeePaidFragment;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 物业费缴费记录
 */

public class PropertyFeeRecordActivity extends BaseActivity {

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

        // Hides the right-image title bar; this needs linearLayout to be bound already, or the
        // call fails on null.
        linearLayout.setVisibility(View.GONE);

    }
    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        leftBtn.setText(getResources().getString(R.string.property_fee_paid_record));
        rightBtn.setText(getResources().getString(R.string.property_fee_notice));

        initViewPager();
    }

    @Override
    protected void setListener() {

    }


    /**
     * List order fixes the tab mapping: index 0 is the paid fragment for the left button, index 1
     * the notice fragment for the right.
     */
    private void initViewPager(){
        fragmentList = new ArrayList<Fragment>();
        PropertyFeePaidFragment pif = PropertyFeePaidFragment.getInstance(0);
        PropertyFeeNoticeFragment sif = PropertyFeeNoticeFragment.getInstance(1);
        fragmentList.add(pif);
        fragmentList.add(sif);
        PropertyPagerAdapter adapter = new PropertyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(onPageChangeListener);

    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clicking the button runs leftClick or rightClick, which calls setCurrentItem on the
            // page already shown. The pager then makes no new selection, so the callbacks do not
            // loop. Positions other than 0 and 1 are ignored.
            if (position == 0) {
                leftBtn.performClick();
            } else if (position == 1) {
                rightBtn.performClick();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Backed by the activity's fragmentList; getItem assumes the position is within the list.
     */
    public class PropertyPagerAdapter extends FragmentPagerAdapter {

        public PropertyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(fragmentList);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    /**
     * Checks the left button, then shows page 0; the pager raises onPageSelected only if the page
     * actually changes.
     */
    @OnClick(R.id.property_info_left_radiobtn)
    public void leftClick(View v) {
        leftBtn.setChecked(true);
        viewPager.setCurrentItem(0);
    }

    /**
     * Same as leftClick, for the right button and page 1.
     */
    @OnClick(R.id.property_info_right_btn)
    public void rightClick(View v) {
        rightBtn.setChecked(true);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.property_info_comeback)
    public void comebackClick(View v){
        finish();
    }
}
