/*
 * Receives the parsed clock time and the repeat label from the clock edit presenter.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import cn.com.velveno.core.base.mvp.BaseView;

import java.util.Date;

public interface ClockSetView extends BaseView {
    void setTimePickerDate(Date date);
    void setClockRepeatInfo(String info);
}
