/*
 * Lets the presenter hand the fetched name map, or null after an error, to the screen.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import java.util.Map;

/**
 * 获取姓名
 */

public interface ChatHomeView extends BaseView {
    void showName(Map<String, String> stringStringMap);
}
