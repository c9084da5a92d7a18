/*
 * A plain TextView subclass; each constructor only passes its arguments up, so it behaves exactly
 * like TextView.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 意见反馈消息文本
 */
public class XRTextView extends TextView {

    public XRTextView(Context context) {
        super(context);
    }

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
