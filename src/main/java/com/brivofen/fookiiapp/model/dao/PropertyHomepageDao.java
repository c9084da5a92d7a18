/*
 * Loads the property home page and its promotion banner through the Callback given at
 * construction. It also keeps the selected community's details in shared preferences for the rest
 * of the app. saveCorpInfo writes eleven fields under flat keys, the static getters read single
 * keys back, and clearCorpInfo removes the same eleven keys plus whatever clearCorpRowId removes,
 * so all three must agree on key names. Search history is kept separately in the "systemInfo"
 * preferences file as a Java-serialized list encoded in Base64.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class PropertyHomepageDao {


    /**
     * Receives the responses of both request methods; set only by the constructor.
     */
    private Callback callback;

    public PropertyHomepageDao(Callback callback) {
        this.callback = callback;
    }

    public void getHomePageData(Context context, String access_token, String rowId) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("row_id", rowId);
        HttpUtils.get(context, Api.GET_PROPERTY_HOMEPAGE_URL, params, callback);
    }


    /**
     * 获取广告轮播接口
     */
    public void getPromoteInfo(Context context, String access_token, String row_id) {
        // The token argument goes out as session_id rather than access_token, next to row_id.
        ApiParams params = new ApiParams()
                .append("row_id", row_id)
                .append("session_id", access_token);
        HttpUtils.get(context, Api.GET_PROMOTE_URL, params, callback);
    }


    public static void saveCorpInfo(CorpEntity entity) {

        // A null entity writes nothing, so earlier values stay in place. The logo is stored under
        // corp_logo and the address under house_address, key names that differ from the entity
        // getters.
        if (entity != null) {
            SharedpreferencesUtil.putString("exists_logo", entity.getExists_logo());
            SharedpreferencesUtil.putString("corp_logo", entity.getLogo());
            SharedpreferencesUtil.putString("corp_id", entity.getCorp_id());
            SharedpreferencesUtil.putString("community_id", entity.getCommunity_id());
            SharedpreferencesUtil.putString("app_id", entity.getApp_id());
            SharedpreferencesUtil.putString("house_id", entity.getHouse_id());
            SharedpreferencesUtil.putString("community_name", entity.getCommunity_name());
            SharedpreferencesUtil.putString("house_address", entity.getAddress());
            SharedpreferencesUtil.putString("corp_name", entity.getCorp_name());
            SharedpreferencesUtil.putString("service_phone", entity.getService_phone());
            SharedpreferencesUtil.putString("is_check", entity.getIs_check());
        }
    }

    public static void clearCorpInfo() {
        // Removes each key that saveCorpInfo writes; a key added there must also be added here, or
        // it will survive clearing.
        SharedpreferencesUtil.clearCorpRowId();
        SharedpreferencesUtil.clearObject("exists_logo");
        SharedpreferencesUtil.clearObject("corp_logo");
        SharedpreferencesUtil.clearObject("corp_id");
        SharedpreferencesUtil.clearObject("community_id");
        SharedpreferencesUtil.clearObject("app_id");
        SharedpreferencesUtil.clearObject("house_id");
        SharedpreferencesUtil.clearObject("community_name");
        SharedpreferencesUtil.clearObject("house_address");
        SharedpreferencesUtil.clearObject("corp_name");
        SharedpreferencesUtil.clearObject("service_phone");
        SharedpreferencesUtil.clearObject("is_check");
    }


    /**
     * Each getter reads one key written by saveCorpInfo and returns whatever
     * SharedpreferencesUtil.getString gives when that key is absent.
     */
    public static String getAppId() {
        return SharedpreferencesUtil.getString("app_id");
    }

    public static String getCommunityId() {
        return SharedpreferencesUtil.getString("community_id");
    }

    public static String getServicePhone() {
        return SharedpreferencesUtil.getString("service_phone");
    }

    public static String getHouseId() {
        return SharedpreferencesUtil.getString("house_id");
    }

    public static String getCorpId() {
        return SharedpreferencesUtil.getString("corp_id");
    }

    public static String getCorpName() {
        return  SharedpreferencesUtil.getString("corp_name");
    }

    public static boolean isCommunityCheck() {
        // True only when the stored is_check value is exactly "1"; any other stored text counts as
        // not checked.
        return  SharedpreferencesUtil.getString("is_check").equals("1");
    }


    public static void saveSearchHistory(Context context, ArrayList<String> searchStrs) {
        // Serializes the whole list with ObjectOutputStream, Base64-encodes it with flag 0 (the
        // default mode) and commits synchronously. This replaces any earlier history under
        // search_history.
        SharedPreferences sharedPreferences = context.getSharedPreferences("systemInfo",
                Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(searchStrs);
            String studentBase64 = Base64.encodeToString(baos.toByteArray(), 0);
            editor.putString("search_history", studentBase64);
            editor.commit();
        } catch (IOException e) {
            editor.putString("search_history", "");
        }
    }

    public static ArrayList<String> getSearchHistory(Context context) {
        // Reverses saveSearchHistory: Base64-decodes the stored text, then deserializes it with
        // ObjectInputStream and casts the result to ArrayList<String>.
        SharedPreferences sharedPreferences = context.getSharedPreferences("systemInfo",
                Context.MODE_PRIVATE);
        String passwordinbase64 = sharedPreferences.getString("search_history", "");
        ArrayList<String> searchList = new ArrayList<>();
        if (passwordinbase64 != null) {
            byte[] buffer64 = Base64.decode(passwordinbase64, 0);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer64);
            ObjectInputStream ois;
            try {
                ois = new ObjectInputStream(bais);
                if (ois != null) {
                    searchList = (ArrayList<String>) ois.readObject();
                }
            } catch (Exception ignored) {
                // stored history missing or unreadable: fall back to the empty list
            }
        }

        return searchList;
    }

}
