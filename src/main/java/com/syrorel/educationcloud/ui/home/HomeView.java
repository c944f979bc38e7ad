package com.syrorel.educationcloud.ui.home;

import android.graphics.Bitmap;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface HomeView extends BaseView {
    /**
     * Receives the bound students with the current student moved to index 0.
     */
    void showStudentChooseWindow(List<BindsBean> lists);

    void refreshPage();

    void showUserChatStatus(ComplaintStatusBean complaintStatusBean);

    void setMenu();

    void getNewsInfo();

    void showOption(List<OptionItemBean<Integer>> optionItemBeans);

    void showBannerList(List<String> mBannerList);

    void checkPermissions();

    void checkLocationPermissions();

    Bitmap drawableToBitmap();

    void updataChatRed(int redStatus);

    void notifyData();

    void checkNews();

    void setStudentAvatar();

    void toBind();

    void setAttendanceList(List<AttendanceBean> list);

    void showNotice(boolean show);

    void showAttendance(boolean show);
}
