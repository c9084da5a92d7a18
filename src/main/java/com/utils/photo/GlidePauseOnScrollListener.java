/*
 * A list scroll listener that pauses Glide's requests for the list's context while the list is
 * dragged or flung, as the two flags choose, and resumes them once scrolling stops.
 */
package com.utils.photo;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

/**
 * 列表滑动时暂停 Glide 的加载，停下后继续
 */
public class GlidePauseOnScrollListener implements AbsListView.OnScrollListener {
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    /**
     * @param pauseOnScroll 手指拖动时暂停
     * @param pauseOnFling  快速滑动时暂停
     */
    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // Requests resume whenever the list goes idle, so a pause caused by either flag is
                // always undone.
                Glide.with(view.getContext()).resumeRequests();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    Glide.with(view.getContext()).pauseRequests();
                }
                break;
            case SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    Glide.with(view.getContext()).pauseRequests();
                }
                break;
        }
    }

    /**
     * Only changes of scroll state matter here; the scroll position on each frame is ignored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
