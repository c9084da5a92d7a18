// Stand-in for the Baidu search SDK's GeoCoder: there is no address server here; the address of
// any point is read from a system property and handed to the listener on the main thread (the
// listener set by then, as the SDK answers later); see README.
//   stub.location = "lat,lng,province,city,district", e.g. "31.2304,121.4737,上海市,上海市,黄浦区";
//   read at each look-up (only province, city and district here). Unset or fewer than five parts:
//   no address is found (getAddressDetail() is null).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        String setting = System.getProperty("stub.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length >= 5) {
            ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
            address.province = parts[2].trim();
            address.city = parts[3].trim();
            address.district = parts[4].trim();
            result.addressDetail = address;
            result.address = address.province + address.city + address.district;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the coder: a result still on its way reaches no listener. */
    public void destroy() {
        listener = null;
    }
}
