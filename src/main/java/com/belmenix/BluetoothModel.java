/*
 * Drives phone-as-key door opening over Bluetooth LE and the record keeping around it. openDoors
 * picks a cached key list, checks Bluetooth, and turns discovered devices into 18-character
 * uppercase hex addresses. It matches these against each key's door_key and then either opens
 * directly, reports no match, or hands several keys to the caller. Opening converts the door key
 * back into 9 bytes for the BLE service, and when no keys are cached a dialog offers a server
 * download. uploadRecord appends each opening to a locally stored list and, for non-login opens
 * with network, uploads the whole list and clears it on success.
 */
package com.belmenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.com.reformer.belmeNix.BleDevContext;
import cn.com.reformer.belmeNix.BleService;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

public class BluetoothModel {
    /**
     * Context for the key download request; the activity passed to openDoors is used only for the
     * dialog and the Bluetooth check.
     */
    private Context mContext;
    /**
     * Receives download results, while openDoors reports its own outcomes to the callback passed
     * to it.
     */
    private IOpenDoorsResult iOpenDoorsResult;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private Dialog downLoadKeysDialog;
    private static final int DOWNLOAD_KEYS_FLAG = 2;//获取是钥匙串标识
    private static final int UPLOAD_RECORD_FLAG = 3;//上传记录标识

    /**
     * 钥匙列表回调接口实现者
     *
     * @param iOpenDoorsResult
     */
    public BluetoothModel(Context context, IOpenDoorsResult iOpenDoorsResult) {
        this.iOpenDoorsResult = iOpenDoorsResult;
        this.mContext = context;
    }

    /**
     * 点击开门按钮，开启蓝牙并进行判断
     */
    public void openDoors(Activity context, BleService.RfBleKey bleKey, boolean isLoginClick, IOpenDoorsResult iOpenDoorsResult) {
        // Remembered for uploadRecord, which runs later and decides from this flag whether to
        // upload.
        SharedpreferencesUtil.putBoolean("is_login_click", isLoginClick);
        ArrayList<KeysEntity> keysEntities;
        // A login-screen click uses the shared downloaded list, otherwise the logged-in account's
        // list is used; either read may reset an expired list to empty.
        if (isLoginClick) {
            keysEntities = BleServiceDao.getLoginKeys();
        } else {
            keysEntities = BleServiceDao.getKeys();
        }
        if (ListUtils.isEmpty(keysEntities)) {
            // Status -11 marks every failure this method reports.
            if (isLoginClick) {
                iOpenDoorsResult.showResultForOpenDoors("找不到钥匙串,请登录后去'我的‘->‘钥匙串’页面进行刷新", -11);
            } else {
                // Outside the login screen, an empty list leads to the download prompt instead of
                // a message.
                downloadKeysByNet(context);
            }
            return;
        }
        if (!BluetoothUtil.isSupportBluetooth(context)) {
            iOpenDoorsResult.showResultForOpenDoors("手机不支持开门", -11);
            return;
        }
        if (!BluetoothUtil.getBlueth().isBluethOn()) {
            iOpenDoorsResult.showResultForOpenDoors("请打开蓝牙", -11);
            return;
        }
        ArrayList<String> searchDoors = searchDoorsByBluetooth(bleKey);
        if (ListUtils.isEmpty(searchDoors)) {
            iOpenDoorsResult.showResultForOpenDoors("暂时未找到设备,请重试", -11);
            return;
        }
        // Matches door_key against the discovered addresses, and the count picks the path: none
        // reports a mismatch, one opens at once, several let the user choose.
        ArrayList<KeysEntity> entities = getCurrMacList(searchDoors, keysEntities);
        int size = ListUtils.getSize(entities);
        if (size == 0) {
            iOpenDoorsResult.showResultForOpenDoors("钥匙串不匹配,请重试", -11);
        } else if (size == 1) {
            openDoorByKey(entities.get(0), bleKey);
        } else {
            iOpenDoorsResult.stepToDoorsListView(entities);
        }
    }

    /**
     * 通过key开门
     *
     * @param key
     */
    public void openDoorByKey(KeysEntity key, BleService.RfBleKey bleKey) {
        // A key without a door_key does nothing.
        String mac_key = key.getDoor_key();
        if (!StringUtils.isEmpty(mac_key)) {
            // Saved before opening, so getCurKeyForOpenDoors returns this key afterwards.
            BleServiceDao.saveCurKeysForOpenDoors(key);
            // The door key goes over as the 9 bytes produced by stringToBytes; the other two
            // arguments are passed to the BLE service unchanged.
            bleKey.openDoor(stringToBytes(mac_key), 50, "31313131313131313131313131313131");
        }
    }

    /**
     * 在本地找不到钥匙串，网络下载提示
     *
     * @param context
     */
    private void downloadKeysByNet(Activity context) {
        downLoadKeysDialog = PubAlert.showExitDialog(context, "", "找不到您的钥匙串,是否下载?", "下载", "否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request starts; the result arrives through the
                // constructor's callback.
                if (downLoadKeysDialog != null)
                    downLoadKeysDialog.dismiss();
                getKeysByNet();
            }
        });
    }

    /**
     * 下载钥匙串
     */
    public void getKeysByNet() {
        String token = LoginDao.getAccessToken();
        IPersonCenterModel iPersonCenterModel = new PersonCenterModel();
        iPersonCenterModel.getKeysForDoors(mContext, token, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call reports nothing, while other failures report the network error
                // text with status 27.
                if (!call.isCanceled())
                    iOpenDoorsResult.showResultForOpenDoors(Constant.getStr(R.string.net_error_msg), 27);
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                String message;
                // A null entity, an empty list and a non-empty list all end in a status 26
                // message, but only a non-empty list is saved.
                if (entity != null) {
                    ArrayList<KeysEntity> entities = entity.getEntitys(KeysEntity.class);
                    if (!ListUtils.isEmpty(entities)) {
                        BleServiceDao.saveKeys(entities);
                        message = "钥匙串下载成功!请重试手机开门";
                    } else {
                        message = "没有钥匙串，详情请联系物业";
                    }
                } else {
                    message = "没有钥匙串，详情请联系物业";
                }
                iOpenDoorsResult.showResultForOpenDoors(message, 26);
            }
        });
    }

    /**
     * 上传开门记录,如果本地开门为登陆点击可以直接保存本地，网络进行上传
     *
     * @param context
     */
    public static void uploadRecord(Context context, KeysEntity keysEntity){
        boolean is_login_click = SharedpreferencesUtil.getBoolean("is_login_click");
        // The record is always stored locally first, so it is kept when offline or when the open
        // came from the login screen.
        ArrayList<String> records = saveRecord(keysEntity);
        if (NetUtil.isConnectInternet(App.getContext())) {
            if (!is_login_click) {
                // The whole accumulated list is sent as ArrayList.toString(), e.g. "[r1, r2]", not
                // just the newest record.
                String record = records.toString();
                IPersonCenterModel iPersonCenterModel = new PersonCenterModel();
                iPersonCenterModel.uploadRecordForOpenDoors(context, record, new ResponseResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(ResponseEntity entity) {
                        // Clearing only after success keeps unsent records for the next upload,
                        // and errors leave them in place.
                        if(entity!=null && entity.isSuccess())
                        {
                            BleServiceDao.cleanRecordForOpenDoors();
                        }
                    }
                });
            }
        }
    }

    /**
     * 保存本地开门记录
     *
     * @param curEntity
     */
    public static ArrayList<String> saveRecord(KeysEntity curEntity) {
        ArrayList<String> records = BleServiceDao.getRecordForOpenDoors();
        String door_name = "";
        String mac_key = "";
        String corp_id = "";
        String community_id = "";
        KeysEntity entity = curEntity;
        // A null key still produces a record, with empty door and organisation fields.
        if (entity != null) {
            door_name = entity.getDoor_name();
            mac_key = entity.getDoor_key();
            corp_id = entity.getCorp_id();
            community_id = entity.getCommunity_id();
        }
        String uid = LoginDao.getUid();
        long open_time = DateTimeUtil.getCurrentTimeInLong();
        // Integer division by 1000 drops the last three digits, e.g. 123,456 becomes 123.
        open_time = open_time / 1000;
        String record = PersonCenterDao.appendRecordForOpenDoors(uid, door_name, mac_key, open_time, corp_id, community_id);//record是开门记录格式的描述
        records.add(record);
        BleServiceDao.saveRecordForOpenDoors(records);
        return records;
    }

    /**
     * 搜索所有蓝牙设备,并得到下面对应key的钥匙串
     */
    public ArrayList<String> searchDoorsByBluetooth(BleService.RfBleKey bleKey) {
        ArrayList<String> searchDoors;
        // With no BLE key there are no scan results, so the empty list leads openDoors to its
        // not-found message.
        if (bleKey != null) {
            ArrayList<BleDevContext> lst = bleKey.getDiscoveredDevices();//返回搜到的所有蓝牙信息
            searchDoors = getDeviceMacBySearchDoors(lst);
        } else {
            searchDoors = new ArrayList<>();
        }
        return searchDoors;
    }

    /**
     * 在所有key中，找到附近匹配的key
     *
     * @param searchDoors
     *            //附近的门列表
     * @return
     */
    public ArrayList<KeysEntity> getCurrMacList(ArrayList<String> searchDoors, ArrayList<KeysEntity> keys) {
        int searchSize = ListUtils.getSize(searchDoors);
        int keysSize = ListUtils.getSize(keys);
        ArrayList<KeysEntity> currKeys = new ArrayList<>();
        // Each key is checked against each address, so a key matching two discovered entries is
        // added twice.
        for (int i = 0; i < keysSize; i++) {
            KeysEntity item = keys.get(i);
            String mac_key = item.getDoor_key();
            for (int j = 0; j < searchSize; j++) {
                String door = searchDoors.get(j);
                // Case-insensitive, because discovered addresses are uppercased whatever the
                // stored key's case.
                if (mac_key.equalsIgnoreCase(door)) {
                    currKeys.add(item);
                }
            }
        }
        return currKeys;
    }

    /**
     * 根据蓝牙搜索到的所有信息，将每个设备的mac地址转成大写十六进制字符串封装成list result:String
     */
    private ArrayList<String> getDeviceMacBySearchDoors(ArrayList<BleDevContext> lst) {
        int len = ListUtils.getSize(lst);
        ArrayList<String> currList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            BleDevContext btecontext = lst.get(i);
            StringBuilder Bd_Mac = new StringBuilder();
            // Each of the 9 mac entries becomes two hex digits, giving 18 characters; e.g. 5 gives
            // "05", and -1, whose toHexString is "ffffffff", gives "ff", later uppercased to "FF".
            Bd_Mac.append(bytePadLeft(Integer.toHexString(btecontext.mac[0]), 2)).append(bytePadLeft(Integer.toHexString(btecontext.mac[1]), 2))
                    .append(bytePadLeft(Integer.toHexString(btecontext.mac[2]), 2)).append(bytePadLeft(Integer.toHexString(btecontext.mac[3]), 2))
                    .append(bytePadLeft(Integer.toHexString(btecontext.mac[4]), 2)).append(bytePadLeft(Integer.toHexString(btecontext.mac[5]), 2))
                    .append(bytePadLeft(Integer.toHexString(btecontext.mac[6]), 2)).append(bytePadLeft(Integer.toHexString(btecontext.mac[7]), 2))
                    .append(bytePadLeft(Integer.toHexString(btecontext.mac[8]), 2));
            currList.add(Bd_Mac.toString().toUpperCase());
        }
        return currList;
    }

    /**
     * 前缀补0
     */
    private static String bytePadLeft(String oriStr, int length) {
        // toHexString of a negative value yields 8 digits, and only the last two are kept.
        if (oriStr.length() > 2)
            oriStr = oriStr.substring(oriStr.length() - 2);
        // Shorter strings are left-padded with zeros up to length, e.g. ("a", 2) gives "0a";
        // lengths over 16 or below 0 return the input unchanged.
        if (length <= oriStr.length() || length > 16 || length < 0)
            return oriStr;
        else
            return "0000000000000000".substring(0, length - oriStr.length()) + oriStr;
    }

    /**
     * @Description: string字符到byte[] 字节码，返回字节数组
     */
    private static byte[] stringToBytes(String outStr) {
        // Anything but 18 hex characters returns null, so exactly 9 bytes are expected.
        if (outStr.length() != 18) {// 位数必须为18
            return null;
        } else {
            int len = outStr.length() / 2;
            byte[] b = new byte[len];
            String str = "";
            for (int i = 0; i < len; i++) {
                str = outStr.substring(i * 2, i * 2 + 2);
                // Pairs above 0x7f are shifted into the signed byte range, e.g. "FF" becomes 255 -
                // 255 - 1 = -1 and "80" becomes -128, because Byte.valueOf rejects values over
                // 127.
                if (Integer.valueOf(str, 16) > 0x7f) {
                    b[i] = (byte) (Integer.valueOf(str, 16) - 0xff - 1);
                } else {
                    b[i] = Byte.valueOf(str, 16);
                }
            }
            return b;
        }
    }
}
