package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌套在 ScrollView 或列表中的 GridView：按全部内容的高度显示，不再自己滚动
 */
public class InitGridView extends GridView {

    public InitGridView(Context context) {
        super(context);
    }

    public InitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InitGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes the grid measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
