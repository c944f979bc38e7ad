/*
 * Declares the one callback the study center presenter uses to hand its option list to the screen.
 */
package com.syrorel.educationcloud.ui.study;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface StudyCenterView extends BaseView {

    /**
     * 显示学习功能列表
     *
     * @param optionItemBeans
     */
    void showOption(List<OptionItemBean<Integer>> optionItemBeans);
}
