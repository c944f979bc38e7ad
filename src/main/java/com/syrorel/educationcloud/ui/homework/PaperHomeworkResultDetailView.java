/*
 * Callback through which the detail presenter hands the built topic beans to the screen.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

public interface PaperHomeworkResultDetailView extends BaseView {

    void showTopic(List<WebTopicDataBean> wrongs);
}
