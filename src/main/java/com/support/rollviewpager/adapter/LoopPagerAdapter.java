/*
 * Wraps a finite list of item views so a ViewPager seems to loop. With more than one item, the
 * pager gets LOOP_COUNT pages and page n shows item n % getRealCount(). Subclasses supply
 * getRealCount and getView. After the data changes, notifyDataSetChanged rebuilds every page and
 * moves the pager held by rollPagerView, without animation, to a middle page that maps to item 0.
 */
package com.support.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.support.rollviewpager.RollPagerView;

/**
 * 无限循环的 PagerAdapter：页数超过一页时总数很大，第 position 页显示第 position % getRealCount() 项
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    /**
     * 循环时的总页数：ViewPager 把第 n 页放在 n × 宽度（int）处，总数须让它不溢出
     */
    private static final int LOOP_COUNT = 100000;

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
        // With zero or one item the real count is returned, so a single item shows once and does
        // not loop.
        return getRealCount() <= 1 ? getRealCount() : LOOP_COUNT;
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
            int half = LOOP_COUNT / 2;
            // Example: realCount 3 gives half 50000, and 50000 % 3 = 2, so the pager goes to page
            // 49998. That page maps to item 0 and leaves about 50000 pages on each side.
            rollPagerView.getViewPager().setCurrentItem(half - half % realCount, false);
        }
    }
}
