/*
 * Inherits InitGridView's measuring unchanged; each constructor only passes its arguments up, so
 * it differs from its parent in name only.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页商品网格：与 InitGridView 一样按全部内容的高度显示
 */
public class PubGridView extends InitGridView {

    public PubGridView(Context context) {
        super(context);
    }

    public PubGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PubGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
