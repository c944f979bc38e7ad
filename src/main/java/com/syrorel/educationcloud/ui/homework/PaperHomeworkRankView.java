package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;

import java.util.List;

/**
 * Description: 作业排名
 */

public interface PaperHomeworkRankView extends BaseView {

    /**
     * 显示排名列表
     *
     * @param data 排名列表
     */
    void showRankList(List<PaperHomeworkRankBean> data);
}
