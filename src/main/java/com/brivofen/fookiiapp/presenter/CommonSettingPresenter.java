/*
 * Drives the common settings screen through IComonSettingView. It shows the app version, and shows
 * the exit button only when an access token exists. It loads and toggles the push notification
 * switch through IPersonCenterModel, starts the ApkUpdateByBD update, and runs the logout flow.
 * The push state is cached in isOpen as "Y" or "N": a server read overwrites it, a successful
 * toggle flips it, and each change redraws the switch icon. initCommonSetConfig must run before
 * the push calls, because it stores the Context that every model call passes.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixnonex.PushUtil;
import com.baidu.upgrade.ApkUpdateByBD;
import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IComonSettingView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import okhttp3.Call;

public class CommonSettingPresenter {
    /**
     * Shared by the push-off confirmation and the logout confirmation, since clickPushCheckBox and
     * clickExitBtn both assign it. It holds whichever was shown last, and closeDialog or the
     * logout OK listener dismisses it.
     */
    private Dialog dialog; // 是否推送提示框
    /**
     * Holds the prompt shown when logging out without a password. Both of its buttons dismiss it
     * through closeExitDialog.
     */
    private Dialog exitDialog; // 退出修改密码提示框
    IComonSettingView iComonSettingView;
    IPersonCenterModel iPersonCenterModel;
    private Context mContext;

    /**
     * Cached push state, where only "Y" means on. It starts as "Y", so until the server answers,
     * or if the read fails, the switch is drawn as on.
     */
    private String isOpen = "Y"; // 从获取状态中获取此状态

    public CommonSettingPresenter(IComonSettingView iComonSettingView2) {
        iComonSettingView = iComonSettingView2;
        iPersonCenterModel = new PersonCenterModel();
    }

    /**
     * 初始化信息
     */
    public void initCommonSetConfig(Context context) {
        mContext = context;
        String sessionId = LoginDao.getAccessToken();
        String versionName = AppUpdate.getVersionName(App.getContext());
        // An empty token gives GONE and any other token gives VISIBLE, so the exit button appears
        // only for a logged-in user.
        int visible = StringUtils.isEmpty(sessionId) ? View.GONE : View.VISIBLE;
        iComonSettingView.setExitBtnVisible(visible);
        iComonSettingView.setUpdateText("V" + versionName); // 设置版本号
        // Called after mContext is set, because the model call inside passes mContext.
        getPushStatu(); // 初始化推送状态
    }

    /**
     * 获取推送状态
     */
    private void getPushStatu() {
        String sessionId = LoginDao.getAccessToken();
        iPersonCenterModel.getPushStatu(mContext, sessionId,
                new ResponseResultCallBack() {

                    @Override
                    public void onResponse(ResponseEntity response) {
                        if (response != null) {
                            boolean state = response.isSuccess();
                            if (state) { // 请求成功
                                // 返回信息
                                JSONObject jsonObject = JSON
                                        .parseObject(response.data);
                                // A missing "is_open" key yields null, which isPushOpen treats as
                                // off. A failed or null response skips this line and keeps the
                                // previous cached value.
                                isOpen = jsonObject.getString("is_open");
                            }
                        }
                        // The icon is redrawn even when the request did not succeed, using
                        // whatever isOpen already holds.
                        boolean isOpen2 = isPushOpen(isOpen);
                        // 更换图片
                        initPushConfigView(isOpen2);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the loading view is hidden and the switch icon is
                        // left as it was.
                        iComonSettingView.hiddenLoadingView();
                        iComonSettingView.showToast(
                                Constant.getStr(R.string.net_error_msg), false);
                    }
                });
    }

    /**
     * 修改推送状态
     *
     * @param isOpen
     */
    public void setPushStatu(final String isOpen) {
        String sessionId = LoginDao.getAccessToken();
        // The argument is only sent to the server. The cached field changes later in
        // showResultForSetPush, which flips it rather than copying this value.
        iPersonCenterModel.setPushStatu(mContext, sessionId, isOpen,
                new ResponseResultCallBack() {

                    @Override
                    public void onResponse(ResponseEntity response) {
                        showResultForSetPush(response);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        iComonSettingView.showToast(
                                Constant.getStr(R.string.net_error_msg), false);
                    }
                });
    }

    /**
     * 根据是否打开推送，对应更换图片
     *
     * @param isOpen2
     */
    private void initPushConfigView(boolean isOpen2) {
        // On draws the checked drawable and off draws the enable drawable.
        int id = isOpen2 ? R.drawable.set_address_checked : R.drawable.set_address_enable;
        iComonSettingView.updatePushView(id);
    }

    private void showResultForSetPush(ResponseEntity response) {
        iComonSettingView.hiddenLoadingView();
        if (response != null) {
            boolean state = response.isSuccess();
            // The server message is shown with the success flag whether or not the call succeeded.
            iComonSettingView.showToast(response.msg, state);
            if (state) {
                // Success flips the cache instead of reading it back: "Y" becomes "N", and "N" or
                // empty becomes "Y". This matches only because every caller asks for the opposite
                // of the cached value: "N" from onclickListener when on, "Y" from
                // clickPushCheckBox when off.
                isOpen = isPushOpen(isOpen) ? "N" : "Y";
                boolean isOpen2 = isPushOpen(isOpen);
                initPushConfigView(isOpen2);
            }
        } else {
            iComonSettingView.showToast("设置失败!", false);
        }
    }


    /**
     * 判断是否开启了消息推送
     *
     * @param isOpen
     * @return
     */
    private boolean isPushOpen(String isOpen) {
        // Null or empty counts as off. Otherwise only an exact, case-sensitive "Y" is on, so "y"
        // or "N" give false.
        if (StringUtils.isEmpty(isOpen)) {
            return false;
        }
        String open = "Y";
        return TextUtils.equals(isOpen, open); // 开启消息推送
    }

    /**
     * 更新App
     *
     * @param activity
     */
    public void updateApk(Activity activity) {
        boolean isConnect = NetUtil.isConnectInternet(activity);
        // Offline, only the network error toast appears. Online, a tap that
        // Constant.isFastDoubleClick() flags is ignored, so ApkUpdateByBD is not created twice.
        if (isConnect) {
            boolean doubleClick = Constant.isFastDoubleClick();
            if (!doubleClick) {
                ApkUpdateByBD apkUpdate = new ApkUpdateByBD(activity, true);
                apkUpdate.updateApk();
            }
        } else {
            iComonSettingView.showToast(Constant.getStr(R.string.net_error_msg), false);
        }
    }

    /**
     * 是否开启消息提醒
     *
     * @param activity
     */
    public void clickPushCheckBox(Activity activity) {
        String sessionId = LoginDao.getAccessToken();
        // Without a token the switch cannot be changed, so the user is sent to login.
        if (StringUtils.isEmpty(sessionId)) {
            iComonSettingView.stepToLogin();
        } else {
            boolean isOpen1 = isPushOpen(isOpen);
            // Turning push off asks for confirmation, whose positive button is onclickListener.
            // Turning it on shows loading and sends "Y" at once.
            if (isOpen1) {
                String message = "关闭将不会收到消息提醒,是否继续？";
                dialog = PubAlert.showExitAlert(activity, "", message,
                        "是", "否", onclickListener);
            } else {
                iComonSettingView.showLoadingView("正在提交...");
                if (!StringUtils.isEmpty(sessionId)) {
                    setPushStatu("Y");
                } else { // 没有sessionId
                    iComonSettingView.stepToLogin();
                }
            }
        }
    }

    /**
     * 显示退出修改密码提示框
     *
     * @param activity
     */
    private void showExitTipDialog(Activity activity) {
        String title = "提示";
        String message = "您还没有设置密码？是否现在进行设置?";
        String cancel = "取消";
        String ok = "设置密码";
        // 取消
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel means the user declines to set a password, so the logout goes ahead.
                closeExitDialog();
                cleanConfig(); // 清空参数
                iComonSettingView.setExitBtnVisible(View.GONE);
            }
        };
        // 设置密码
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeExitDialog();
                // This button skips cleanConfig, so the token stays stored while the set-password
                // screen opens.
                iComonSettingView.stepToSetPassword();
            }
        };
        exitDialog = PubAlert.showExitAlert(activity, title, message, cancel,
                ok, cancelListener, okListener);
    }

    /**
     * 清除一些参数
     */
    private void cleanConfig() {
        // Push unregister and the collection call run while the access token is still stored. The
        // token and the home recommendation cache are cleared only afterwards, then login opens
        // and this screen closes.
        PushUtil.unRegisterToken(); // 解除绑定
        // 收藏夹同步到服务器
        CollectionDao.sendCollectionToService();
        SharedpreferencesUtil.clearObject("access_token");
        SharedpreferencesUtil.clearObject("recommendHouseInfo"); // 清空主页推荐房源
        iComonSettingView.showToast("退出成功!", true);
        Intent intent = new Intent();
        intent.putExtra("isWelcomeOrGuide", true);
        iComonSettingView.stepToLogin(intent);
        // finishView runs after login is launched, so settings leaves the back stack.
        iComonSettingView.finishView();
    }

    /**
     * 点击退出按钮
     */
    public void clickExitBtn(final Activity activity) {
        String message = "是否确定退出登录";
        String ok = "确定";
        String cancel = "取消";
        String title = "提示";
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At this point dialog holds the logout confirmation assigned below.
                if (dialog != null) {
                    dialog.dismiss();
                }
                String sessionId = SharedpreferencesUtil.getString("access_token");
                boolean isSetPass = SharedpreferencesUtil.getBoolean("has_pass");
                // The token and has_pass are read from shared preferences here, not through
                // LoginDao. For example, a token with has_pass false shows the set-password
                // prompt, while has_pass true or an empty token logs out directly.
                if (!StringUtils.isEmpty(sessionId) && !isSetPass) { // 有sessionId
                    showExitTipDialog(activity); // 没有设置密码，弹出提示提醒用户设置密码
                } else {
                    iComonSettingView.setExitBtnVisible(View.GONE);
                    cleanConfig(); // 清空参数
                }
            }
        };
        // This overwrites dialog, so any push confirmation reference held there is dropped.
        dialog = PubAlert.showExitDialog(activity, title, message, ok, cancel,
                okListener);
    }

    /**
     * 关闭是否推送提示框
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭退出提示框
     */
    public void closeExitDialog() {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * Positive button of the push-off confirmation: it closes the dialog, shows loading and
     * requests "N". On success showResultForSetPush flips the cache from "Y" to "N".
     */
    View.OnClickListener onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeDialog();
            iComonSettingView.showLoadingView("正在提交...");
            setPushStatu("N");
        }
    };
}
