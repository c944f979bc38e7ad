/*
 * Callbacks that WrongQuestionPresenter uses to hand loaded data, operation results and navigation
 * requests to the screen.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.libapppublic.bean.BranchBean;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public interface WrongQuestionView extends BaseView {
    /**
     * Called after every list page with whether the server reports more pages after it.
     */
    void setCanLoadMore(boolean hasNext);

    void showWrongQuestionData(List<WrongQuestionListBean> wrongQuestionListBeans);

    void showMoreWrongQuestionData(List<WrongQuestionListBean> list);

    void showBranchList(List<BranchBean> branchBeans);

    void showDelWrongQuestionState(boolean isSuccess);

    void showVolumeList(List<VolumeListBean> volumeListBeans);

    /**
     * Receives the subjectId extra returned from the add-label screen; toFragment gets the path
     * extra from the photo screen.
     */
    void addLabel(String subjectId);

    void toFragment(String path);

    void upLableEvent();
}
