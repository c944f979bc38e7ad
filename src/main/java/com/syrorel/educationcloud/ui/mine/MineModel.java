/*
 * Implements MineApi. Each call builds a request on a service from ApiCreator, applies
 * RxScheduler.compose() and subscribes the caller's observer, which receives the result. Upload
 * and version check read the current student from AccountHelper through unchecked getters, so both
 * require student data to be present.
 */
package com.syrorel.educationcloud.ui.mine;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineModel extends BaseModel implements MineApi {

    @Override
    public void uploadAvatar(File avatar, BaseObserver<UnionAppResponse<String>> observer) {

        String studentId = AccountHelper.getInstance().getStudentData().getStudent().getStudentId();
        // The whole file is sent as the request body and always labelled image/png, whatever its
        // real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), avatar);
        ApiCreator.getInstance().getSchoolService().uploadAvatar(studentId,requestBody).compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void checkSchoolCardVersion(BaseObserver<UnionAppResponse<String>> observer) {
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        ApiCreator.getInstance().getPlatformService().checkSchoolCardVersion(classCode).compose(RxScheduler.compose()).subscribe(observer);
    }
    @Override
    public void getUserInfo(BaseObserver<UnionAppResponse<LoginDataBean>> observer){
        // Takes no parameters and sends no local account data.
        ApiCreator.getInstance().getPlatformService().getUserInfo().compose(RxScheduler.compose()).subscribe(observer);
    }

}
