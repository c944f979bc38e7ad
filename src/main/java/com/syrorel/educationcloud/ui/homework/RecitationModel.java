/*
 * Implements RecitationApi on top of the school service from ApiCreator. Each method builds the
 * request, applies RxScheduler.compose() and subscribes the caller's observer, then returns at
 * once; the result arrives later through that observer. Three of the methods also attach the
 * current student's code, read from AccountHelper at call time.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecitationModel extends BaseModel implements RecitationApi {
    @Override
    public void deleteRecitation(String homeworkId, BaseObserver<UnionAppResponse<String>> observer) {
        // Deletes by homework id alone; no student code is sent.
        ApiCreator.getInstance().getSchoolService().deleteRecitation(homeworkId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void revokeRecitation(String homeworkId, BaseObserver<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getSchoolService().revokeRecitation(homeworkId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getHomeworkSubject(BaseObserver<UnionAppResponse<List<HomeworkRecitationSubjectBean>>> observer) {
        // The student code is looked up on each call rather than stored, so requests always use
        // the account that is current at that moment.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getHomeworkSubject(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getHomeworkRecitation(String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<RecitationListBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // Query parameters for one page of recitations. For example, the first load sends pageNum
        // 1 and pageSize 15, and the next load-more sends pageNum 2.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        params.put("subjectId", subjectId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiCreator.getInstance().getSchoolService().getHomeworkRecitation(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void submitRecitation(String subjectId, String filePath, String fileLength, BaseObserver<UnionAppResponse<String>> observer) {
        MediaType MEDIATYPE_WILDCARD = MediaType.parse("video/*");
        // RequestBody.create with a File reads the file contents when the request is written, not
        // at this line, so the file must still exist when the upload actually runs.
        RequestBody imageBody = RequestBody.create(MEDIATYPE_WILDCARD, new File(filePath));
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        params.put("fileLength", fileLength);
        params.put("subjectId", subjectId);
        ApiCreator.getInstance().getSchoolService().addRecitation(params, imageBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
