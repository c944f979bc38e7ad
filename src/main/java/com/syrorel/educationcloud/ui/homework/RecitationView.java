/*
 * Callbacks the presenter uses to push results to the screen: the subject list, a first page that
 * replaces the list or a later page that extends it, whether more pages remain, and a local file
 * ready to play.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.io.File;
import java.util.List;

public interface RecitationView extends BaseView {

    void showSubjectList(List<HomeworkRecitationSubjectBean> subjectBeanList);

    void setCanLoadMore(boolean canLoadMore);

    void showRecitationList(List<RecitationListBean> listBeanList);

    void appendRecitationList(List<RecitationListBean> listBeanList);

    void playRecitation(File file);
}
