/*
 * Requests today's day report for the student stored in the account helper and subscribes the
 * caller's observer after applying RxScheduler.compose.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PersonDayBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class PerformancePersonDayModel extends BaseModel implements PerformancePersonDayApi {

    @Override
    public void getPersonDayReport(BaseObserver<UnionAppResponse<List<PersonDayBean>>> observable) {
        // Uses the student code rather than the class code, so the report covers one student; the
        // unchecked chain needs student data already loaded.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        String currDay = DateUtil.getCurrDay();
        ApiCreator.getInstance().getSchoolService().getPersonDayReport(studentCode, currDay)
                .compose(RxScheduler.<UnionAppResponse<List<PersonDayBean>>>compose())
                .subscribe(observable);
    }
}
