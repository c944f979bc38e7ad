package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.WebTopicDataBean;

public interface PaperHomeworkView extends BaseView {
    /**
     * Restarts the answer timer from the time already used on this topic.
     */
    void restartTime(int time);

    void showTopic(WebTopicDataBean bean);
}
