/*
 * Caches door keys, the current key and open-door records in shared preferences, with a 30-day
 * expiry on the key list. saveKeys writes the list twice, once under the login account and once
 * under a shared download entry, and stamps the save time in seconds. getKeys reads the account
 * copy and getLoginKeys reads the shared one. The readers, isKeysVisible and updateKeys all go
 * through isOutTimeForKeys, which reports expiry and, while still fresh, moves the stamp to now.
 * On expiry the readers store an empty list, while updateKeys fetches keys from the server.
 */
package com.belmenix;

import android.content.Context;

import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class BleServiceDao {
    /**
     * Expiry window in seconds: 60*60*24*30 = 2,592,000, i.e. 30 days, compared against
     * second-based timestamps.
     */
    private static final int THIRTY = 60 * 60 * 24 * 30;

    public static void saveKeys(ArrayList<KeysEntity> keysEntitys) {
        String account = LoginDao.getLoginAccount();
        // Without a logged-in account nothing is written, not even the timestamp, since one copy
        // of the list is keyed by account.
        if (StringUtils.isEmpty(account)) {
            return;
        }
        // Stored in seconds to match isOutTimeForKeys, which also divides the current millis by
        // 1000.
        long saveTime = System.currentTimeMillis() / 1000;
        SharedpreferencesUtil.putLong("save_keys_time", saveTime);
        SharedpreferencesUtil.putObject(account, keysEntitys);
        SharedpreferencesUtil.putObject("down_load_keys", keysEntitys);
    }

    /**
     * 获取下载的所有钥匙串
     * @return
     */
    public static ArrayList<KeysEntity> getLoginKeys() {
        ArrayList<KeysEntity> keysEntitys;
        // On expiry the cached list is overwritten with an empty one, so callers see no keys until
        // a fresh download.
        if (isOutTimeForKeys()) {
            keysEntitys = new ArrayList<>();
            saveKeys(keysEntitys);
        } else {
            keysEntitys = (ArrayList<KeysEntity>) SharedpreferencesUtil.getObject("down_load_keys");
        }
        return keysEntitys;
    }

    /**
     * 获取钥匙串
     *
     * @return
     */
    public static ArrayList<KeysEntity> getKeys() {
        String account = LoginDao.getLoginAccount();
        ArrayList<KeysEntity> keysEntitys = null;
        if (!StringUtils.isEmpty(account)) {
            // Read before the expiry check; if expired, this value is discarded and replaced by an
            // empty saved list.
            keysEntitys = (ArrayList<KeysEntity>) SharedpreferencesUtil.getObject(account);
            if(isOutTimeForKeys()) {
                keysEntitys = new ArrayList<>();
                saveKeys(keysEntitys);
            }
        }
        // Null when there is no account or nothing is stored; an empty list is returned so callers
        // need no null check.
        if (keysEntitys == null) {
            keysEntitys = new ArrayList<>();
        }
        return keysEntitys;
    }

    /**
     * 钥匙串是否可见页面
     *
     * @return
     */
    public static boolean isKeysVisible() {
        ArrayList<KeysEntity> entities = getLoginKeys();
        return !ListUtils.isEmpty(entities);
    }

    public static boolean isOutTimeForKeys() {
        boolean isOutTime = false;
        long saveTime = SharedpreferencesUtil.getLong("save_keys_time");
        // Example: a stamp 2,600,000 s old exceeds 2,592,000 and counts as expired, while one
        // 86,400 s (one day) old does not.
        long intervalTime = System.currentTimeMillis() / 1000 - saveTime;
        if (intervalTime >= THIRTY) {
            isOutTime = true;
        }
        // A fresh check moves the stamp to now, so each call inside the window restarts the 30
        // days.
        if (!isOutTime) {
            SharedpreferencesUtil.putLong("save_keys_time", System.currentTimeMillis() / 1000);
        }
        return isOutTime;
    }

    /**
     * 保存开门的记录
     *
     * @param strings
     */
    public static boolean saveRecordForOpenDoors(ArrayList<String> strings) {
        return SharedpreferencesUtil.putObject("record_for_open_door", strings);
    }

    /**
     * 获取开门的记录
     *
     * @return
     */
    public static ArrayList<String> getRecordForOpenDoors() {
        ArrayList<String> strings = (ArrayList<String>) SharedpreferencesUtil.getObject("record_for_open_door");
        // Null and empty both yield a new list, so saveRecord can append to the result.
        if (ListUtils.isEmpty(strings)) {
            strings = new ArrayList<>();
        }
        return strings;
    }

    /**
     * 清除开门记录
     */
    public static boolean cleanRecordForOpenDoors() {
        return saveRecordForOpenDoors(new ArrayList<String>());
    }

    /**
     * 保存当前钥匙,开门时使用
     *
     * @param entity
     */
    public static boolean saveCurKeysForOpenDoors(KeysEntity entity) {
        return SharedpreferencesUtil.putObject("cur_key_for_open_door", entity);
    }

    /**
     * 获取当前钥匙
     *
     * @return
     */
    public static KeysEntity getCurKeyForOpenDoors() {
        KeysEntity entity = (KeysEntity) SharedpreferencesUtil.getObject("cur_key_for_open_door");
        // Falls back to a blank entity instead of returning null.
        if (entity == null) {
            entity = new KeysEntity();
        }
        return entity;
    }

    /**
     * 重新获取钥匙串
     */
    public static void updateKeys(Context context) {
        // Only fetches after expiry; a fresh check extends the window instead.
        if(BleServiceDao.isOutTimeForKeys())
        {
            IPersonCenterModel iPersonCenterModel = new PersonCenterModel();
            String token = LoginDao.getAccessToken();
            iPersonCenterModel.getKeysForDoors(context, token, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                }

                @Override
                public void onResponse(ResponseEntity entity) {
                    if (entity.isSuccess()) {
                        ArrayList<KeysEntity> entities = entity.getEntitys(KeysEntity.class);
                        // An empty or failed response leaves the stored keys untouched, and errors
                        // are ignored.
                        if (!ListUtils.isEmpty(entities)) {
                            saveKeys(entities);
                        }
                    }
                }
            });
        }
    }

}
