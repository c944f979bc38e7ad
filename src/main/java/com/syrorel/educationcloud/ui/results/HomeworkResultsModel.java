/*
 * Sends the results screen's homework requests to the school service. Each method reads the
 * current student's code from AccountHelper and puts it, with the method's own arguments, into a
 * WeakHashMap of request parameters. It then runs the service call through RxScheduler.compose and
 * subscribes the caller's observer, so results arrive only through that observer. Every call needs
 * AccountHelper to return student data.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.HomeworkResultsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.util.WeakHashMap;

public class HomeworkResultsModel extends BaseModel implements HomeworkResultsApi {


    @Override
    public void getHomeworkResultsDetail(String subjectId, String workDate, BaseObserver<BaseResponse<Object>> Callback) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        params.put("subjectId", subjectId);
        params.put("workDate", workDate);

        ApiCreator.getInstance()
                .getSchoolService()
                .getHomeworkResultsDetail(params)
                .compose(RxScheduler.<BaseResponse<Object>>compose())
                .subscribe(Callback);
    }


    @Override
    public void getHomeworkAnalysis(String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<HomeworkResultsBean>>> Callback) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        params.put("subjectId", subjectId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        ApiCreator.getInstance()
                .getSchoolService()
                .getHomeworkAnalysis(params)
                .compose(RxScheduler.<UnionAppResponse<BasePageDataBean<HomeworkResultsBean>>>compose())
                .subscribe(Callback);
    }


    @Override
    public void getHomeworkResultsSubject(Observer<BaseResponse<Object>> Callback) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);

        ApiCreator.getInstance()
                .getSchoolService()
                .getHomeworkResultsSubject(params)
                .compose(RxScheduler.<BaseResponse<Object>>compose())
                .subscribe(Callback);
    }


}
