/*
 * Draws a vertical list of adapter texts with the selected one on the middle row between two
 * lines, and lets a drag or fling change the selection. Touches go through a GestureDetector: a
 * drag feeds doScroll directly, while a fling drives a Scroller whose positions a runnable replays
 * into doScroll on each animation frame. doScroll shifts scrollingOffset and, whenever a full row
 * passes, moves currentItem and keeps only the remainder, so drawing needs just currentItem and
 * the offset. When a finger lifts without a fling, or a fling ends, justify snaps to the nearest
 * row.
 */
package com.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列的选项，中间一行为当前选中项，可拖动或快速滑动切换
 */
public class WheelView extends View {

    /**
     * Item text size in pixels. The pickers set it from the screen height before the dialog is
     * laid out; 0 keeps the default of 16sp.
     */
    public int TEXT_SIZE;

    private static final int CENTER_TEXT_COLOR = 0xFF333333;
    private static final int ITEM_TEXT_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private ObjectWheelAdapter<?> adapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    /**
     * How far the items are dragged from their rest place, in pixels; positive when dragged down.
     */
    private int scrollingOffset = 0;
    /**
     * Scroller position already passed to doScroll during a fling; each frame scrolls only the
     * difference.
     */
    private int lastFlingY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private GestureDetector gestureDetector;
    private Scroller scroller;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        // At least one pixel, since at density 1 dp(1)/2 is 0.
        linePaint.setStrokeWidth(Math.max(1, dp(1) / 2));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so that putting a finger down catches the wheel where it
                // is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceY is the previous position minus the new one, so it is negated to make a
                // downward drag positive, as scrollingOffset is.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0, so the first frame's delta is the scroller's first
                // position.
                lastFlingY = 0;
                // Bounds of half the int range leave the fling unbounded in practice; doScroll's
                // clamping stops it at the list's ends.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(flingRunnable);
                return true;
            }
        });
    }

    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                // When doScroll reports the wheel held at an end, the fling is cut short instead
                // of reposted.
                boolean moved = doScroll(y - lastFlingY);
                lastFlingY = y;
                if (moved) {
                    postOnAnimation(this);
                    return;
                }
                scroller.forceFinished(true);
            }
            // Runs once the fling is over or held, settling on a row.
            justify();
        }
    };

    public void setAdapter(ObjectWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A new list starts at its first item; callers pick another with setCurrentItem.
        currentItem = 0;
        // The old drag offset is dropped so the new list is drawn at rest.
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item; an index outside the list is ignored. The changing listeners hear of it
     * only when the selection really changes.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        // Any partial drag is dropped here, so a caller that needs the offset, such as doScroll,
        // must restore it afterwards.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run synchronously, before the redraw, even in the middle of a drag.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getTextSize() {
        if (TEXT_SIZE > 0) {
            return TEXT_SIZE;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        // Ten dp of space above and below the text; for example, 48 px text at density 3 gives 48
        // + 60 = 108 px.
        return getTextSize() + 2 * dp(10);
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Moves the items by delta pixels, selecting the item that passes the middle row. Returns
     * false when the wheel is held at either end of the list.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole rows passed count. For example,
        // with itemHeight 60, currentItem 5 and offset 130, steps is 2, target 3 and the offset
        // becomes 130 - 120 = 10.
        int steps = scrollingOffset / itemHeight;
        int target = currentItem - steps;
        boolean moved = true;
        if (target < 0) {
            target = 0;
        } else if (target > count - 1) {
            target = count - 1;
        }
        // Leaves only the remainder; when target was clamped, less is taken off and the excess
        // stays in the offset for the end check below.
        scrollingOffset -= (currentItem - target) * itemHeight;
        // At either end the list may be pulled only half a row past its last item.
        int limit = itemHeight / 2;
        if (target == 0 && scrollingOffset > limit) {
            scrollingOffset = limit;
            moved = false;
        } else if (target == count - 1 && scrollingOffset < -limit) {
            scrollingOffset = -limit;
            moved = false;
        }
        if (target != currentItem) {
            // setCurrentItem clears scrollingOffset, so the remainder is saved around the call.
            int offset = scrollingOffset;
            setCurrentItem(target);
            scrollingOffset = offset;
        }
        invalidate();
        return moved;
    }

    /**
     * Settles on the item nearest the middle row.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int target = currentItem;
        // For example, with itemHeight 60 an offset of 35 moves to the item above, while 30 or
        // less stays. An index past either end is ignored by setCurrentItem.
        if (scrollingOffset > itemHeight / 2) {
            target--;
        } else if (scrollingOffset < -itemHeight / 2) {
            target++;
        }
        scrollingOffset = 0;
        setCurrentItem(target);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the touch, so a disabled or empty wheel does not pass it
        // on.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector runs first, so a fling on this up event has already started the scroller,
        // and justify is left to flingRunnable.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 3 visible rows of 108 px ask for 324 px plus padding.
        int height = visibleItems * getItemHeight() + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        // Two lines one row apart mark the selection row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        textPaint.setTextSize(getTextSize());
        // Shifts the baseline so the text's box is centred on the row's y.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        // One extra row on each side is drawn so items sliding in during a drag show up;
        // out-of-range indexes give null and are skipped. With 3 visible rows, half is 2 and five
        // rows are tried.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = adapter.getItem(currentItem + i);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == 0 ? CENTER_TEXT_COLOR : ITEM_TEXT_COLOR);
            canvas.drawText(text, centerX, centerY + i * itemHeight + scrollingOffset + baseline, textPaint);
        }
    }
}
