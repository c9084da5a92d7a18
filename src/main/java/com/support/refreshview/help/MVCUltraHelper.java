/*
 * Connects an ultra-ptr PtrClassicFrameLayout to MVCHelper: a pull gesture calls refresh(), and
 * when MVCHelper finishes a refresh it calls onRefreshEnd to collapse the header.
 */
package com.support.refreshview.help;

import android.view.View;

import com.support.refreshview.mvc.MVCHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 用 ultra-ptr 的 PtrClassicFrameLayout 下拉刷新的 MVCHelper。
 * 加载中、空、失败时替换整个下拉布局，列表是它的内容视图。
 */
public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {
    private final PtrClassicFrameLayout ptrFrameLayout;

    public MVCUltraHelper(PtrClassicFrameLayout ptrFrameLayout) {
        super(ptrFrameLayout, ptrFrameLayout.getContentView());
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only while the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
    }

    @Override
    protected void onRefreshEnd() {
        // A refresh can also start from the fail view tap or from code while no header is showing,
        // so refreshComplete is called only while it is refreshing.
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }
}
