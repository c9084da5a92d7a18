/*
 * Shows a dialog anchored to the bottom of the screen with three linked wheels for province, city
 * and town, preselects the ids passed to showLocationView, and reports the choice through
 * ILocationChangeListener when the right header button is tapped. Provinces come from
 * CityDao.getProvinces, each province's getRegion_child gives its cities, and each city's gives
 * its towns. One LocationEntity collects ids and names as the wheels change, and each level's
 * change cascades downward: province to updateCity to updateTown. showLocationView must be the
 * entry point because it sets mActivity and locationEntity, which every other method uses.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.brivofen.fookiiapp.model.dao.CityDao;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
import com.utils.tools.ListUtils;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.util.ArrayList;

public class CustomLocationWheel {

    /**
     * Each list holds what its wheel's adapter currently shows, and the change listeners index
     * into it by the wheel's current item, so a list and its adapter must always be replaced
     * together.
     */
    WheelView provinceWheel, cityWheel, townWheel;
    ArrayList<LocationEntity> provinceList, cityList, townList;

    AlertDialog dialog;

    private Activity mActivity;

    private ILocationChangeListener iLocationChangeListener;

    /**
     * Each call builds a new dialog and a new LocationEntity, so values chosen in an earlier
     * session are not carried over.
     */
    public void showLocationView(Activity activity, final String provinceId, final String cityId, final String townId, ILocationChangeListener iLocationChangeListener) {
        this.iLocationChangeListener = iLocationChangeListener;
        this.mActivity = activity;
        locationEntity = new LocationEntity();
        showAlertDialog(provinceId, cityId, townId);
    }

    /**
     * The layout is given to setView and then set again as the window's content after show(), and
     * the views looked up later come from that window; the empty BitmapDrawable replaces the
     * dialog's default background.
     */
    private Window getDialog() {
        dialog = new AlertDialog.Builder(mActivity).create();// 创建AlertDialog对象
        dialog.setView(mActivity.getLayoutInflater().inflate(R.layout.select_area_layout, null));
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.select_area_layout);
        window.setBackgroundDrawable(new BitmapDrawable());
        return window;
    }

    private void showAlertDialog(final String provinceId, final String cityId, final String townId) {
        Window window = getDialog();
        final RelativeLayout leftLayout = (RelativeLayout) window.findViewById(R.id.select_area_head_leftButton);
        final RelativeLayout rightLayout = (RelativeLayout) window.findViewById(R.id.select_area_head_rightButton);

        provinceWheel = (WheelView) window.findViewById(R.id.property_payment_address_info_region_wheel_1);
        cityWheel = (WheelView) window.findViewById(R.id.property_payment_address_info_region_wheel_2);
        townWheel = (WheelView) window.findViewById(R.id.property_payment_address_info_region_wheel_3);

        ScreenInfo screenInfo = new ScreenInfo(mActivity);
        // All three wheels get the same text size, three hundredths of the screen height as
        // ScreenInfo reports it.
        townWheel.TEXT_SIZE = screenInfo.getHeight() / 100 * 3;
        cityWheel.TEXT_SIZE = screenInfo.getHeight() / 100 * 3;
        provinceWheel.TEXT_SIZE = screenInfo.getHeight() / 100 * 3;
        // Adapters and listeners are set 50 ms after the dialog is shown, on a Handler for the
        // calling thread; initProvinceAdapter runs first because it fills the city and town wheels
        // that the later two methods attach listeners to.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initProvinceAdapter(provinceId, cityId, townId);
                initCityView();
                initTownView();

            }
        }, 50);
        // Cancel only dismisses; the listener is not told anything.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Confirm dismisses and hands over the shared locationEntity as the three wheels last set
        // it.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                iLocationChangeListener.onLocationChange(locationEntity);
            }
        });
    }

    /**
     * Shared result that init code and all three change listeners write into, one level at a time;
     * the town fields become "" and "0" whenever the current city has no towns.
     */
    private LocationEntity locationEntity;

    /**
     * Takes the cities of the province at the wheel's current index, selects the one
     * PersonCenterDao.indexOfLocation finds for cityId, copies it into locationEntity, then
     * refreshes the towns for that city.
     */
    private void updateCity(String cityId, String townId) {
        int curItemIndex = provinceWheel.getCurrentItem();
        cityList = provinceList.get(curItemIndex).getRegion_child();
        int defaultCityIndex = PersonCenterDao.indexOfLocation(cityList, cityId);
        cityWheel.setAdapter(new ObjectWheelAdapter<LocationEntity>(cityList));
        cityWheel.setCurrentItem(defaultCityIndex);
        LocationEntity initLocationEntity = cityList.get(defaultCityIndex);
        if (initLocationEntity != null) {
            locationEntity.setCityName(initLocationEntity.getName());
            locationEntity.setCityId(initLocationEntity.getId());
        }
        updateTown(townId);
    }

    /**
     * The town adapter is replaced before the index lookup, so with an empty list the wheel shows
     * nothing and the town is cleared. For example, switching to a city with no towns leaves town
     * id "0" rather than a town from the previous city.
     */
    private void updateTown(String townId) {
        int curItemIndex = cityWheel.getCurrentItem();
        townList = cityList.get(curItemIndex).getRegion_child();
        townWheel.setAdapter(new ObjectWheelAdapter<LocationEntity>(townList));
        int townIndex = PersonCenterDao.indexOfLocation(townList, townId);
        if (!ListUtils.isEmpty(townList)) {
            LocationEntity initLocationEntity = townList.get(townIndex);
            if (initLocationEntity != null) {
                locationEntity.setTownName(initLocationEntity.getName());
                locationEntity.setTownId(initLocationEntity.getId());
            } else {
                locationEntity.setTownName("");
                locationEntity.setTownId("0");
            }
            townWheel.setCurrentItem(townIndex);
        } else {
            locationEntity.setTownName("");
            locationEntity.setTownId("0");
        }

    }

    private void initProvinceAdapter(String provinceId, String cityId, String townId) {
        provinceList = CityDao.getProvinces(mActivity);
        provinceWheel.setVisibleItems(3);
        provinceWheel.setAdapter(new ObjectWheelAdapter<LocationEntity>(provinceList));

        // A province scroll overwrites the province fields and resets the city and town through
        // updateCity("", ""), so their choice then depends on what indexOfLocation returns for an
        // empty id.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int curIndex = wheel.getCurrentItem();
                LocationEntity curEntity = provinceList.get(curIndex);
                locationEntity.setProvinceId(curEntity.getId());
                locationEntity.setProvinceName(curEntity.getName());

                updateCity("", "");
            }
        });
        // The requested province is written into locationEntity here, before any scroll, so
        // confirming without touching a wheel still reports it.
        int defaultProvinceIndex = PersonCenterDao.indexOfLocation(provinceList, provinceId);
        LocationEntity initLocationEntity = provinceList.get(defaultProvinceIndex);
        if (initLocationEntity != null) {
            locationEntity.setProvinceName(initLocationEntity.getName());
            locationEntity.setProvinceId(initLocationEntity.getId());
        }
        provinceWheel.setCurrentItem(defaultProvinceIndex);

        // This runs after setCurrentItem, so if that call notifies the changing listener, its
        // reset is replaced by the requested city and town.
        updateCity(cityId, townId);
    }

    /**
     * The city listener is added after updateCity has already set the initial city, and it reads
     * cityList at the time of the change, which each province scroll replaces.
     */
    private void initCityView() {
        cityWheel.setVisibleItems(3);

        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int index = wheel.getCurrentItem();
                LocationEntity curEntity = cityList.get(index);
                locationEntity.setCityId(curEntity.getId());
                locationEntity.setCityName(curEntity.getName());
                // An empty town id makes the town selection follow indexOfLocation's result for
                // "", as with a province change.
                updateTown("");
            }
        });
    }

    private void initTownView() {
        townWheel.setVisibleItems(3);

        // Town changes only overwrite the town fields; there is no lower level to refresh.
        townWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int curIndex = wheel.getCurrentItem();
                LocationEntity curEntity = townList.get(curIndex);
                locationEntity.setTownId(curEntity.getId());
                locationEntity.setTownName(curEntity.getName());
            }
        });
    }

    /**
     * Receives the shared LocationEntity when the choice is confirmed.
     */
    public static interface ILocationChangeListener {
        void onLocationChange(LocationEntity locationEntity);
    }
}
