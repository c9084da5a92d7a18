/*
 * Wraps one shared Baidu location client: init builds it with bd09ll coordinates and GPS on, start
 * registers a listener and begins locating, and stopLocation halts it. init must run before start,
 * which uses the client without a null check; stopLocation does nothing before init.
 */
package com.baidu;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：应用启动时定位一次，监听者收到有效位置后停止定位
 */
public class BaiduLocation {

    private static LocationClient mLocationClient;

    /**
     * 初始化定位，须在start之前调用
     */
    public static void init(Context context) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // 百度经纬度坐标
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 开始定位，结果交给listener
     */
    public static void start(BDLocationListener listener) {
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
