/*
 * Fulfils SyncTestApi by reading the logged-in student from AccountHelper and calling the network
 * services obtained from ApiCreator. Each request goes through RxScheduler.compose() before the
 * observer subscribes, and results reach the caller only through that observer.
 */
package com.syrorel.educationcloud.ui.test;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.bean.SyncTestBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

/**
 * <p>描述：同步测试</p>
 */
public class SyncTestModel extends BaseModel implements SyncTestApi {
    @Override
    public void getSubject(BaseObserver<UnionAppResponse<List<SubjectBean>>> observer) {
        // The student's stage is sent as the subject code, so the subjects returned depend on the
        // student's stage.
        int subjectCode= AccountHelper.getInstance().getStudentData().getStudent().getStage();
        ApiCreator.getInstance().getResourceService().getSubject(subjectCode).compose(RxScheduler.<UnionAppResponse<List<SubjectBean>>>compose()).subscribe(observer);
    }

    @Override
    public void getPaperList(int pageNum, int pageSize, String dirId, int paperType, BaseObserver<UnionAppResponse<BasePageDataBean<SyncTestBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();

        // Request parameters are keyed by the server's field names; the student code is added
        // here, so callers need not pass it.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("dirId", dirId);
        map.put("paperType", paperType);
        map.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService().getPaperList(map).compose(RxScheduler.<UnionAppResponse<BasePageDataBean<SyncTestBean>>>compose()).subscribe(observer);
    }
}
