/*
 * Hosts the app's bottom tabs and leaves the decisions to TabHostPresenter, which is created in
 * the constructor and calls back through the ITabHostView methods. onCreate registers with
 * EventBus and asks the presenter to initView. The layout is set only when the presenter calls
 * initTabHost, which builds the FragmentTabHost and asks the presenter to add the tabs. Key events
 * and "update_main_tabs" events also go to the presenter. The other callbacks open the password
 * login screen or start an update check.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.baidu.upgrade.ApkUpdateByBD;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.brivofen.fookiiapp.iview.ITabHostView;
import com.brivofen.fookiiapp.presenter.TabHostPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;

/**
 * 中间导航页
 * 
 */
public class TabHostActivity extends BaseActivity implements ITabHostView {
	/** 底部标签 */
	private FragmentTabHost mTabHost;
	private LayoutInflater layoutInflater;
	TabHostPresenter tabHostPresenter;
	/**
	 * Built in the constructor so the presenter exists before onCreate calls initView.
	 */
	public TabHostActivity(){
		tabHostPresenter = new TabHostPresenter(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// setContentView is not called here; the screen has no layout until the presenter calls
		// initTabHost.
		tabHostPresenter.initView(getApplicationContext(), getIntent());
	}

	/**
	 * The BaseActivity hooks are left empty because the presenter drives setup through initTabHost
	 * and addTab.
	 */
	@Override
	protected void findView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	public void initTabHost() {
		setContentView(R.layout.tab_layout);
		layoutInflater = LayoutInflater.from(this);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab call, so the presenter is asked to add tabs only after
		// it.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabHostPresenter.addTab(layoutInflater);
	}

	/**
	 * Tab控件添加view
	 */
	@Override
	public void addTab(View mView, int flag, Class fragment) {
		// The tab tag comes from Constant.getStr(flag) and the given view becomes the tab's
		// indicator.
		TabHost.TabSpec tabSpec = mTabHost.newTabSpec(Constant.getStr(flag))
				.setIndicator(mView);
		Bundle mBundle = null;
		// Only the homepage fragment gets the "push_bundle" extra, which is null when the intent
		// has none; every other fragment gets an empty Bundle.
		if (fragment == PropertyHomepageFragment.class) {
			mBundle = getIntent().getBundleExtra("push_bundle");
		} else {
			mBundle = new Bundle();
		}
		mTabHost.addTab(tabSpec, fragment, mBundle);
		// Removes the dividers between tab indicators; it runs again for each added tab.
		mTabHost.getTabWidget().setDividerDrawable(null);
		mTabHost.setVisibility(View.VISIBLE);

	}

	@Override
	public void stepToLogin() {
		Intent mIntent = new Intent(getApplicationContext(),
				LoginByPasswordActivity.class);
		// Tells the login screen it was opened from here; finish removes this screen from the back
		// stack.
		mIntent.putExtra("isWelcomeOrGuide", true);
		startActivity(mIntent);
		finish();
	}

	@Override
	public void checkUpdate() {
		ApkUpdateByBD mUpdate = new ApkUpdateByBD(
				TabHostActivity.this, false);
		// An ApkUpdateByBD built for this activity runs the update check.
		mUpdate.updateApk();
	}

	@Override
	public int getTabCount() {
		// Reads the count from the tab widget, which holds one indicator per added tab.
		return mTabHost.getTabWidget().getTabCount();
	}

	@Override
	public void removeAllTabs() {
		mTabHost.clearAllTabs();
	}

	@Override
	public void updateTabs() {
		// FragmentTabHost.clearAllTabs keeps its old tab list, so re-adding the tabs to it detaches
		// the shown fragment for good; a new tab host attaches it again.
		initTabHost();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The presenter sees every key event first; the event then goes through normal dispatch.
		tabHostPresenter.dispatchKeyEvent(this, event);
		return super.dispatchKeyEvent(event);
	}

	@Subscriber(tag = "update_main_tabs")
	public void updateTab(boolean isClose) {
		// The boolean from the event is passed on unchanged, and the presenter decides how to
		// rebuild or close the tabs.
		tabHostPresenter.updateTabs(isClose);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate so updateTab stops receiving events.
		EventBus.getDefault().unregister(this);
	}

}
