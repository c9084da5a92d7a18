/*
 * Receives a location fix from the location SDK and stores its latitude and longitude as text in
 * shared preferences. It then starts a reverse-geocode lookup whose callback stores the province,
 * city, district and full address under further keys. Location is stopped after the first accepted
 * fix, or after any POI callback, so each start of location stores at most one position.
 */
package com.baidu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.utils.tools.SharedpreferencesUtil;

public class BaiDuLocationListener implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null location, or any type other than 161, is ignored and leaves location running, so
        // the listener waits for a later fix.
        if (null != bdLocation) {
            int locType = bdLocation.getLocType();
            if (locType == 161) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                // Values are stored as text, so 31.2 becomes "31.2" and readers must parse them
                // back.
                SharedpreferencesUtil.putString("latitude", latitude + "");
                SharedpreferencesUtil.putString("longitude", longitude + "");
                saveDetailLocation(latitude, longitude);
                // Location stops only after storage and the geocode request, so exactly one
                // accepted fix is saved.
                BaiduLocation.stopLocation();
            }
        }

    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {
        BaiduLocation.stopLocation();
    }

    /**
     * 保存详细的地址（province city town address）
     *
     * @param latitude
     * @param longitude
     */
    private void saveDetailLocation(double latitude, double longitude) {
        // Each call makes its own GeoCoder, which is released at the start of its result callback.
        final GeoCoder mSearch = GeoCoder.newInstance();
        LatLng point = new LatLng(latitude, longitude);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                mSearch.destroy();
                ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                if (address != null) {
                    String province = address.province;
                    String city = address.city;
                    String town = address.district;
                    String detail = result.getAddress();
                    // Appending "" turns a null component into the text "null" instead of passing
                    // null to the store.
                    SharedpreferencesUtil.putString("province", province + "");
                    SharedpreferencesUtil.putString("city_name", city + "");
                    SharedpreferencesUtil.putString("town", town + "");
                    SharedpreferencesUtil.putString("address", detail + "");
                }
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }
        };

        mSearch.setOnGetGeoCodeResultListener(listener);
    }
}
