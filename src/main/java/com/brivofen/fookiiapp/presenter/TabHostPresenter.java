/*
 * Sets up the main tab screen. When the launching Intent carries isWelcomeOrGuide true, initView
 * sends the user to login. Otherwise it checks for updates, refreshes the Bluetooth keys,
 * registers push with the access token and builds the tab list. tabList holds two or three
 * TabsDataEntity records (property, an optional Mikigoo tab, settings), and addTab turns them into
 * inflated tab views in that order. The back key opens an exit dialog whose confirm button runs
 * exitApp, which saves exit state, sends collection data, may close Bluetooth and exits the app.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnonex.PushUtil;
import com.belmenix.BleServiceDao;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.TabsDataEntity;
import com.brivofen.fookiiapp.fragment.MikigooHomePageFragment;
import com.brivofen.fookiiapp.fragment.PersonCenterFragment;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.brivofen.fookiiapp.iview.ITabHostView;
import com.brivofen.fookiiapp.model.dao.AccessLogic;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.utils.collection.CollectionDao;
import com.utils.tools.ActivityManager;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.view.PubAlert;

import java.util.LinkedList;

public class TabHostPresenter {

    private boolean iswelcomeOrGuide;
    private LinkedList<TabsDataEntity> tabList;
    private Dialog dialog;
    private ITabHostView iTabHostView;

    public TabHostPresenter(ITabHostView iTabHostView) {
        this.iTabHostView = iTabHostView;
    }

    public void initView(Context context, Intent intent) {
        // WelcomePresenter sets this extra to true when auto-login did not succeed; a missing
        // extra reads as false.
        iswelcomeOrGuide = intent.getBooleanExtra("isWelcomeOrGuide", false);
        if (iswelcomeOrGuide)
            iTabHostView.stepToLogin();
        else {
            //检测更新
            iTabHostView.checkUpdate();
            // 更新钥匙数据
            BleServiceDao.updateKeys(context);
            //注册推送
            registerPush();
            boolean isMikigooVisible = AccessLogic.getMikigooVisible();
            initTabDatas(isMikigooVisible);
            iTabHostView.initTabHost();
        }
    }

    // 注册推送
    private void registerPush() {
        // The token is registered for push without any check that it is present.
        String token = LoginDao.getAccessToken();
        PushUtil push = new PushUtil();
        push.registerToken(token);
    }

    public void addTab(LayoutInflater inflater) {
        // Existing tabs are cleared first so repeated calls do not duplicate them. tabList stays
        // null until initTabDatas has run, so this relies on initView or updateTabs having built
        // it.
        int count = iTabHostView.getTabCount();
        if (count != 0)
            iTabHostView.removeAllTabs();

        for (TabsDataEntity tabs : tabList) {
            View tabItemView = getTabItemView(inflater, tabs);
            Class<?> cls = tabs.cls;
            iTabHostView.addTab(tabItemView, tabs.textId, cls);
        }
    }

    private void initTabDatas(boolean isMikigooVisible) {
        // The list is reused when it already exists and cleared, so each rebuild starts empty.
        if (tabList == null)
            tabList = new LinkedList<>();
        else tabList.clear();
        TabsDataEntity entity = new TabsDataEntity();
        entity.textId = R.string.property_service;
        entity.imageId = R.drawable.main_tab_property_item;
        entity.cls = PropertyHomepageFragment.class;
        tabList.add(entity);
        boolean hasMikigooAccess = AccessLogic.hasAccess();
        //没有mikigoo权限或者需要展示
        if (isMikigooVisible || !hasMikigooAccess) {
            TabsDataEntity mikigoo = new TabsDataEntity();
            mikigoo.textId = R.string.mikigoo_tabs_str;
            mikigoo.imageId = R.drawable.main_tab_mikigoo_item;
            mikigoo.cls = MikigooHomePageFragment.class;
            tabList.add(mikigoo);
        }

        TabsDataEntity setting = new TabsDataEntity();
        setting.textId = R.string.setting_tabs_str;
        setting.imageId = R.drawable.main_tab_setting_item;
        setting.cls = PersonCenterFragment.class;
        tabList.add(setting);
    }

    //更新tab
    public void updateTabs(boolean oldIsVisibleFlag) {
        // The argument becomes the Mikigoo visibility for the rebuilt list, and then the view
        // reloads its tabs.
        initTabDatas(oldIsVisibleFlag);
        iTabHostView.updateTabs();
    }

    //获取tab对象
    private View getTabItemView(LayoutInflater inflater, TabsDataEntity tabs) {
        // Inflated with no parent, so each call returns a new view with the icon and label taken
        // from the entity.
        View view = inflater.inflate(R.layout.tab_item_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_imageview);
        imageView.setImageResource(tabs.imageId);

        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(tabs.textId);

        return view;
    }

    public void dispatchKeyEvent(Activity activity, KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
            // Only the first ACTION_DOWN of a back press opens the dialog; held-key repeats and
            // ACTION_UP are ignored. The dialog is kept in a field so exitApp can dismiss it.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                String appName = Constant.getStr(R.string.app_name);
                String exitTitle = "确定退出" + appName + "?";
                dialog = PubAlert.showExitDialog(activity, "", exitTitle, "退出", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitApp();
                    }
                });
            }
        }
    }

    // 退出应用
    private void exitApp() {
        // 取消对话框
        if (dialog != null)
            dialog.dismiss();

        // 记录退出时间并发送收藏数据
        long exitTime = System.currentTimeMillis() / 1000;
        // The exit time is stored as whole seconds in a string; for example, 123456 ms gives
        // "123".
        SharedpreferencesUtil.putString("exitTime", "" + exitTime);
        CollectionDao.sendCollectionToService();
        SharedpreferencesUtil.putBoolean("updateFlag", true);
        // Bluetooth is closed only when isBluethOnForPrev() returns false.
        if (!BluetoothUtil.getBlueth().isBluethOnForPrev()) {
            BluetoothUtil.getBlueth().closeBluetooth();
        }
        // Runs last, so the saving, sending and Bluetooth steps above happen before the app exits.
        ActivityManager.getActivityManager().appExit();
    }
}
