package com.dalvilor;

/**
 * 支付结果回调
 */
public interface IPayResultCallback {

    /**
     * @param resultCode 0：支付成功；其他：支付宝返回的状态码（如 6001 用户取消）
     * @param result     支付宝返回的原始结果
     */
    void payResult(int resultCode, String result);
}
