package com.support.refreshview.mvc;

import android.view.View;

/**
 * 给列表添加底部视图
 */
public interface FootViewAdder {

    /**
     * 按布局 id 生成底部视图并加到列表底部
     *
     * @return 生成的视图
     */
    View addFootView(int layoutId);
}
