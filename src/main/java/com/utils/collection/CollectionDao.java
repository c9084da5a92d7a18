/*
 * Records page visits as timed entries through SharedpreferencesUtil and later uploads them
 * together with device and session details. onResume(row_id, page_id) stores a start time and
 * remembers the page, and the matching onPause appends an AnalyticsBean to the "analytics_info"
 * list. getCollectionParams wraps that list into a one-element JSON array, and
 * sendCollectionToService sends it and clears the list once a response arrives.
 */
package com.utils.collection;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.tencent.android.tpush.XGPushConfig;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class CollectionDao {

    /**
     * Page id of the most recent onResume, -1 until one runs. onPause records a visit only when
     * its page_id equals this: onResume(5) then onPause(5) appends an entry, while onPause(7)
     * after it appends nothing.
     */
    private static int flag = -1;

    public static void onResume() {
        // Overwrites the stored list with an empty one, discarding any visits not yet sent.
        SharedpreferencesUtil.putObject("analytics_info",new ArrayList<AnalyticsBean>());
    }

    public static void onPause(int page_id) {
        onPause("0", page_id);
    }

    public static void onResume(String row_id,int page_id) {
        // The start time is kept as whole seconds in a string, so 61500 ms becomes "61".
        SharedpreferencesUtil.putString("pageStartTime",""+System.currentTimeMillis()/1000L);
        flag = page_id;
    }

    public static void onResume(int page_id) {
       onResume("0",page_id);
    }

    public static void onPause(String row_id,int page_id) {
        long pageStopTime = System.currentTimeMillis()/1000L;
        if(flag == page_id) {
            ArrayList<AnalyticsBean> analyticsBeanList = (ArrayList<AnalyticsBean>) SharedpreferencesUtil.getObject("analytics_info");
            if(analyticsBeanList==null){
                analyticsBeanList = new ArrayList<>();
            }
            String start_time = SharedpreferencesUtil.getString("pageStartTime");
            AnalyticsBean bean = new AnalyticsBean();
            bean.setEnd_time(""+pageStopTime);
            bean.setVisit_time(start_time);
            bean.setPage_id(""+page_id);
            bean.setRow_id(row_id);
            analyticsBeanList.add(bean);
            SharedpreferencesUtil.putObject("analytics_info",analyticsBeanList);
        }
        // Runs whether or not a visit was recorded, so each pause needs its own preceding onResume
        // to give the next entry a start time.
        SharedpreferencesUtil.putString("pageStartTime","");
    }

    /**
     * 获取分析数据，以 JSON 数组字符串返回；没有页面访问记录时返回 "[]"
     */
    private static String getCollectionParams(Context cxt){
        CollectionBean collectionBean = new CollectionBean();
        ArrayList<AnalyticsBean> analyticsBeanList = (ArrayList<AnalyticsBean>) SharedpreferencesUtil.getObject("analytics_info");
        String location_ip = NetUtil.getHostIp(cxt);
        String location_latitude = SharedpreferencesUtil.getString("latitude");
        String location_longitude = SharedpreferencesUtil.getString("longitude");
        String log_in_time = SharedpreferencesUtil.getString("enterTime");
        String log_out_time = SharedpreferencesUtil.getString("exitTime");
        collectionBean.setLocation_ip(location_ip);
        collectionBean.setLocation_latitude(location_latitude);
        collectionBean.setLocation_longitude(location_longitude);
        collectionBean.setLog_out_time(log_out_time);
        collectionBean.setLog_in_time(log_in_time);
        collectionBean.setOs_model(Build.MODEL);
        collectionBean.setOs_unique(XGPushConfig.getToken(cxt));
        // os_version is sent as the literal "1", not the device's Android version.
        collectionBean.setOs_version("1");
        collectionBean.setResolution(Constant.getRevolation(cxt));
        collectionBean.setSession_id(LoginDao.getAccessToken());
        collectionBean.setZj_version(AppUpdate.getVersionName(cxt));
        // Stays "[]" when there are no visits or serialisation throws, which
        // sendCollectionToService treats as nothing to send.
        String analyticsPostData = "[]";
        if (!ListUtils.isEmpty(analyticsBeanList)) {
            collectionBean.setAction_list(analyticsBeanList);
            try {
                // The single CollectionBean is wrapped in brackets, so the server receives a JSON
                // array with one object holding all visits.
                analyticsPostData = "["+ JSON.toJSONString(collectionBean)+"]";
            } catch (JSONException e) {
            }
        }
        return analyticsPostData;
    }

    public static void sendCollectionToService(){
        final String param = getCollectionParams(App.getContext());
        // Returns before any request when there is nothing to report, leaving stored state
        // untouched.
        if (StringUtils.isEmpty(param) || TextUtils.equals("[]",param)) {
            return;
        }
        ApiParams params = new ApiParams().append("param",param);
        HttpUtils.get(App.getContext(), Api.SEND_COLLECTION_URL, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // Any non-null response counts as delivered, so the visit list is cleared and
                // exitTime is reset to "0". On error nothing is cleared, and the same visits go
                // out with the next call.
                if (response != null) {
                    SharedpreferencesUtil.clearObject("analytics_info");
                    SharedpreferencesUtil.putString("exitTime","0");
                }
            }
        });
    }
}
