package com.dravolia;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    /**
     * 返回项目的数量
     * @return the count of wheel items 数量
     */
    int getItemsCount();

    /**
     * 返回项目选定的视图
     * @param index 項目索引
     * @param cachedView 以前项目（可以是{ @ code空}如果没有历史是项目可用）
     * @param parent 一个视图组进行项目视图,可以使用布局参数
     * @return 相应的位置视图
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 返回空项目选定的视图
     * @param cachedView  以前项目（可以是{ @ code空}如果没有历史是项目可用）
     * @param parent 一个视图组进行项目视图,可以使用布局参数
     * @return 空项目视图
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个观察数据改变
     * @param observer 观察数据改变
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销观察数据改变
     * @param observer the observer object
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
