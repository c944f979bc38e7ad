/*
 * Callbacks the list screen receives: the subject list with the chosen subject id, a first or
 * appended page of questions, whether more can load, and a delete result.
 */
package com.syrorel.libapppublic.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.libapppublic.bean.BranchBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public interface WrongQuestionView extends BaseView {
    void showBranchList(List<BranchBean> branch, String subjectId);
    void showWrongQuestionData(List<WrongQuestionListBean> data);
    void showMoreWrongQuestionData(List<WrongQuestionListBean> data);
    void setCanLoadMore(boolean canLoad);
    void showDelWrongQuestionState(boolean isSuccess);
}
