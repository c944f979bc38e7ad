/*
 * Builds request parameters for two paged score queries and sends them through the school service,
 * applying RxScheduler before subscribing the caller's observer. Both methods take the student
 * code from AccountHelper's current student data and send it with the page number and page size;
 * the older-score query also sends a date window.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class ScoreModel extends BaseModel implements ScoreApi {

    @Override
    public void getOldScoreList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String now = DateUtil.getCurrTime("yyyy-MM-dd");
        // The window reaches back 365 days from today, and both ends are then converted from
        // yyyy-MM-dd to yyyyMM, so only the year and month reach the server and the day of month
        // is dropped.
        String oneYearBefore = DateUtil.getDayByDayBefore(now, "yyyy-MM-dd", 365);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("studentCode", studentCode);
        map.put("endDate", DateUtil.handlerTimeToTime(now, "yyyy-MM-dd", "yyyyMM"));
        map.put("beginDate", DateUtil.handlerTimeToTime(oneYearBefore, "yyyy-MM-dd", "yyyyMM"));
        ApiCreator.getInstance().getSchoolService().getOldScoreList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getScoreList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>> observer) {
        // Unlike getOldScoreList, no date bounds are sent here, only the paging values and the
        // student code.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService().getScoreList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
