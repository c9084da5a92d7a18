/*
 * Shows each item of a PayAddressAdapter as a direct child of this LinearLayout instead of inside
 * a scrolling list, and passes taps to a LayoutClick with the item's position. setAdapter binds at
 * once, and each child's click handler calls layoutClick without a null check, so
 * setOnclickLinstener must be called before any item can be tapped.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivofen.fookiiapp.adapter.PayAddressAdapter;

/**
 * ListView被ScrollView嵌套后实现level的显示
 */
public class LinearLayoutForListView extends LinearLayout {
    private PayAddressAdapter adapter;
    private LayoutClick layoutClick;

    /**
     * Each item view is built with getView(i, null, null) and added at index i; existing children
     * are not removed, so binding again adds a second set.
     */
    public void bindLinearLayout() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View v = adapter.getView(i, null, null);
            v.setOnClickListener(new LayoutOnClickListener(i));
            addView(v, i);
        }

    }

    /**
     * Removes the child shown for position; a position with no child removes nothing.
     */
    public void removeViewAtIndex(int position) {
        // Later children are not renumbered: after removing child 1 of 3, the child now at index 1
        // still reports position 2 when tapped.
        View view = getChildAt(position);
        if (view != null) {
            removeView(view);
        }
        invalidate();
    }

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PayAddressAdapter getAdpater() {
        return adapter;
    }

    public void setAdapter(PayAddressAdapter adpater) {
        this.adapter = adpater;
        bindLinearLayout();
    }

    public void setOnclickLinstener(LayoutClick layoutClick) {
        this.layoutClick = layoutClick;
    }

    /**
     * Keeps the position the child had when it was bound.
     */
    class LayoutOnClickListener implements android.view.View.OnClickListener {
        private int position;

        public LayoutOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            layoutClick.onClick(position);
        }
    }

    public interface LayoutClick {
        public void onClick(int position);
    }

}
