// Stand-in for the Baidu location SDK's LocationClient: there is no positioning here; each fix is
// read from a system property and handed to the listeners on the main thread, once on start and,
// with a scan span of 1000 ms or more, again every span while started; see README.
//   stub.location = "lat,lng,province,city,district", e.g. "31.2304,121.4737,上海市,上海市,黄浦区";
//   read at each fix (only lat and lng here; GeoCoder reads the rest). Unset or not numbers: the fix
//   has type 62 (no location could be had), as the SDK reports it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private static BDLocation readFix() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty("stub.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length >= 2) {
            try {
                location.latitude = Double.parseDouble(parts[0].trim());
                location.longitude = Double.parseDouble(parts[1].trim());
                location.locType = BDLocation.TypeNetWorkLocation;
            } catch (NumberFormatException e) {
                location.locType = BDLocation.TypeCriteriaException;
            }
        }
        return location;
    }
}
