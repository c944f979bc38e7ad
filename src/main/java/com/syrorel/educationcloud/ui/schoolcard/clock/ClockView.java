/*
 * Defines a view that receives a list of clocks as plain strings to display.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import cn.com.velveno.core.base.mvp.BaseView;

import java.util.List;

public interface ClockView extends BaseView {
    /**
     * show clock list
     */
    void showClockList(List<String> clockList);
}
