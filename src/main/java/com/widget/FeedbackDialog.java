/*
 * Activity shown as a message box; it displays the errMsg string from its launching intent and
 * closes itself when the OK button is tapped.
 */
package com.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;

/**
 * 意见反馈结果提示：显示 FeedbackActivity 传来的 "errMsg"，点确定关闭
 */
public class FeedbackDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback_dialog_layout);
        TextView messageText = (TextView) findViewById(R.id.feedback_dialog_message);
        Button okButton = (Button) findViewById(R.id.feedback_dialog_ok_button);
        // Without an errMsg extra, the text is set from null, which a TextView shows as empty.
        messageText.setText(getIntent().getStringExtra("errMsg"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
