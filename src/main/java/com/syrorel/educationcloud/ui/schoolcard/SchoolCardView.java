/*
 * Callbacks SchoolCardPresenter uses to render option entries, start a news-info fetch, rebind
 * rows after a stored value changes, and show confirmation dialogs keyed by an option's text id.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface SchoolCardView extends BaseView {
    /**
     * 设置界面选项
     *
     * @param itemBeans 选项列表数据
     */
    void showOption(List<OptionItemBean<Integer>> itemBeans);

    /**
     * 界面需要获取通知信息
     */
    void getNewsInfo();

    /**
     * 刷新选项数据
     */
    void notifyData();

    /**
     * 显示弹窗
     */
    void showDialog(String title, String content, String hint, int action);
}
