/*
 * Builds a ViewPager and a bottom row of dots in code, and turns the page every PLAY_DELAY ms
 * through one Runnable on a main-thread Handler. startPlay clears the pending tick before
 * rescheduling, so at most one is ever queued, and it schedules only while attached with more than
 * one real item. Adapter data changes rebuild the dots and restart the timer, and each page
 * selection recolors the dots.
 */
package com.support.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.support.rollviewpager.adapter.LoopPagerAdapter;

/**
 * 轮播图：自动翻页的 ViewPager，底部圆点提示当前是第几项。手指按住时暂停，离开窗口时停止。
 */
public class RollPagerView extends RelativeLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long PLAY_DELAY = 4000;

    private final ViewPager viewPager;
    private final LinearLayout hintView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter adapter;
    private boolean attached;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages nothing moves; the task still calls startPlay, which
            // re-checks its own conditions.
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Wraps from the last page to the first, e.g. with 5 pages, from item 4 next is 5
                // and is reset to 0.
                if (next >= adapter.getCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
            }
            startPlay();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.rollpager_view_pager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        hintView = new LinearLayout(context);
        hintView.setOrientation(LinearLayout.HORIZONTAL);
        hintView.setGravity(Gravity.CENTER);
        int margin = getResources().getDimensionPixelSize(R.dimen.rollpager_hint_margin);
        hintView.setPadding(margin, margin, margin, margin * 2);
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, hintParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectHint(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                initHint();
                // startPlay restarts the delay, so a data change postpones the next turn by a full
                // PLAY_DELAY.
                startPlay();
            }
        });
        viewPager.setAdapter(adapter);
        initHint();
        startPlay();
    }

    private int getRealCount() {
        // For a LoopPagerAdapter the dots follow getRealCount instead of getCount.
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter.getCount();
    }

    /**
     * 每项一个圆点，只有一项时不显示
     */
    private void initHint() {
        hintView.removeAllViews();
        int count = getRealCount();
        // With one item or none the row stays empty, and selectHint then returns early.
        if (count <= 1) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.rollpager_hint_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.rollpager_hint_margin);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            hintView.addView(dot, params);
        }
        // No page-change event fires for the page already shown, so its dot is marked here.
        selectHint(viewPager.getCurrentItem());
    }

    private void selectHint(int position) {
        int count = hintView.getChildCount();
        if (count == 0) {
            return;
        }
        // The position is reduced modulo the dot count, e.g. page 7 with 3 dots lights dot 1.
        int current = position % count;
        for (int i = 0; i < count; i++) {
            // Every dot gets a new oval drawable on each selection, in the focus color for the
            // current one and the normal color otherwise.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(getResources().getColor(i == current ? R.color.rollpager_hint_focus : R.color.rollpager_hint_normal));
            hintView.getChildAt(i).setBackgroundDrawable(drawable);
        }
    }

    private void startPlay() {
        handler.removeCallbacks(playTask);
        // Scheduling needs the view attached, an adapter and at least two real items.
        if (attached && adapter != null && getRealCount() > 1) {
            handler.postDelayed(playTask, PLAY_DELAY);
        }
    }

    private void stopPlay() {
        handler.removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index bits; only the first finger down pauses, and the last
        // finger up or a cancel resumes.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        // Always passed on, so the pager still receives the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before stopping, so a data change while detached cannot restart the timer.
        attached = false;
        stopPlay();
        super.onDetachedFromWindow();
    }
}
