/*
 * The callbacks BindStudentInfoPresenter uses to update the binding screen: school, grade and
 * class popups, region list results, chosen names, the success and waiting-page hooks, and a
 * reusable dialog with dismiss.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ProvinceBean;

import java.util.List;

public interface BindStudentInfoView extends BaseView {


    void showSchoolPopup(List schools);

    void showGradePopup(List grades);

    void showClassPopup(List classes);

    void bindSucces();

    /**
     * Receives null when the province request fails; the city and area callbacks below follow the
     * same rule.
     */
    void getProvinceList(List<ProvinceBean> data);

    void getCityList(List<ProvinceBean> data);

    void getAreaList(List<ProvinceBean> data);

    /**
     * 跳转到等待认证页面
     */
    void toWait();

    /**
     * 构建dialog
     */
    void buildDialog(String title, String content, String confirmPositive, int textColor, View.OnClickListener
            confirmListener, String confirmNegative, int negativeColor, View.OnClickListener confirmListener2);

    /**
     * dialog消失
     */
    void dialogDismiss();

    void showChooseSchoolName(String name);

    void showChooseGradeName(String name);

    void showChooseClassName(String name);
}
