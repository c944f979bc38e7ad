/*
 * Builds request parameters for the disable-mode calls and adds the current student code from
 * AccountHelper. It then subscribes the given observer to the school service call through
 * RxScheduler.compose().
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.DisableModeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class DisableModeModel extends BaseModel implements DisableModeApi {

    @Override
    public void getDisabelModeList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<DisableModeBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent()
                .getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // pageNum takes the page number the presenter passes, which starts at 1.
        params.put("pageNum", pageIndex);
        params.put("pageSize", pageSize);
        params.put("studentCode", studentCode);
        ApiCreator.getInstance()
                .getSchoolService()
                .getDisabelModeList(params)
                .compose(RxScheduler.<UnionAppResponse<BasePageDataBean<DisableModeBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void editSwitchEnable(String disableModeId, String status, BaseObserver<UnionAppResponse<String>> observer) {
        // The student code is read from getStudentData() directly here, while the list call reads
        // it through getStudent().
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("status", status);
        params.put("studentCode", studentCode);
        // The entry id is a separate argument to the service; only status and student code go in
        // the parameter map.
        ApiCreator.getInstance()
                .getSchoolService()
                .editSwitchEnable(disableModeId, params)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }
}
