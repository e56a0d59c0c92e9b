/*
 * Rows are neither scrolled nor recycled: each change of the current item removes every child and
 * asks the adapter for a fresh row per visible index. Touch moves go through setCurrentItem, which
 * clamps the index and is the only place the changing listeners are told.
 */
package com.dravolia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows the current item of its adapter with visibleItems rows around it.
 * Dragging moves the current item by one for each row height dragged; listeners hear each change
 * (old and new index) and the start and end of each drag.
 */
public class WheelView extends LinearLayout {
    private static final int DEFAULT_ROW_HEIGHT = 48;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Holds the Y of the last whole-row step, so a drag shorter than a row carries over between
     * move events.
     */
    private float lastY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Clamps the old index into the new adapter's range; with an empty adapter this gives 0,
        // and setCurrentItem then does nothing. rebuild still runs afterwards, because
        // setCurrentItem rebuilds only when the index changes.
        setCurrentItem(Math.max(0, Math.min(currentItem, itemsCount() - 1)));
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    /** Moves to index (kept inside the adapter's items); a move to another index tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        // With no items, currentItem keeps its old value and no listener is told.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int rowHeight() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int height = first == null ? 0 : first.getHeight();
        // Uses the first row's measured height. Before layout that height is 0, so 48 dp in pixels
        // is used instead, for example 96 px at density 2.
        return height > 0 ? height : (int) (DEFAULT_ROW_HEIGHT * getResources().getDisplayMetrics().density);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // This gives half rows above and below the current one. For example, 5 gives indices
        // current-2 to current+2, and an even 4 also gives 5 rows.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row = viewAdapter.getItem(i, null, this);
            // With ArrayWheelAdapter both calls give null outside the array, so at index 0 with 5
            // visible only 3 rows are added.
            if (row == null) {
                row = viewAdapter.getEmptyItem(null, this);
            }
            if (row != null) {
                row.setAlpha(i == currentItem ? 1f : 0.4f);
                addView(row);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up makes lastY - y positive and moves to later items; the cast
                // truncates toward zero. For example, with 96 px rows, lastY 500 and y 300 give
                // 200 / 96 → 2 rows, so lastY becomes 308.
                int rows = (int) ((lastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    lastY -= rows * rowHeight();
                    setCurrentItem(currentItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
