package com.syrorel.educationcloud.ui.mine.family;

import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * 家庭成员详情界面
 */
public interface FamilyMemberDetailView extends BaseView {

    /**
     * 放弃成功
     */
    void transferAdminSuccess();

    /**
     * 解绑成功
     */
    void showUnbindSuccess();

    /**
     * show parentCode头像
     *
     * @param data
     */
    void showParentAvatar(String data);

    /**
     * 启动页面并等待结果
     *
     * @param intent
     * @param code
     */
    void startActivityForResult(Intent intent, int code);

    /**
     * 修改称呼结果onSuccess
     */
    void changeIdentitySuccess();
}
