package com.brivofen.fookiiapp.config;

import cn.com.reformer.belmeNix.BleService;

/**
 * @Description:蓝牙开门服务绑定后保存的服务与钥匙对象
 */
public class Config {

    //绑定成功后的蓝牙服务，断开时置空
    public static BleService bleService;

    //从蓝牙服务取得的开门钥匙对象
    public static BleService.RfBleKey rfBleKey;
}
