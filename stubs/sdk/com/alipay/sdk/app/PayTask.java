// Stand-in for the Alipay SDK's PayTask: there is no Alipay here, so every payment answers with the
// SDK's "user cancelled" result (resultStatus 6001). Only test code may set another Answerer; see README.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Gives the result string of a payment for its order info. */
    public interface Answerer {
        String answer(String orderInfo);
    }

    private static final Answerer CANCELLED = new Answerer() {
        @Override
        public String answer(String orderInfo) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
    };

    private static Answerer answerer = CANCELLED;

    /** For tests; null puts the cancelled answer back. */
    public static void setAnswerer(Answerer newAnswerer) {
        answerer = newAnswerer == null ? CANCELLED : newAnswerer;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answerer.answer(orderInfo);
    }
}
