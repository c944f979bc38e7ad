/*
 * Callbacks the account-page presenter uses to drive its screen: showing avatars, menus, the
 * student chooser and the photo picker, starting activities for a result, and asking for scan
 * permission.
 */
package com.syrorel.educationcloud.ui.mine;

import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.StudentBean;

import java.util.List;

public interface MineView extends BaseView {
    void showStudentAvatar(StudentBean studentBean);

    void showStudentChooseWindow(List<BindsBean> bindsBeans);

    void onRefreshResult();

    void showPhotoWindow();

    void startActivityForResult(Intent intent, int requestCode);

    void getNewsInfo();

    void showOption(List<OptionItemBean<Integer>> mOptionItemBeans);

    void checkScanCodePermissions();

}
