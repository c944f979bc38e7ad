/*
 * Declares the view callback through which the school card management screen receives its list of
 * function menu beans.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.SchoolCardMenusBean;

import java.util.List;

/**
 * 校园卡管理
 */
public interface SchoolCardManageView extends BaseView {

    void showSchoolCardMenus(List<SchoolCardMenusBean> schoolCardMenus);
}
