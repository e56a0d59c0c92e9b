package com.dravolia;

public interface OnWheelScrollListener {
    /**
     * 滾動開始時的回调方法
     * @param wheel 返回这个WHEEL对象时，滚动开始
     */
    void onScrollingStarted(WheelView wheel);
    /**
     * 滚动结束时候的回调方法
     * @param wheel 返回这个WHEEL对象时，滚动结束
     */
    void onScrollingFinished(WheelView wheel);
}
