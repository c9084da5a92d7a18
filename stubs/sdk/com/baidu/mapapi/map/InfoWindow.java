// Stand-in for the Baidu map SDK's InfoWindow: a label the stand-in map never draws, so it is never clicked; see README.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
