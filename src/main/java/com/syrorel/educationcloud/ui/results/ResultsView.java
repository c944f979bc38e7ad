package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.MainTabBean;

import java.util.List;

public interface ResultsView extends BaseView {

    void showTab(List<MainTabBean> tabBeans);
}
