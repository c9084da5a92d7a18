// Stand-in for the Baidu map SDK's BaiduMap: takes overlays, status and location data and draws none of them; see README.
package com.baidu.mapapi.map;

public class BaiduMap {

    public void addOverlay(OverlayOptions options) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }
}
