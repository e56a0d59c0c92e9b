/*
 * Serves WheelView one row per index and holds the array as given. Indices outside the array give
 * null, and getEmptyItem also returns null, so WheelView adds no row for them.
 */
package com.dravolia;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter over an array: each item is a centred text row showing the item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    private final List<DataSetObserver> observers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        // A cached TextView is reused and restyled, while any other view or null gets a new one.
        // WheelView passes null, so each call makes a new TextView.
        TextView text = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        text.setGravity(Gravity.CENTER);
        // setTextSize(float) is in sp, while the padding is 12 pixels above and below, not scaled
        // by density.
        text.setTextSize(18);
        text.setPadding(0, 12, 0, 12);
        // String.valueOf shows a null item as "null".
        text.setText(String.valueOf(items[index]));
        return text;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
