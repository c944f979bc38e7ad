/*
 * Callbacks the class-circle presenter uses to replace the list, append a page and toggle
 * load-more.
 */
package com.syrorel.educationcloud.ui.classcircle;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ClassCircleBean;

import java.util.List;

public interface ClassCircleView extends BaseView {

    void showClassCircleList(List<ClassCircleBean> data);

    void appendClassCircleList(List<ClassCircleBean> data);

    void setCanLoadMore(boolean canLoadMore);
}
