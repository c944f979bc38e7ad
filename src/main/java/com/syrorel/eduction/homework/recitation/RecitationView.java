/*
 * Callbacks the presenter uses to push the day-flagged recitation list and a finished recording to
 * the screen, on top of the base view methods such as showPromptMessage.
 */
package com.syrorel.eduction.homework.recitation;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.RecitationBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.util.List;

public interface RecitationView extends BaseView {
    void showRecitation(List<RecitationListBean> recitationListBeans);
    void submitRecitation(RecitationBean recitationBean);
}
