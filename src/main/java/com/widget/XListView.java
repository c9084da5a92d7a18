/*
 * Extends ListView with a pull-down header and a pull-up footer that both follow the finger and
 * spring back. onTouchEvent turns each move into a change of the header's height or the footer's
 * bottom margin. On release it starts a refresh or a load if the pull passed its threshold, and
 * hands the return trip to a shared Scroller that computeScroll applies frame by frame. Callers
 * hear of a refresh or load through IXListViewListener and must call stopRefresh or stopLoadMore
 * when it ends, because the loading flags block further triggers until then.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的 ListView
 */
public class XListView extends ListView {

    /**
     * A drag moves the header or footer by the finger's distance divided by this.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    /**
     * Values of mScrollBack; they tell computeScroll whether the Scroller's current value is the
     * header height or the footer margin.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    /**
     * Display states shared by header and footer: the normal hint, the ready-to-release hint, and
     * loading with the progress bar shown.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * -1 marks that no touch position is stored; onTouchEvent fills it from the first event it
     * sees and clears it on release.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    private IXListViewListener mListViewListener;

    private View mHeaderContent;
    private TextView mHeaderHintText;
    private ProgressBar mHeaderProgress;
    /**
     * The header's full height, read from a dimension resource; pulling beyond it makes the header
     * ready to refresh.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private View mFooterContent;
    private TextView mFooterHintText;
    private ProgressBar mFooterProgress;
    /**
     * How far the footer must be pulled up, in pixels, to load more on release.
     */
    private int mPullLoadMoreDelta;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        // The header row keeps a wrapper whose child grows from 0 while the list is pulled down.
        LinearLayout header = new LinearLayout(context);
        mHeaderContent = inflater.inflate(R.layout.xlistview_header, header, false);
        // Height 0 hides the header until a pull sets it; this child's layout height is the
        // header's visible height.
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        mHeaderHintText = (TextView) mHeaderContent.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderProgress = (ProgressBar) mHeaderContent.findViewById(R.id.xlistview_header_progressbar);
        mHeaderViewHeight = getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        // Header and footer are not items: a tap on them reaches no item click listener.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterContent = inflater.inflate(R.layout.xlistview_footer, footer, false);
        footer.addView(mFooterContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterHintText = (TextView) mFooterContent.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = (ProgressBar) mFooterContent.findViewById(R.id.xlistview_footer_progressbar);
        // 50 density-independent pixels in pixels: 100 on a screen of density 2.
        mPullLoadMoreDelta = (int) (50 * getResources().getDisplayMetrics().density);
        // Tapping the footer also loads more, unless loading is disabled or already in progress.
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnablePullLoad && !mPullLoading) {
                    startLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);
        // Pull-to-load starts disabled, so the footer stays hidden until a caller enables it.
        setPullLoadEnable(false);
    }

    /**
     * The position handed to the listener is the row's place counted without the header, so
     * parent.getItemAtPosition(position + 1) gives the tapped row's item.
     */
    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position - 1, id);
            }
        });
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Hides the header's content with INVISIBLE; pulling no longer opens it, because
        // onTouchEvent checks mEnablePullRefresh.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With loading enabled the footer shows and a tap on it, or pulling it up, loads more.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling again clears any unfinished loading flag, so the footer starts from its
            // normal hint.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
        } else {
            mFooterContent.setVisibility(View.GONE);
        }
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            // With mPullRefreshing now false, the header slides back to height 0.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private void setHeaderState(int state) {
        mHeaderProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            mHeaderHintText.setText(R.string.xlistview_header_hint_ready);
        } else if (state == STATE_LOADING) {
            mHeaderHintText.setText(R.string.xlistview_header_hint_loading);
        } else {
            mHeaderHintText.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private void setFooterState(int state) {
        mFooterProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            mFooterHintText.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mFooterHintText.setText(R.string.xlistview_header_hint_loading);
        } else {
            mFooterHintText.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Negative heights clamp to 0, so pushing the header up past hidden keeps it at 0.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private int getFooterBottomMargin() {
        return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        lp.bottomMargin = Math.max(0, margin);
        mFooterContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // Adds the scaled finger movement to the current height: a 36 px downward move adds 20 px,
        // because OFFSET_RADIO is 1.8.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!mPullRefreshing) {
            // While a refresh runs, the loading state stays however far the header is pulled.
            setHeaderState(getHeaderVisibleHeight() > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list at its first row so the growing header stays in view.
        setSelection(0);
    }

    private void updateFooterHeight(float delta) {
        setFooterBottomMargin(getFooterBottomMargin() + (int) delta);
        if (!mPullLoading) {
            // The footer becomes ready once its margin passes mPullLoadMoreDelta, so releasing
            // then loads more.
            setFooterState(getFooterBottomMargin() > mPullLoadMoreDelta ? STATE_READY : STATE_NORMAL);
        }
    }

    /**
     * Lets the header slide back: to its full height while refreshing, else out of sight.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // Nothing to animate when the header is hidden, or when a refresh is running and the
        // header is no taller than its full height.
        if (height == 0 || (mPullRefreshing && height <= mHeaderViewHeight)) {
            return;
        }
        int finalHeight = mPullRefreshing ? mHeaderViewHeight : 0;
        mScrollBack = SCROLLBACK_HEADER;
        // The Scroller animates the height as its y value from the current height to the target;
        // at 150 px during a refresh with a full height of 60, it runs from 150 with a change of
        // -90.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void resetFooterHeight() {
        int bottomMargin = getFooterBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        // Set before the callback, so a stopRefresh called from within onRefresh finds the flag
        // and ends the refresh.
        mPullRefreshing = true;
        setHeaderState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private boolean isAtBottom() {
        // getCount includes the header and footer rows, so this holds only while the footer row is
        // on screen.
        return getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a move that arrives with no stored position, as when no down event was seen; that
        // move then counts as zero movement.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the move while the first row is showing and either the header
                // is already open or the finger moves down, so an upward move can shrink an open
                // header.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && !mPullLoading && isAtBottom()
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // The footer grows with upward movement, so deltaY is negated; this branch is
                    // skipped while a load is already running.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Any other action, such as up or cancel, ends the drag: the stored position is
            // cleared and an open header or footer is released.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    // A refresh starts only if the header was pulled past its full height and none
                    // is running; either way the header then springs back, to full height during a
                    // refresh.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                } else if (isAtBottom() && getFooterBottomMargin() > 0) {
                    if (mEnablePullLoad && !mPullLoading && getFooterBottomMargin() > mPullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The list's own scrolling still runs for every event, alongside any header or footer
        // change.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the spring-back runs; each frame applies the
        // current y to the part that mScrollBack names and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 下拉刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
