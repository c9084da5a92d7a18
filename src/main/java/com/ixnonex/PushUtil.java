/*
 * Registers the device with the push SDK and reports its token to the server, unregisters it, and
 * maps a push's custom JSON to a PushEntity and an activity class to open. registerToken hands the
 * session id to the SDK, and on success XGRegisterCallback sends the token with that session id to
 * the server through PersonCenterModel. The "isPushRegistered" preference records the outcome. It
 * becomes true after any server response to the binding, and false after a binding error or a
 * completed unbind.
 */
package com.ixnonex;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.PushEntity;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.support.http.HttpUtils;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.utils.tools.SharedpreferencesUtil;

import okhttp3.Call;

public class PushUtil {

    /**
     * bundle携带信息
     */
    public static final String PUSH_BUNDLE = "push_bundle";
    /**
     * 推送类型
     */
    public static final String PUSH_TYPE = "push_type";
    public static final String PUSH_ROW_ID = "push_row_id";
    /**
     * 报修处理结果推送
     */
    public static final String PUSH_REPAIR = "M1";
    /**
     * 物业账单
     */
    public static final String PUSH_FEE_NOTICE = "M2";
    /**
     * 物业缴费
     */
    public static final String PUSH_FEE = "M3";
    /**
     * 推送公告
     */
    public static final String PUSH_NOTICE = "M4";

    /**
     * 推送系统消息
     */
    public static final String PUSH_SYSTEM = "M5";
    /**
     * 向服务端发送TOKEN
     */
    private static final int REGISTER_PUSH = 0;

    public void registerToken(String sessionId) {
        // The session id is also held in the callback so the token can be bound to it once
        // registration succeeds.
        XGPushManager.registerPush(App.getContext(), sessionId, new XGRegisterCallback(sessionId));
    }

    /**
     * 发token给服务端
     */
    private void sendTokenToService(String sessionId, String token) {
        IPersonCenterModel iPersonCenterModel = new PersonCenterModel();
        iPersonCenterModel.bindPushToken(App.getContext(), sessionId, token, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Only a request error clears the flag; any response, whatever its ret value, sets
                // it.
                SharedpreferencesUtil.putBoolean("isPushRegistered", false);
            }

            @Override
            public void onResponse(ResponseEntity response) {
                SharedpreferencesUtil.putBoolean("isPushRegistered", true);
            }
        });
    }

    /**
     * 删除token
     */
    public static void unRegisterToken() {
        Context context = App.getContext();
        XGPushManager.unregisterPush(context);
        // The token is read after unregisterPush, so the server receives whatever token the config
        // still returns.
        String token = XGPushConfig.getToken(context);
        String appVersion = AppUpdate.getVersionName(context);
        //send unbind token to server
        ApiParams apiParams = new ApiParams();
        apiParams.append("token", token).append("version", appVersion);
        HttpUtils.post(context, Api.UNREGISTER_TOKEN, apiParams, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(ResponseEntity response) {
                // An error reaching the server leaves the flag unchanged.
                SharedpreferencesUtil.putBoolean("isPushRegistered", false);
            }
        });
    }

    /**
     * 解析push中自定义的参数
     */
    public static PushEntity getResultForXGCustomInfo(String customInfo) {
        PushEntity pushEntity = new PushEntity();
        // Only text that starts with "{" and ends with "}" is parsed; null, empty or other text
        // returns a PushEntity with none of these fields assigned.
        if (!TextUtils.isEmpty(customInfo) && customInfo.startsWith("{") && customInfo.endsWith("}")) {
            try {
                JSONObject jsonObject = JSON.parseObject(customInfo);
                JSONObject paramJson = jsonObject.getJSONObject("param");
                pushEntity.url = jsonObject.getString("url");
                // row_id and uid come from the nested "param" object and are null when it is
                // absent, while url and type are read from the top level.
                pushEntity.rowId = paramJson == null ? null : paramJson.getString("row_id");
                pushEntity.type = jsonObject.getString("type");
                pushEntity.uid = paramJson == null ? null : paramJson.getString("uid");
            } catch (JSONException e) {
                // Malformed JSON is logged, and the entity returns with only the fields set before
                // the error.
                e.printStackTrace();
            }
        }
        return pushEntity;
    }

    public static Class getPushClass(String type) {
        Class pushClass = null;
        // "M5" and "M2" open SystemNoticeDetailActivity, "M3" PropertyFeeMainActivity, "M4"
        // PropertyInfoDetailActivity, and "M1" or any other type OnlineRepairListActivity. type
        // must not be null, because equals is called on it.
        if (type.equals(PUSH_SYSTEM) || type.equals(PUSH_FEE_NOTICE)) {
            pushClass = SystemNoticeDetailActivity.class;
        } else if (type.equals(PUSH_FEE)) {
            pushClass = PropertyFeeMainActivity.class;
        } else if (type.equals(PUSH_NOTICE)) {
            pushClass = PropertyInfoDetailActivity.class;
        } else {
            //默认都唤起报修订单
            pushClass = OnlineRepairListActivity.class;
        }
        return pushClass;
    }

    class XGRegisterCallback implements XGIOperateCallback {
        private String sessionId;

        public XGRegisterCallback(String sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public void onSuccess(Object data, int flag) {
            // The token is taken from the string form of the SDK's success data.
            sendTokenToService(sessionId, data.toString());
        }

        @Override
        public void onFail(Object data, int errCode, String msg) {

        }
    }
}
