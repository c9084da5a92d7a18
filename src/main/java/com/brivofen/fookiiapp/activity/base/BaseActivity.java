/*
 * Base for the app's screens: onCreate registers each instance with the shared ActivityManager and
 * onDestroy hands it to finishActivity there. Both setContentView overloads run the subclass hooks
 * findView, setListener and initData, in that order, right after the layout is set. A subclass
 * therefore binds its views in findView before the other two touch them, and the hooks only run if
 * it calls setContentView.
 */
package com.brivofen.fookiiapp.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.utils.tools.ActivityManager;

/**
 * activity基类 , 所有activity的baseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Taken from App when the object is built, not from this activity.
     */
    protected final Context mConext = App.getContext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏window background
        getWindow().setBackgroundDrawable(null);
        // Registered before super.onCreate, so the manager holds the screen even while its
        // creation is still running.
        ActivityManager.getActivityManager().addActivity(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getActivityManager().finishActivity(this); //activity缓存回收
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // findView goes first because setListener and initData use the views it binds.
        findView();
        setListener();
        initData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findView();
        setListener();
        initData();
    }

    /**
     * Does nothing here; a subclass that registers itself as a click listener overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 切换输入法显示状态
     */
    public void hiddenSoftKeyBroad() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard, so calling it while the keyboard is hidden shows it instead.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 查找并绑定view布局
     */
    protected abstract void findView();

    /**
     * 初始化view视图界面 , 设置一些默认值
     */
    protected abstract void initData();

    /**
     * view视图部件的事件监听器
     */
    protected abstract void setListener();

    /**
     * 判断是否为游客模式
     */
    public boolean isVisitor(Activity activity) {
        return LoginDao.isVisitor(activity);
    }

    public void finishedView() {
        // super.finish calls the framework finish directly, so any finish override in a subclass
        // is skipped.
        super.finish();
    }
}
