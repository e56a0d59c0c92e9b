package com.dravolia;

public interface OnWheelClickedListener {
    /**
     * 當wheel的item被點擊時的回調方法
     * @param wheel the wheel view 回報這個item
     * @param itemIndex 選定的item的數量
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
