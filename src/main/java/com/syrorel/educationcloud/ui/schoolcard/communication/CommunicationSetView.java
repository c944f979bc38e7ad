/*
 * Callbacks the presenter uses to push the family phone list and the answering number to the
 * screen; showSchoolcardPhone receives null when fetching the number fails.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;

import java.util.List;

public interface CommunicationSetView extends BaseView {
    void showCommunicationList(List<CommunicationBean> communicationList);

    /**
     * 显示获取接听电话号码
     */
    void showSchoolcardPhone(SchoolCardPhoneBean item);

}
