/*
 * Swaps views in and out at the original view's slot in its parent. The parent, index and layout
 * params are recorded on first use, so every replacement gets the same position and params.
 */
package com.support.refreshview.view.vary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在原视图的位置上换成别的视图（加载中、空、失败），也可以换回原视图
 */
public class VaryViewHelper {
    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    public View inflate(int layoutId) {
        // Inflated without a root, so the layout's own root params are dropped and showLayout
        // applies the recorded ones instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    public void showLayout(View layout) {
        if (parentView == null) {
            init();
        }
        if (currentView == layout) {
            return;
        }
        ViewGroup oldParent = (ViewGroup) layout.getParent();
        // A view that still has a parent cannot be added again, so it is detached first.
        if (oldParent != null) {
            oldParent.removeView(layout);
        }
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, params);
        currentView = layout;
    }

    public void restoreView() {
        showLayout(view);
    }
}
