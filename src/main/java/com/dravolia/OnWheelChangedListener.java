package com.dravolia;

public interface OnWheelChangedListener {
    /**
     * 當選定的item改變時的回調方法
     * @param wheel 回調方法從這個wheel調用
     * @param oldValue 舊的item索引
     * @param newValue 新的item索引
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
