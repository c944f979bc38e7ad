/*
 * Model layer for the homework detail screen. Each method builds request parameters, calls the
 * matching endpoint on the school service from ApiCreator, applies RxScheduler.compose() and
 * subscribes the caller's BaseObserver, so results arrive through the observer and nothing is
 * returned. The class holds no state of its own. saveHomework and getQuestionResult also read the
 * current student from AccountHelper, so student data must be loaded before either is called.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.eduction.homework.bean.CustomQuestionBean;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.QuestionTaskBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeworkDetailModel extends BaseModel implements HomeworkDetailApi {

    @Override
    public void getHomeworkDetail(String jobId, String jobType, String studentCode, BaseObserver<UnionAppResponse<JobInfoBean>> observer) {
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap keeps
        // all three entries until the service call reads them.
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("jobId", jobId);
        weakHashMap.put("studentCode", studentCode);
        weakHashMap.put("jobType", jobType);

        ApiCreator.getInstance().getSchoolService()
                .getJobDetail(weakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * Sends the same three parameters as getHomeworkDetail, but to the task endpoint, which
     * answers with a list of tasks.
     */
    @Override
    public void getHomeworkTask(String jobId, String jobType, String studentCode, BaseObserver<UnionAppResponse<List<JobTaskBean>>> observer) {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("jobId", jobId);
        weakHashMap.put("studentCode", studentCode);
        weakHashMap.put("jobType", jobType);

        ApiCreator.getInstance().getSchoolService()
                .getJobTask(weakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void submitFile(String filePath, String fileType, BaseObserver<UnionAppResponse<String>> observer) {
        // "1" uploads an image, "2" a video, anything else a recording
        Observable resultObservable;
        // Calling equals on the literal means a null fileType takes the audio branch instead of
        // throwing.
        if ("1".equals(fileType)) {
            // The body only refers to the File, so a missing path is not detected here and fails
            // only when the body is written.
            final RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/*"), new File(filePath));
            resultObservable = ApiCreator.getInstance().getSchoolService().uploadResourceImage(requestBody);
        } else if ("2".equals(fileType)) {
            final RequestBody requestBody =
                    RequestBody.create(MediaType.parse("video/*"), new File(filePath));
            resultObservable = ApiCreator.getInstance().getSchoolService().uploadResourceVideo(requestBody);
        } else {
            final RequestBody requestBody =
                    RequestBody.create(MediaType.parse("audio/*"), new File(filePath));
            resultObservable = ApiCreator.getInstance().getSchoolService().uploadResourceRecord(requestBody);
        }

        // A single subscription serves whichever upload branch was chosen.
        resultObservable.compose(RxScheduler.compose()).subscribe(observer);

    }

    @Override
    public void saveHomework(String fileIds, String taskId, String type, BaseObserver<UnionAppResponse<String>> observer) {
        // getStudentData() and getStudent() are dereferenced unchecked, so with no student loaded
        // this throws before any request is made.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("fileIds", fileIds);
        weakHashMap.put("taskId", taskId);
        weakHashMap.put("type", type);
        weakHashMap.put("studentCode", studentCode);
        weakHashMap.put("classCode", classCode);
        ApiCreator.getInstance().getSchoolService()
                .saveHomework(weakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void saveCustomQuestion(CustomQuestionBean bean, BaseObserver<UnionAppResponse<String>> observer) {
        // The bean is handed to the endpoint as given, and no student or class fields are added to
        // it.
        ApiCreator.getInstance().getSchoolService()
                .saveCustomQuestion(bean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getQuestionResult(String taskId, String type, BaseObserver<UnionAppResponse<QuestionTaskBean>> observer) {
        // Only the student code comes from the account here, and no class code is sent, unlike in
        // saveHomework.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("taskId", taskId);
        weakHashMap.put("type", type);
        weakHashMap.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService()
                .getQuestionResult(weakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
