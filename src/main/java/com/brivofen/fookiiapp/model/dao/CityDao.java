/*
 * Gives the city list from the server and a local lookup of province and city names.
 * readLocationTxt loads the bundled asset provinces.txt as UTF-8 JSON. getJSONArray parses it
 * recursively into a tree of LocationEntity nodes, and getCityBeanById walks that tree to match a
 * city id to its name. The file is read and parsed again on every lookup.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

public class CityDao {
    /**
     * location is sent as "location_count", the paging offset, together with the fixed
     * "version_new" flag of 1.
     */
    public void getCityList(Context context, int location, Callback callback){
        ApiParams params = new ApiParams()
                .append("location_count", "" + location)
                .append("version_new", "1");
        HttpUtils.get(context, Api.GET_CITY_LIST, params, callback);
    }

    /**
     * Searches the second level of the tree, the children of each province. The break only leaves
     * the inner loop, so the remaining provinces are still scanned. If no id matches, the returned
     * entity carries only the id and no name.
     */
    public static CityEntity getCityBeanById(Context context, String cityId) {
        ArrayList<LocationEntity> provinces = getProvinces(context);
        CityEntity cityBean = new CityEntity();
        cityBean.setCity_id(cityId);
        if (!ListUtils.isEmpty(provinces)) {
            for (LocationEntity bean : provinces) {
                ArrayList<LocationEntity> cities = bean.getRegion_child();
                for (LocationEntity childBean : cities) {
                    String id = childBean.getId();
                    if (cityId.equals(id)) {
                        cityBean.setCity_name(childBean.getName());
                        break;
                    }
                }
            }
        }

        return cityBean;
    }

    /**
     * Sizes the buffer from available() and reads it with a single read call. Any failure, such as
     * a missing asset, yields an empty string.
     */
    public static String readLocationTxt(Context context) {
        String res = "";//用于输出该文件内容
        try {
            InputStream in = context.getAssets().open("provinces.txt");
            int length = in.available();//获取文件的字节数
            byte[] buffer = new byte[length];//创建byte数组
            in.read(buffer);//将文件中的数据读取到byte数组中
            res = new String(buffer, "utf-8");
            in.close();
        } catch (Exception e) {
            res = "";
        }
        return res;
    }

    public static ArrayList<LocationEntity> getProvinces(Context context) {
        String json = readLocationTxt(context);
        return getJSONArray(json);
    }

    /**
     * Each element gives an id and a name. A region_child value that is neither empty nor "false"
     * is parsed as a nested array, so a province holding
     * [{"id":"1","name":"A","region_child":"false"}] gets one child that is a leaf with no
     * children.
     */
    public static ArrayList<LocationEntity> getJSONArray(String json) {

        JSONArray jsonArray = JSON.parseArray(json);

        int size = jsonArray.size();

        ArrayList<LocationEntity> list = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            LocationEntity bean = new LocationEntity();
            JSONObject object = jsonArray.getJSONObject(i);
            bean.setId(object.getString("id"));
            bean.setName(object.getString("name"));
            String child = object.getString("region_child");
            if (!StringUtils.isEmpty(child) && !child.equals("false")) {
                bean.setRegion_child(getJSONArray(child));
            }
            list.add(bean);
        }

        return list;
    }
}
