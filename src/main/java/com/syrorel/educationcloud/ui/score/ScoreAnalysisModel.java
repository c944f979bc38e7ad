/*
 * Implements both analysis requests. Each one builds a parameter map from the logged-in student's
 * code plus the caller's subject and exam values, calls the school service, applies the shared
 * RxScheduler transform and subscribes the caller's observer. Both read the student from
 * AccountHelper, so student data must be loaded before either is called.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ScoreGapBean;
import com.syrorel.educationcloud.bean.ScoreTrendBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class ScoreAnalysisModel extends BaseModel implements ScoreAnalysisApi {
    @Override
    public void getTrendAnalysis(String subjectId, String examDate, int page, int pageSize, BaseObserver<UnionAppResponse<List<ScoreTrendBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
        hashMap.put("studentCode", studentCode);
        hashMap.put("subjectId", subjectId);
        hashMap.put("examDate", examDate);
        // The page number is sent under the key "pageNum", not "page".
        hashMap.put("pageNum", page);
        hashMap.put("pageSize", pageSize);
        // The response reaches the observer only after the shared scheduler transform has been
        // applied.
        ApiCreator.getInstance().getSchoolService().getTrendAnalysis(hashMap)
                .compose(RxScheduler.<UnionAppResponse<List<ScoreTrendBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void getGapAnalysis(String subjectId, String examId, BaseObserver<UnionAppResponse<ScoreGapBean>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
        hashMap.put("studentCode", studentCode);
        hashMap.put("subjectId", subjectId);
        // Unlike the trend request, the gap request is keyed by exam id rather than exam date and
        // has no paging.
        hashMap.put("examId", examId);
        ApiCreator.getInstance().getSchoolService().getGapAnalysis(hashMap)
                .compose(RxScheduler.<UnionAppResponse<ScoreGapBean>>compose())
                .subscribe(observer);
    }
}
