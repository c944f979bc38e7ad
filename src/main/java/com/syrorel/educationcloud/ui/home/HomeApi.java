/*
 * Declares the home screen's four asynchronous queries: attendance for a student code, complaint
 * chat status, the banner list and user details. None returns a value; each result arrives through
 * a BaseObserver typed to a UnionAppResponse wrapping that query's data.
 */
package com.syrorel.educationcloud.ui.home;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.HomeBannerBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface HomeApi {
    /**
     * 查询考勤
     *
     * @param studentCode
     */
    void getAttendanceNew(String studentCode, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer);

    /**
     * 查询投诉会话状态
     */
    void getUserChatStatus(BaseObserver<UnionAppResponse<ComplaintStatusBean>> observer);

    /**
     * 获取banner列表
     */
    void getBannerList(BaseObserver<UnionAppResponse<List<HomeBannerBean>>> observer);

    /**
     * 获取用户详细信息
     */
    void getUserInfo(BaseObserver<UnionAppResponse<LoginDataBean>> observer);
}
