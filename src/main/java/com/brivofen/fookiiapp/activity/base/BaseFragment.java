/*
 * Fragment base that records visibility from setUserVisibleHint in isVisible and calls the
 * subclass's lazyLoad each time the hint is true; a false hint only clears isVisible.
 */
package com.brivofen.fookiiapp.activity.base;

import android.support.v4.app.Fragment;

/**
 * fragment基类 , ViewPager中的页面在显示时才加载数据(懒加载)
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 当前是否对用户可见
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager的适配器在切换页面时调用，可能早于onCreateView，所以子类在lazyLoad中还要判断view是否已准备好
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 页面可见时加载数据
     */
    protected abstract void lazyLoad();
}
