/*
 * View contract that adds one callback to receive a picked contact's phone numbers.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import cn.com.velveno.core.base.mvp.BaseView;

import java.util.List;

public interface CommunicationAddView extends BaseView {
    void setNumber(List<String> phone);
}
