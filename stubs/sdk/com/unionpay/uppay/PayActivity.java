// Stand-in for the UnionPay SDK's pay screen: there is no UnionPay here, so every payment finishes
// at once with the SDK's result extra pay_result = "cancel". Only test code may set another
// Answerer; see README.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    /** Gives the pay_result ("success", "fail" or "cancel") of a payment for its transaction number. */
    public interface Answerer {
        String answer(String tn);
    }

    private static final Answerer CANCELLED = new Answerer() {
        @Override
        public String answer(String tn) {
            return "cancel";
        }
    };

    private static Answerer answerer = CANCELLED;

    /** For tests; null puts the cancelled answer back. */
    public static void setAnswerer(Answerer newAnswerer) {
        answerer = newAnswerer == null ? CANCELLED : newAnswerer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", answerer.answer(getIntent().getStringExtra("tn")));
        setResult(RESULT_OK, data);
        finish();
    }
}
