package com.syrorel.educationcloud.ui.setting;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;

import java.util.List;

public interface SettingView extends BaseView {
    /**
     * 显示设置选项
     */
    void showOption(List<OptionItemBean<String>> data);

    /**
     * 显示当前版本号
     */
    void showSerialNumber(String serialNumber);

    /**
     * 显示版本更新窗口
     */
    void showVersionWindow(VersionInfoBean versionBean);

    void setDialogProgress(int pro);

    void dismissProgressDialog();
}
