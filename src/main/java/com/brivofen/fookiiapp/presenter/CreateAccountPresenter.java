/*
 * Creates a family member account from the mobile and password typed into ICreateAccountView.
 * createAccount validates the input and, if an access token exists, shows a confirmation dialog
 * whose OK button is an AccountClickListener. That listener closes the dialog, shows loading and
 * calls commitAccount. commitAccount posts through IPersonCenterModel with the stored corp row id
 * and finishes the screen on success. The Context given to createAccount is stored for the later
 * model call, so it must be called before any commit.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.ICreateAccountView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import okhttp3.Call;

public class CreateAccountPresenter {
    /**
     * closeDialog dismisses this dialog and nulls the reference, so a second call does nothing.
     */
    private Dialog alertDialog;
    private ICreateAccountView iCreateAccountView;
    private IPersonCenterModel personCenterModel;
    private Context mContext;

    public CreateAccountPresenter(ICreateAccountView iCreateAccountView2) {
        iCreateAccountView = iCreateAccountView2;
        personCenterModel = new PersonCenterModel();
    }

    /**
     * 开始创建账号
     */
    public void createAccount(Context context, Activity activity) {
        this.mContext = context;
        String mobile = iCreateAccountView.getMobile();
        String password = iCreateAccountView.getPassword();
        // isInputValid shows its own toast when the input is not valid.
        boolean isRight = isInputValid(mobile, password);
        if (isRight) {
            String sessionId = LoginDao.getAccessToken();
            // Validation runs before the token check, so a bad input toast appears even when
            // logged out. With valid input and no token, the user goes to login instead of seeing
            // the dialog.
            if (!TextUtils.isEmpty(sessionId)) {
                // 提示用户是否开始创建
                String title = "";
                String message = "确认把" + mobile + "生成为家庭成员帐号？";
                String cancel = "取消";
                String ok = "确定";
                // The listener captures the token, mobile and password now, so edits made while
                // the dialog is open are not sent.
                AccountClickListener listener = new AccountClickListener(sessionId, mobile, password);
                alertDialog = PubAlert.showExitDialog(activity, title, message, ok, cancel, listener);
            } else {
                iCreateAccountView.stepToLogin();
            }
        }
    }


    /**
     * 判断输入框是否为空
     *
     * @param mobile
     * @param password
     * @return
     */
    private boolean isInputValid(String mobile, String password) {
        boolean isRight = false;
        String message = "";
        // Checks stop at the first failure, in this order: empty mobile, mobile rejected by
        // Constant.telMatcher, empty password. Only that one message is shown.
        if (TextUtils.isEmpty(mobile)) { // 手机号
            message = "手机号不能为空!";
        } else if (!Constant.telMatcher(mobile)) { // 手机号匹配
            message = "手机号码格式不正确!";
        } else if (StringUtils.isEmpty(password)) {
            message = "请输入初始密码!";
        } else {
            isRight = true;
        }
        if (!isRight) {
            iCreateAccountView.showToast(message, false);
        }
        return isRight;
    }

    /**
     * 提交创建账号
     */
    private void commitAccount(String sessionId, String mobile, String password) {
        // The corp row id comes from shared preferences, not from the view.
        String corpId = SharedpreferencesUtil.getCorpRowId();
        personCenterModel.createChildAccount(mContext, sessionId, corpId, mobile, password,
                new ResponseResultCallBack() {

                    @Override
                    public void onResponse(ResponseEntity response) {
                        // Loading is hidden before any outcome is reported.
                        iCreateAccountView.hiddenLoadingView();
                        if (response != null) {
                            boolean state = response.isSuccess();
                            iCreateAccountView.showToast(response.msg, state);
                            // Only success closes the screen; a failure keeps the inputs in place
                            // for another try.
                            if (state) {
                                iCreateAccountView.finishView(); // 关闭当前界面
                            }
                        } else {
                            iCreateAccountView.showToast("生成家庭帐号失败!", false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        iCreateAccountView.hiddenLoadingView();
                        iCreateAccountView.showToast(Constant.getStr(R.string.net_error_msg), false);
                    }
                });
    }

    /**
     * 关闭对话框
     */
    public void closeDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Carries the values to submit into the dialog click, which happens after createAccount has
     * returned.
     */
    class AccountClickListener implements View.OnClickListener {
        String sessionId;
        String mobile;
        String password;

        public AccountClickListener(String sessionId2, String mobile2, String password2) {
            sessionId = sessionId2;
            mobile = mobile2;
            password = password2;
        }

        @Override
        public void onClick(View v) {
            closeDialog();
            iCreateAccountView.showLoadingView("正在提交...");
            commitAccount(sessionId, mobile, password);
        }
    }
}
