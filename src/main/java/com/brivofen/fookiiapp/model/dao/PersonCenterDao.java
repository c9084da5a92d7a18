/*
 * Groups the personal-center server calls: owner profile, push settings, version check, feedback,
 * sub-accounts, phone changes, addresses, door-opening records and system notices. Each request
 * method builds an ApiParams, sends it with HttpUtils.get or post and returns at once. Every
 * response from every endpoint reaches the one Callback given to the constructor, so callers must
 * tell them apart there. Requests that carry a password join their fields with "|" and pass the
 * joined string through AESLogic.AES_Encrypt, sending it as a single "param" value. The static
 * helpers need no instance; they format door records and map location and gender values.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.common.AESLogic;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PersonCenterDao {



    public static final String HIDDEN_ORDER_BY_ACCESS = "hidden_order_by_access";


    //获业主信息
    public void getPersonCenterInfo(Context context, String accessToken) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken);
        HttpUtils.get(context, Api.GET_PERSONCENTER_INFO, params, callback);
    }

    //修改业主信息
    public static final String UPDATE_OWNER_INFO = "update_owner_info";

    /**
     * Updates one profile field per call. The field name goes as "key" and its new value as "val",
     * both exactly as given.
     */
    public void updateOwnerInfo(Context context, String accessToken, String key, String val) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("key", key)
                .append("val", val);
        HttpUtils.post(context, Api.SAVE_OWNNER_INFO, params, callback);
    }


    public void getPushStatu(Context context, String accessToken) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken);
        HttpUtils.get(context, Api.GET_PUSH_STATU, params, callback);

    }

    /**
     * The new push state is sent as the string val under key "val"; no allowed values are checked
     * here.
     */
    public void setPushStatu(Context context, String accessToken, String val) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("val", val);
        HttpUtils.post(context, Api.SET_PUSH_STATU, params, callback);

    }

    public void checkVersion(Context context) {
        // The version name comes from AppUpdate using the application context rather than the
        // passed context. It goes out as client_ver, with type fixed to "android".
        String appVersion = AppUpdate.getVersionName(App.getContext());
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("type", "android")
                .append("client_ver", appVersion);
        HttpUtils.get(context, Api.VERSION_CHECK, params, callback);
    }

    /**
     * 绑定push Token
     */
    public void bindPushToken(Context context, String accessToken, String token) {
        // Reads the version name the same way checkVersion does, so the server receives client_ver
        // together with the push token.
        String appVersion = AppUpdate.getVersionName(App.getContext());
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("token", token)
                .append("client_ver", appVersion);
        HttpUtils.post(context, Api.PUSH_REGISTER, params, callback);
    }

    /**
     * check access token
     */
    public void checkAccessToken(Context context, String accessToken) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken);
        HttpUtils.get(context, Api.CHECK_ACCESS_TOKEN, params, callback);
    }

    /**
     * 意见反馈提交
     */
    public void addFeedback(Context context, String accessToken, String question,
                            String suggest, String qq, String tel, String address) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("question", question)
                .append("suggest", suggest)
                .append("qq", qq)
                .append("tel", tel)
                .append("address", address);
        HttpUtils.post(context, Api.ADD_FEEDBACK, params, callback);
    }

    /**
     * 获取意见反馈列表
     */
    public void getFeedbackList(Context context, String accessToken) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken);
        HttpUtils.get(context, Api.FEEDBACK_LIST, params, callback);
    }

    /**
     * 获取意见反馈详情
     */
    public void getFeedbackListDetail(Context context, String accessToken, String rowId) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("row_id", rowId);
        HttpUtils.get(context, Api.FEEDBACK_DETAIL, params, callback);
    }

    /**
     * 意见反馈  回复
     */
    public void replyFeedback(Context context, String accessToken, String rowId, String content) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("row_id", rowId)
                .append("content", content);
        HttpUtils.post(context, Api.FEEDBACK_REPLY, params, callback);
    }

    /**
     * 创建子账户
     */
    public void createChildAccount(Context context, String accessToken, String rowId, String mobile, String password) {
        // Fields are joined as rowId|mobile|password before encryption, so rowId "3", mobile "138"
        // and password "pw" give the plaintext "3|138|pw". A "|" inside any field would make the
        // joined string ambiguous.
        String param = rowId + "|" + mobile + "|" + password;
        param = AESLogic.AES_Encrypt(param);
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("param", param);
        HttpUtils.post(context, Api.CREATE_CHILD_ACCOUNT, params, callback);
    }

    //获取短信验证码
    public void getModifyMobileCode(Context context, String accessToken, String phoneNumber, String password) {
        // Uses the same encrypted-param scheme with two fields, phoneNumber|password, but sends it
        // by GET.
        String param = phoneNumber + "|" + password;
        param = AESLogic.AES_Encrypt(param);
        ApiParams registerParams = new ApiParams()
                .append("access_token", accessToken)
                .append("param", param);
        HttpUtils.get(context, Api.MODIFY_PHONE_GET_CODE, registerParams, callback);
    }

    //修改绑定手机号码的提交
    public void commitModifyMobile(Context context, String accessToken, String phoneNumber, String password, String smsCode) {

        // Uses three fields, phoneNumber|password|smsCode, so the SMS code travels inside the
        // encrypted param rather than as a separate key.
        String param = phoneNumber + "|" + password + "|" + smsCode;
        param = AESLogic.AES_Encrypt(param);
        ApiParams registerParams = new ApiParams()
                .append("access_token", accessToken)
                .append("param", param);
        HttpUtils.post(context, Api.MOBILE_AUTHENTICATION, registerParams, callback);
    }

    /**
     * 获取地址列表
     */
    public void getAddressList(Context context, String accessToken, int locationCount) {
        // Paging here uses the key "location" rather than "location_count", again with a fixed
        // count of "20".
        ApiParams registerParams = new ApiParams()
                .append("access_token", accessToken)
                .append("location", locationCount + "")
                .append("count", "20");
        HttpUtils.get(context, Api.GET_ADDRESS, registerParams, callback);
    }

    /**
     * 增加
     */
    public void addAddress(Context context, ApiParams apiParams) {
        // Posts the caller-built params unchanged; modifyAddress works the same way against its
        // own endpoint.
        HttpUtils.post(context, Api.ADD_ADDRESS, apiParams, callback);

    }

    /**
     * 修改
     */
    public void modifyAddress(Context context, ApiParams apiParams) {
        HttpUtils.post(context, Api.MODIFY_ADDRESS, apiParams, callback);
    }

    /**
     * 删除
     */
    public void deleteAddress(Context context, String accessToken, String addressId) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("address_id", addressId);
        HttpUtils.post(context, Api.DELETE_ADDRESS, params, callback);
    }

    /**
     * 获取开门记录
     */
    public void getRecordListForOpenDoors(Context context, String accessToken, int locationCount) {
        // Pages the door-opening history with the same location key and fixed count of "20" as
        // getAddressList.
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("location", locationCount + "")
                .append("count", "20");
        HttpUtils.get(context, Api.GET_RECORD_FOR_OPEN_DOORS, params, callback);
    }

    /**
     * 获取开门秘钥
     */
    public void getKeysForDoors(Context context, String accessToken) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken);
        HttpUtils.get(context, Api.GET_KEYS_FOR_DOORS, params, callback);
    }

    /**
     * 提交开门记录
     */
    public void uploadRecordForOpenDoors(Context context, String param) {
        // Sends the record text as param together with a fixed appid value; no access token is
        // included in this request.
        ApiParams params = new ApiParams()
                .append("param", param)
                .append("appid", "YOUR_APP_ID");
        HttpUtils.post(context, Api.UPLOAD_RECORD_FOR_OPEN_DOORS, params, callback);
    }

    /**
     * "uid"+","+"door_name"+","+"door_key"+","+"op_time"+","+"corp_id"+","+"community_id"
     */
    public static String appendRecordForOpenDoors(String uid, String doorName, String doorKey,
                                                  long openTime, String corpId, String communityId) {
        // Wraps the six values in one pair of double-quote characters with commas between them.
        // For example, uid "7", doorName "A", doorKey "k", openTime 1500, corpId "c" and
        // communityId "m" give 7,A,k,1500,c,m with a quote character at each end. A null argument
        // is appended as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\"");
        stringBuilder.append(uid).append(",");
        stringBuilder.append(doorName).append(",");
        stringBuilder.append(doorKey).append(",");
        stringBuilder.append(openTime).append(",");
        stringBuilder.append(corpId).append(",");
        stringBuilder.append(communityId).append("\"");
        return stringBuilder.toString().trim();
    }

    /**
     * 获取系统公告列表
     */
    public void getSystemNoticeList(Context context, String accessToken) {
        // The token argument is sent under the key session_id, unlike the access_token key used by
        // most calls above; the detail call below does the same.
        ApiParams params = new ApiParams()
                .append("session_id", accessToken);
        HttpUtils.get(context, Api.GET_SYSTEM_NOTICE_LIST, params, callback);
    }

    /**
     * 获取系统公告详细信息
     */
    public void getSystemNoticeDetailInfo(Context context, String accessToken, String rowId) {
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("row_id", rowId);
        HttpUtils.get(context, Api.GET_SYSTEM_NOTICE_DETAIL, params, callback);
    }


    /**
     * Scans the whole list and returns the index of the last entry whose id equals cityId. If
     * cityId is empty or nothing matches, it returns 0, so the first entry doubles as the default.
     * For ids [a, b, a] and cityId "a" the result is 2.
     */
    public static int indexOfLocation(ArrayList<LocationEntity> locationList, String cityId) {
        int position = 0;
        if (!TextUtils.isEmpty(cityId)) {
            int size = ListUtils.getSize(locationList);
            for (int i = 0; i < size; i++) {
                LocationEntity entity = locationList.get(i);
                if (entity.getId().equals(cityId)) {
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * The array index is the numeric flag: getSexByStr maps "1" to the second label, and
     * getFlagBySex maps that label back to "1".
     */
    private static final String[] sex = {"男生", "女生", "保密"};

    public static String getSexByStr(String string) {
        // An empty flag (per StringUtils.isEmpty) yields the third label. Otherwise the string is
        // parsed as an int and used directly as the index, so only "0", "1" and "2" map to a
        // label.
        return StringUtils.isEmpty(string) ? sex[2] : sex[Integer.parseInt(string)];
    }

    /**
     * Reverse lookup: returns the matching label's index as a string, for example "1" for the
     * second label. A label that is not in the array gives the empty string.
     */
    public static String getFlagBySex(String s) {
        int len = sex.length;
        String flag = "";
        for (int i = 0; i < len; i++) {
            if (sex[i].equals(s)) {
                flag = i + "";
                break;
            }
        }
        return flag;
    }


    /**
     * The single listener used by every request method; it is set only in the constructor, so one
     * instance reports all its responses to it.
     */
    Callback callback;

    public PersonCenterDao(Callback callback) {
        this.callback = callback;
    }
}
