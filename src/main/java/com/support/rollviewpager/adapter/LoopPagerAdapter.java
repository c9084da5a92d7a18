package com.support.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.support.rollviewpager.RollPagerView;

/**
 * 无限循环的 PagerAdapter：页数超过一页时总数很大，第 position 页显示第 position % getRealCount() 项
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    /**
     * 第 position 项（0 到 getRealCount() - 1）的视图
     */
    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 数据变了就重建所有页
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 数据变了后回到中间、显示第一项的那一页，两个方向都可以一直滑
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        int realCount = getRealCount();
        if (realCount > 1) {
            int half = Integer.MAX_VALUE / 2;
            rollPagerView.getViewPager().setCurrentItem(half - half % realCount, false);
        }
    }
}
