package com.widget.wheel;

/**
 * 滚轮选中项变化监听
 */
public interface OnWheelChangedListener {
    /**
     * Called each time the wheel's current item changes, by a drag or by setCurrentItem.
     *
     * @param wheel    the wheel whose item changed
     * @param oldValue the item selected before
     * @param newValue the item selected now
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
