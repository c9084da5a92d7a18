/*
 * A CountDownTimer subclass whose stop only cancels the timer; subclasses still implement onTick
 * and onFinish.
 */
package com.utils.tools;

import android.os.CountDownTimer;

/**
 * 倒计时：onTick 每个间隔回调一次，结束时回调 onFinish；stop 取消倒计时
 */
public abstract class CustomCountDownTimer extends CountDownTimer {

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void stop() {
        cancel();
    }
}
