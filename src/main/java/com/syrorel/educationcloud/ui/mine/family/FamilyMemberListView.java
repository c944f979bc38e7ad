/*
 * View contract used to report a completed admin transfer.
 */
package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.base.mvp.BaseView;

public interface FamilyMemberListView extends BaseView {
    /**
     * 管理员转让成功
     */
    void transferAdminSuccess();
}
