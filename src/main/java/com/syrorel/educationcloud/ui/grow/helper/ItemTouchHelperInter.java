package com.syrorel.educationcloud.ui.grow.helper;

/**
 * Notified when a dragged item moves from fromPosition to toPosition.
 */
public interface ItemTouchHelperInter {

    /**
     * when move
     *
     * @param fromPosition 移动前位置
     * @param toPosition 移动后位置
     */
    void onItemChange(int fromPosition, int toPosition);
}
