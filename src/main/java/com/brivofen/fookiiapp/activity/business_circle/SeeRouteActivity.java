/*
 * Shows a destination on a map together with the user's own position. initData, which needs the
 * views bound in findView, reads the longitude, latitude and address extras, places a marker and a
 * label window at that point, zooms to it and sets up a location client. onStart and onStop turn
 * location updates on and off, and MyLocationListener pushes each fix into the map's my-location
 * layer. initData must run before onStart, because onStart uses the map and the client that
 * initData creates.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.tools.StringUtils;

public class SeeRouteActivity extends BaseActivity {


    @Bind(R.id.see_route_mapview)
    MapView mMapView;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    /**
     * Destination latitude and longitude from the Intent extras, 0 when absent.
     */
    double ltd;
    double lgt;

    private BaiduMap mBaiduMap;
    public LocationClient mLocationClient = null;
    public MyLocationListener mMyLocationListener;
    private boolean isFirstLoc = true; // 是否首次定位
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private float mCurrentAccracy;
    InfoWindow mInfoWindow;
    private int mXDirection;

    /**
     * 当前定位的模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView because the layout inflates a MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.see_route_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("查看路线");
        isFirstLoc = true;
        mBaiduMap = mMapView.getMap();
        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        // Fixes arrive in bd09ll coordinates every 10000 ms, with GPS allowed.
        option.setCoorType("bd09ll");
        option.setScanSpan(10000);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);

        String vLongitude =getIntent().getStringExtra("longitude");
        String vLatitude =getIntent().getStringExtra("latitude");
        String vAddress = getIntent().getStringExtra("address");
        // A missing or empty extra falls back to "0", which puts the marker at latitude 0,
        // longitude 0. A non-numeric string makes Double.valueOf throw NumberFormatException.
        vLongitude = StringUtils.isEmpty(vLongitude) ? "0" : vLongitude;
        vLatitude = StringUtils.isEmpty(vLatitude) ? "0" :vLatitude;
        ltd = Double.valueOf(vLatitude);
        lgt = Double.valueOf(vLongitude);

        LatLng latLng = new LatLng(ltd, lgt);
        // Zoom 16 centred on the destination, applied at once and then animated.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, 16.0f);

        // The label window and the marker share latLng, so the text sits over the pin.
        showInfoWindow(latLng, "[目的地:]"+ StringUtils.getNoEmpty(vAddress));
        OverlayOptions oos = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_gcoding_48));
        mBaiduMap.addOverlay(oos);
        mBaiduMap.setMapStatus(u);
        mBaiduMap.animateMapStatus(u);
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        finish();
    }

    @Override
    protected void onStart() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The guard keeps a client that is already running from being started twice.
        if(!mLocationClient.isStarted()){
            mLocationClient.start();
        }
        super.onStart();
    }

    /**
     * 停止定位
     */
    @Override
    public void onStop() {
        // Updates stop while the screen is hidden, and onStart turns them back on.
        mBaiduMap.setMyLocationEnabled(false);
        mLocationClient.stop();
        super.onStop();
    }

    /**
     * 生命周期
     */
    @Override
    protected void onPause() {
        // The MapView follows the activity's pause and resume, so its rendering stops and restarts
        // with the screen.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // After this, onReceiveLocation returns early for any fix delivered later.
        mMapView = null;
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * 显示InfoWindow
     *
     * @param latLng
     */
    private void showInfoWindow(LatLng latLng, String flowType) {
        // Only the TextView is rendered into the window's bitmap, so the rest of the inflated
        // layout does not show.
        View view = getLayoutInflater().inflate(R.layout.baidu_map_flow_window_layout, null);
        TextView location_tips = (TextView) view.findViewById(R.id.location_tips);
        location_tips.setText(flowType);

        // The -50 y offset lifts the window 50 pixels above the point so it clears the marker
        // icon.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(location_tips), latLng, -50,
                new InfoWindow.OnInfoWindowClickListener() {

                    @Override
                    public void onInfoWindowClick() {
                    }
                });
        mBaiduMap.showInfoWindow(mInfoWindow);
    }




    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Each fix carries its accuracy radius and heading into the my-location layer, which
            // draws the user's position.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // The latest accuracy and coordinates are also stored in fields, and this method is
            // their only writer.
            mCurrentAccracy = location.getRadius();
            mBaiduMap.setMyLocationData(locData);
            mCurrentLantitude = location.getLatitude();
            mCurrentLongitude = location.getLongitude();
            new LatLng(ltd, lgt);
            new LatLng(mCurrentLantitude,mCurrentLongitude);
        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
