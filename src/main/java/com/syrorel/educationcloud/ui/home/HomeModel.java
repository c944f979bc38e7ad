package com.syrorel.educationcloud.ui.home;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.HomeBannerBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

/**
 * Each request goes through RxScheduler.compose() and reports only to the given observer.
 */
public class HomeModel extends BaseModel implements HomeApi {

    @Override
    public void getAttendanceNew(String date, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer) {
        // Home passes the day shown in its header ("yyyy-MM-dd"); the student is the current one.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getAttendanceListNew(studentCode, date)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getUserChatStatus(BaseObserver<UnionAppResponse<ComplaintStatusBean>> observer) {
        ApiCreator.getInstance().getSchoolService().getUserChatStatus()
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getBannerList(BaseObserver<UnionAppResponse<List<HomeBannerBean>>> observer) {
        ApiCreator.getInstance().getPlatformService().getBannerList()
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getUserInfo(BaseObserver<UnionAppResponse<LoginDataBean>> observer) {
        ApiCreator.getInstance().getPlatformService().getUserInfo()
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
