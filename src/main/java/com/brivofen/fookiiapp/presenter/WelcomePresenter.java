/*
 * Decides where the app goes after the welcome screen. On first launch it marks the start as seen
 * and opens the guide. Otherwise it requests a welcome ad, starts a 3-second countdown and, one
 * second later, tries to log in with the stored phone, password and token. isOnce lets the
 * homepage open at most once, whichever of the countdown end, the login error or the login
 * response comes first. The isWelcomeOrGuide extra tells the tab screen whether to send the user
 * to login.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.iview.IWelcomeView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.WelComeModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.CustomCountDownTimer;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class WelcomePresenter {
    private Context context;
    private IWelcomeView iWelcomeView;
    private ILoginModel loginModel;
    /**
     * Set only after a successful auto-login has been saved; it stops the countdown's onFinish
     * from navigating.
     */
    private boolean isGetData = false;
    /**
     * Guard that lets stepToPropertyHomepageView navigate at most once.
     */
    private boolean isOnce = true;
    private CountTimeDown countTimeDown;

    public WelcomePresenter(IWelcomeView iWelcomeView) {
        this.iWelcomeView = iWelcomeView;
        loginModel = new LoginModel();
    }

    //初始化数据判断跳转界面
    public void initWelcomeView(Context context) {
        this.context = context;
        //首次启动应用需要进行引导页 只需判断useCount即可
        int useCount = SharedpreferencesUtil.getInt("useCount");
        // Only a stored value of -1 counts as first launch; it is raised to 0 and saved, so that
        // value no longer matches on a later check.
        if (useCount == -1) {
            //修改flag值
            useCount++;
            SharedpreferencesUtil.putInt("useCount", useCount);
            iWelcomeView.stepToGuideView(new Intent());
        } else {
            //非首次启动 请求启动广告
            new WelComeModel().getWelcomeAd(context, new HttpResultCallBack() {
                // Ad errors are ignored; the countdown and auto-login go ahead regardless.
                @Override
                public void onError(Call call, Exception e) {
                }

                @Override
                public void onResponse(HttpResultEntity response) {
                    iWelcomeView.showWelcomeAd(WelComeModel.getWelcomeAdByJson(response));
                }
            });
            //设置欢迎页倒计时时间为3秒
            countTimeDown = new CountTimeDown(3000, 1000);
            countTimeDown.start();
            //非首次启动 判断是否登陆
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoLogin();
                }
            }, 1000);
        }
    }

    //判断是否自动登陆
    private void autoLogin() {
        String phone = LoginDao.getLoginAccount();
        String password = LoginDao.getLoginPass();
        //如果获取accessToken失败或者phone或者password任一一个失败则跳转至登陆界面 否则自动登陆自动缓存登陆信息
        String access_token = LoginDao.getAccessToken();
        // If any of the three stored values is empty, no request is made and the app navigates
        // with true, which sends the tab screen to login.
        if (StringUtils.isEmpty(access_token) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
            stepToPropertyHomepageView(true);
        } else {
            //自动登陆
            loginModel.login(context, phone, password, "2", new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    // Navigates with true before stopping the countdown; isOnce keeps any later
                    // onFinish from navigating a second time.
                    stepToPropertyHomepageView(true);
                    if (countTimeDown != null)
                        countTimeDown.stop();
                }

                @Override
                public void onResponse(ResponseEntity responseEntity) {
                    if (countTimeDown != null)
                        countTimeDown.stop();

                    // Stays true unless the response succeeded and parsed into a LoginEntity; for
                    // example, a success response with no entity still navigates with true.
                    boolean isBool = true;
                    if (responseEntity != null) {
                        boolean flag = responseEntity.isSuccess();
                        if (flag) {
                            LoginEntity loginEntity = (LoginEntity) responseEntity.getEntity(LoginEntity.class);
                            if (loginEntity != null) {
                                String loginAccount = LoginDao.getLoginAccount();
                                String loginPass = LoginDao.getLoginPass();
                                // 成功则保存信息到缓存
                                loginModel.saveLoginAccountInfo(loginAccount, loginPass, loginEntity, true);
                                isBool = false;
                                //标记数据已拿到
                                isGetData = true;
                            }
                        }
                    }
                    stepToPropertyHomepageView(isBool);
                }
            });
        }
    }

    //跳转至HomepageView
    private void stepToPropertyHomepageView(boolean isWelcomeOrGuide) {
        // The first caller wins; later calls from the countdown or the login callbacks do nothing.
        if (isOnce) {
            isOnce = false;
            Intent intent = new Intent();
            intent.putExtra("isWelcomeOrGuide", isWelcomeOrGuide);
            iWelcomeView.stepToHomepageView(intent);
        }
    }

    //倒计时工具类
    class CountTimeDown extends CustomCountDownTimer {

        public CountTimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long miller) {
        }

        /**
         * When login has already succeeded, isGetData is true and nothing happens here; otherwise
         * the app navigates with true.
         */
        @Override
        public void onFinish() {
            //倒计时结束仍未拿到数据 跳转至应用主界面
            if (!isGetData)
                stepToPropertyHomepageView(true);
        }
    }

    //手动释放资源 页面结束时调用
    public void gc() {
        // Stops the countdown and clears it; the login callbacks null-check countTimeDown before
        // stopping it, so clearing it here is tolerated.
        if (countTimeDown != null) {
            countTimeDown.stop();
            countTimeDown = null;
        }
    }
}
