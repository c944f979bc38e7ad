/*
 * Builds and sends the review requests for the current student. Each method reads the student code
 * from the account helper and calls the platform service. It then applies the shared scheduler
 * transform and subscribes the presenter's observer. The decision and delete calls send their
 * fields as a string map.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.IdentityReviewBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class IdentityReviewModel extends BaseModel implements IdentityReviewApi {

    @Override
    public void getIdentityReviewList(BaseObserver<UnionAppResponse<List<IdentityReviewBean>>> observer) {
        // studentCode String 学生code
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getPlatformService()
                .getIdentityReviewList(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void auditIdentity(String parentCode, String audit, BaseObserver<UnionAppResponse<String>> observer) {
        // studentCode String 学生code
        // auditParentCode String 家长code
        // audit String 是否通过(1同意,2拒绝)
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        // The keys are the request field names, and audit is "1" to approve or "2" to refuse.
        map.put("studentCode", studentCode);
        map.put("auditParentCode", parentCode);
        map.put("audit", audit);
        ApiCreator.getInstance().getPlatformService()
                .auditIdentity(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void delIdentity(String parentCode, BaseObserver<UnionAppResponse<String>> observer) {
        // studentCode String 学生code
        // auditParentCode String 家长code
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        // Uses the same keys as the audit request, minus audit.
        map.put("studentCode", studentCode);
        map.put("auditParentCode", parentCode);
        ApiCreator.getInstance().getPlatformService()
                .delIdentity(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
