/*
 * Sends the score list requests to the school service. Each method reads the logged-in student's
 * code and puts paging values and that code into a query map. It then applies RxScheduler.compose
 * and subscribes the caller's observer, so results arrive only through that observer's callbacks.
 */
package com.syrorel.educationcloud.ui.results;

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

public class ExaminationResultsModel extends BaseModel implements ExaminationResultsApi {

    @Override
    public void getOldScoreList(int pageNumber, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // The old-score query is also bounded by date. Today and the day 365 days before it are
        // reformatted from yyyy-MM-dd to yyyyMM and sent as endDate and beginDate, so only year
        // and month reach the server.
        String dateStr = DateUtil.getCurrTime("yyyy-MM-dd");
        String startDate = DateUtil.getDayByDayBefore(dateStr, "yyyy-MM-dd", 365);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNumber);
        map.put("pageSize", pageSize);
        map.put("studentCode", studentCode);
        map.put("endDate", DateUtil.handlerTimeToTime(dateStr, "yyyy-MM-dd", "yyyyMM"));
        map.put("beginDate", DateUtil.handlerTimeToTime(startDate, "yyyy-MM-dd", "yyyyMM"));

        ApiCreator.getInstance().getSchoolService()
                .getOldScoreList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getScoreList(int pageNumber, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>> observer) {
        // Needs a student loaded in AccountHelper. The code is read on every call, so a change of
        // student applies to the next page fetched.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNumber);
        map.put("pageSize", pageSize);
        map.put("studentCode", studentCode);

        ApiCreator.getInstance().getSchoolService()
                .getScoreList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
