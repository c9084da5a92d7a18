/*
 * Wraps the default Bluetooth adapter in a lazily created singleton for checking LE support,
 * reading and toggling the adapter, and storing the pre-toggle state under the "isBluetoothOn"
 * key. Call getBlueth first, since it fills the static adapter used by the instance methods.
 */
package com.utils.tools;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class BluetoothUtil {
    private BluetoothUtil(){}
    private static BluetoothUtil bluetoothUtil;
    private static BluetoothAdapter adapter;

    /**
     * Only the first call creates the instance and fetches the adapter, which stays null on
     * devices without Bluetooth.
     */
    public static BluetoothUtil getBlueth(){
        if(bluetoothUtil==null){
            bluetoothUtil=new BluetoothUtil();
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothUtil;
    }


    public static boolean isSupportBluetooth(Context context){
        boolean isSupport=context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        // Needs API 18 or higher and the LE feature; an API 17 device reporting LE still gets
        // false.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR2&&isSupport){
            return true;
        }else {
            return false;
        }
    }

    public boolean isBluethOn(){
        return adapter!=null&&adapter.isEnabled();
    }

    /**保存开关前的状态所在*/
    public void saveBluetoothStatu(boolean isBluethOn){
        SharedpreferencesUtil.putBoolean("isBluetoothOn",isBluethOn);
    }
    /**获取开关前是否开启蓝牙*/
    public boolean isBluethOnForPrev(){
        return SharedpreferencesUtil.getBoolean("isBluetoothOn");
    }

    /**打开蓝牙*/
    public void openBluetooth(){
        // Does nothing when no adapter exists.
        if(adapter!=null){
            adapter.enable();
        }
    }
    /**关闭蓝牙*/
    public void closeBluetooth(){
        if(adapter!=null){
            adapter.disable();
        }
    }



}
