/*
 * Callback through which the presenter hands the loaded review list to the screen.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.IdentityReviewBean;

import java.util.List;

public interface IdentityReviewView extends BaseView {

    /**
     * 展示待审核列表
     *
     * @param beans
     */
    void showIdentityReviewList(List<IdentityReviewBean> beans);
}
