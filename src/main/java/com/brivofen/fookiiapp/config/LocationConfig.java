/*
 * Turns a province and city name into the matching city entry from the region tree that CityDao
 * returns, and never returns null. findCity does the search on names with "省" and "市" taken out,
 * and getCityIdByName builds a fallback entry when nothing matches.
 */
package com.brivofen.fookiiapp.config;

import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.brivofen.fookiiapp.model.dao.CityDao;

import java.util.ArrayList;

/**
 * @Description:按省、市名称查城市编号，编号与城市列表接口的 city_id 相同（均取自 assets/provinces.txt）
 */
public class LocationConfig {

    /**
     * 名称比较时去掉"省"、"市"，如"广东省"与"广东"、"深圳市"与"深圳"相同。
     * 省名为空或找不到该省时在所有省中查找；找不到城市时返回 id 为 "" 的对象，不返回 null。
     */
    public static LocationEntity getCityIdByName(String provinceName, String cityName) {
        // The province tree is asked for again on every call; this class keeps no copy.
        LocationEntity city = findCity(CityDao.getProvinces(App.getContext()), provinceName, cityName);
        if (city == null) {
            city = new LocationEntity();
            city.setId("");
            city.setName(cityName);
        }
        return city;
    }

    private static LocationEntity findCity(ArrayList<LocationEntity> provinces, String provinceName, String cityName) {
        String city = trimName(cityName);
        // An empty or null city name matches nothing and leads to the fallback entry with id "".
        if (city.length() == 0) {
            return null;
        }
        String province = trimName(provinceName);
        LocationEntity found = null;
        for (LocationEntity provinceEntity : provinces) {
            // Provinces without a child list are skipped, so a null list does not throw.
            if (provinceEntity.getRegion_child() == null) {
                continue;
            }
            for (LocationEntity cityEntity : provinceEntity.getRegion_child()) {
                if (city.equals(trimName(cityEntity.getName()))) {
                    // 同名城市以所在省相同者为准
                    if (province.equals(trimName(provinceEntity.getName()))) {
                        return cityEntity;
                    }
                    // If city X is found under provinces A and B and the given province is B, B's
                    // entry is returned at once; with a province that matches neither, A's entry
                    // is kept because it came first in list order.
                    if (found == null) {
                        found = cityEntity;
                    }
                }
            }
        }
        return found;
    }

    private static String trimName(String name) {
        // replace removes every "省" and "市" in the name, not only a trailing one: "市中区" becomes
        // "中区".
        return name == null ? "" : name.replace("省", "").replace("市", "").trim();
    }
}
