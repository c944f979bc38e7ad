/*
 * Makes the homework network calls for the presenter. List and question requests send form
 * parameters to the school service and deliver the response to the caller's observer through
 * RxScheduler.compose(). A download goes to a service built on the student's school base URL. It
 * writes the response body to disk through the observer's saveFile away from the main thread, then
 * hands the resulting File to the same observer on the main thread.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.HomeworkBean;
import com.syrorel.educationcloud.bean.PaperHomeworkBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

/**
 * 作业Model
 */
public class HomeworkModel extends BaseModel implements HomeworkApi {
    @Override
    public void getHomeworkList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<HomeworkBean>>> observer) {
        // Both codes come from the logged-in student's data, and the class code is sent as
        // orgCode.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String orgCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("orgCode", orgCode);
        params.put("studentCode", studentCode);
        // Page numbers start at 1, as HomeworkPresenter uses them, and are sent as strings like
        // pageSize.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        ApiCreator.getInstance().getSchoolService()
                .getHomeworkList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void downloadHomework(String url, final String path, final String name, final FileDownloadObserver<File> observer) {
        String baseUrl = AccountHelper.getInstance().getStudentData().getSchoolUrl();
        // The download url is resolved against the school base URL, not against the default school
        // service.
        ApiCreator.getInstance().buildCustomService(baseUrl)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())//设置被观察者的工作线程
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody responseBody) throws Exception {
                        return observer.saveFile(responseBody, path, name);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getHomeworkQuestion(String jobId, String jobType, BaseObserver<UnionAppResponse<PaperHomeworkBean>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("jobId", jobId);
        params.put("jobType", jobType);
        ApiCreator.getInstance().getSchoolService()
                .getHomeworkQuestion(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
