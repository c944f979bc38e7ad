/*
 * View contract through which the presenter redraws the contact list after each load or delete.
 */
package com.syrorel.educationcloud.ui.communication;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.CommunicationBean;

import java.util.List;

public interface CommunicationSetView extends BaseView {

    /**
     * 展示通讯页面
     */
    void showCommunicationList(List<CommunicationBean> communicationList);
}
