/*
 * Builds the fixed two-tab list for the class performance screen and hands it to the view.
 */
package com.syrorel.educationcloud.ui.performance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级绩效
 */
public class ClassPerformancePresenter extends BasePresenter<ClassPerformanceModel, ClassPerformanceView> {
    /**
     * Filled once and then reused, so the view gets the same MainTabBean objects on every call.
     */
    private List<MainTabBean> mTabBeans;

    ClassPerformancePresenter(Context mContext) {
        super(mContext);
        mTabBeans = new ArrayList<>();
    }

    @Override
    public ClassPerformanceModel bindModel() {
        return new ClassPerformanceModel();
    }

    /**
     * 加载 Tab 列表
     */
    public void initTabList() {
        // Only an empty list is filled, so repeated calls add no duplicates. The order of the
        // adds, day then week, becomes the tab order.
        if (mTabBeans.size() == 0) {
            mTabBeans.add(new MainTabBean(PerformancePersonDayFragment.class, mContext.getString(R.string.txt_performance_person_day),
                    0, 0));
            mTabBeans.add(new MainTabBean(PerformancePersonWeekFragment.class, mContext.getString(R.string.txt_performance_person_week),
                    0, 0));
        }
        mView.showTab(mTabBeans);
    }
}
