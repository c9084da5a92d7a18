/*
 * Sends the account requests (login, register, verification code, and setting, resetting or
 * changing a password) and keeps the session in shared preferences. Credentials are joined with
 * "|" and AES-encrypted with AESLogic before they are sent. Each request hands its response to the
 * Callback given at construction, so the no-argument constructor only suits the static helpers and
 * saveLoginInfo. After a successful login, saveLoginInfo stores the token, uid and flags that the
 * static getters read back. The visitor flag, saved by saveVisitor, decides whether the isVisitor
 * dialogs appear.
 */
package com.brivofen.fookiiapp.model.dao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.RegisterActivity;
import com.brivofen.fookiiapp.common.AESLogic;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.IntentUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

public class LoginDao {
    private Callback callback;

    public LoginDao() {

    }

    public LoginDao(Callback callback) {
        this.callback = callback;
    }

    /**
     * Sends "account|pwd" as one encrypted value. op is passed through as given and tells the
     * server which login mode is used.
     */
    public void loginByNet(Context context, String account, String pwd, String op) {
        String param = account + "|" + pwd;
        param = AESLogic.AES_Encrypt(param);
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("param", param)
                .append("op", op);
        HttpUtils.post(context, Api.ZIIZAA_LOGIN, params, callback);
    }

    /**
     * The plain text is built in the order mobile|pwd|checkCode, not in the order of the
     * arguments. The server splits it on "|", so the order must match what it expects.
     */
    public void registerByNet(Context context, String mobile, String checkCode, String pwd) {
        String param = mobile + "|" + pwd + "|" + checkCode;
        param = AESLogic.AES_Encrypt(param);
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("param", param);
        HttpUtils.post(context, Api.ZIIZAA_REGISTER, params, callback);
    }

    /**
     * op + "" only turns the value into a string, so a null op is sent as "null".
     */
    public void getLoginOrRegisterCodeByNet(Context context, String mobile, String op) {
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("account", mobile)
                .append("op", op + "");
        HttpUtils.get(context, Api.GET_VERIFICATION_CODE, params, callback);
    }

    /**
     * Only the new password is encrypted, by itself with no separator, and it is sent with the
     * current session token.
     */
    public void setPassword(Context context, String sessionId, String pwd) {
        String newPassword = AESLogic.AES_Encrypt(pwd);
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("pwd", newPassword);
        HttpUtils.post(context, Api.SETTING_PASSWORD, params, callback);
    }

    /**
     * Uses the same mobile|pwd|checkCode layout as registerByNet but posts to the
     * forgotten-password endpoint.
     */
    public void getPassword(Context context, String mobile, String checkCode, String pwd) {
        String param = mobile + "|" + pwd + "|" + checkCode;
        param = AESLogic.AES_Encrypt(param);
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("param", param);

        HttpUtils.post(context, Api.GET_FORGET_PASSWORD, params, callback);
    }

    /**
     * Sends "old|new" encrypted as one value under the session token.
     */
    public void modifyPassword(Context context, String sessionId, String oldPwd, String newPwd) {
        String param = oldPwd + "|" + newPwd;
        param = AESLogic.AES_Encrypt(param);
        ApiParams params = new ApiParams()
                .append("access_token", sessionId)
                .append("param", param);
        HttpUtils.post(context, Api.MODIFY_PASSWORD, params, callback);
    }

    /**
     * Stores the account encrypted, or an empty string if none was given. The password is
     * encrypted too but stored as empty unless isRemember is true. It then records the token, uid,
     * remember flag, the login time in milliseconds and has_pass (true only when set_pwd is 1),
     * and finally saves the corp row id that AccessLogic.hasLimit depends on. loginEntity must not
     * be null.
     */
    public void saveLoginInfo(String account, String pwd, LoginEntity loginEntity, boolean isRemember) {
        String loginAccount = "";
        if (!StringUtils.isEmpty(account)) {
            loginAccount = AESLogic.AES_Encrypt(account);
        }
        SharedpreferencesUtil.putString("login_account", loginAccount);
        String loginPass = "";
        if (!StringUtils.isEmpty(pwd)) {
            loginPass = AESLogic.AES_Encrypt(pwd);
            if (!isRemember) {// 没有选择记住密码

                loginPass = "";
            }
        }

        SharedpreferencesUtil.putString("password", loginPass);
        String sessionId = loginEntity.getAccess_token();
        String row_id = loginEntity.getRow_id();
        String uid = loginEntity.getUid();
        boolean set_pwd = loginEntity.getSet_pwd() == 1 ? true : false;

        SharedpreferencesUtil.putString("access_token", sessionId);
        SharedpreferencesUtil.putString("uid", uid);
        SharedpreferencesUtil.putBoolean("remember_pass", isRemember);
        SharedpreferencesUtil.putLong("login_time", System.currentTimeMillis());
        SharedpreferencesUtil.putBoolean("has_pass", set_pwd);

        SharedpreferencesUtil.saveCorpRowId(row_id);

    }

    public static String getAccessToken() {
        return SharedpreferencesUtil.getString("access_token");
    }

    public static String getLoginAccount() {
        String loginAccount = SharedpreferencesUtil.getString("login_account");
        // Decrypts what saveLoginInfo encrypted. An account stored as empty is passed to
        // AES_Decrypt as it is.
        return AESLogic.AES_Decrypt(loginAccount);
    }

    public static String getLoginPass() {
        String loginPass = SharedpreferencesUtil.getString("password");
        return AESLogic.AES_Decrypt(loginPass);
    }

    public static String getUid() {
        return SharedpreferencesUtil.getString("uid");
    }


    /**
     * 游客时提示跳转到注册
     * @param activity
     * @return
     */
    public static boolean isVisitor(final Activity activity) {
        boolean isVisitor = isVisitor();
        if (isVisitor) {
            final Dialog[] shown = new Dialog[1];
            shown[0] = PubAlert.showExitDialog(activity, "提示",
                    "您还是游客，是否进行注册?", "注册", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shown[0] != null) {
                                shown[0].dismiss();
                            }
                            IntentUtil.startActivity(activity, RegisterActivity.class);
                        }

                    });
        }
        return isVisitor;
    }

    /**
     * 游客跳转到登录
     * @param activity
     * @return
     */
    public static boolean isVisitortologin(final Activity activity) {
        boolean isVisitor = isVisitor();
        if (isVisitor) {
            final Dialog[] shown = new Dialog[1];
            shown[0] = PubAlert.showExitDialog(activity, "提示",
                    "亲，目前是游客，是否登录/注册？", "登录/注册", "否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shown[0] != null) {
                                shown[0].dismiss();
                            }
                            IntentUtil.startActivity(activity, LoginByPasswordActivity.class);
                        }

                    });
        }
        return isVisitor;
    }
    /**
     * 保存是否是游客,true表示是游客
     *
     * @param isVisitor
     */
    public static void saveVisitor(boolean isVisitor) {
        SharedpreferencesUtil.putBoolean("isVisitor", isVisitor);
    }

    public static boolean isVisitor() {
        return SharedpreferencesUtil.getBoolean("isVisitor");
    }

}
