/*
 * Gates account actions on visitor status. doCommonAccount(Activity, int) asks LoginDao and runs
 * the subclass's doCommonAccount(header) only for non-visitors, then returns the visitor flag so
 * the caller can show a login prompt.
 */
package com.brivofen.fookiiapp.presenter.base;

import android.app.Activity;

import com.brivofen.fookiiapp.model.dao.LoginDao;

public abstract class VisitorBasePresenter{
    /**
     * 是否需要游客帐户登入提示（游客）
     * 非游客时执行对应操作，返回是否为游客
     */
    public boolean doCommonAccount(Activity activity, int header){
        boolean isVisitor = LoginDao.isVisitor(activity);
        if(!isVisitor){
            doCommonAccount(header);
        }
        return isVisitor;
    }

    public boolean isVisiter(){
        return LoginDao.isVisitor();
    }

    protected abstract void doCommonAccount(int header);
}
