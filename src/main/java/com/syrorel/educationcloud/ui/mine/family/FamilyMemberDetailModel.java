/*
 * Implements the screen's server calls. Each method builds its request from the arguments, and all
 * but the avatar upload add the current student's code from AccountHelper. It sends the request
 * through ApiCreator's school or platform service, applies RxScheduler.compose() and subscribes
 * the caller's observer, so results arrive only through that observer. Unbind goes to the platform
 * service and the other three go to the school service. changeAdmin is sent as a JSON body, the
 * avatar as an image/png body, and the other two as parameter maps.
 */
package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FamilyMemberDetailModel extends BaseModel implements FamilyMemberDetailApi {

    @Override
    public void changeIdentity(String title, String parentCode, String adminParentCode, BaseObserver<UnionAppResponse<String>> subscriber) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("parentCode", parentCode);
        params.put("studentCode", studentCode);
        params.put("title", title);
        // adminCode is added only when the passed administrator code is the signed-in user's own,
        // so a non-administrator's request carries just parentCode, studentCode and title.
        if (adminParentCode.equals(AccountHelper.getInstance().getUserData().getParentCode())) {
            params.put("adminCode", adminParentCode);
        }
        ApiCreator.getInstance().getSchoolService().changeIdentity(params).compose(RxScheduler.compose()).subscribe(subscriber);
    }

    @Override
    public void uploadParentAvatar(String parentCode, File file, BaseObserver<UnionAppResponse<String>> subscriber) {
        // The file's bytes become the body with the image/png media type; parentCode is passed to
        // the service method separately.
        RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);
        ApiCreator.getInstance().getSchoolService()
                .uploadParentAvatar(parentCode,photo).compose(RxScheduler.compose()).subscribe(subscriber);
    }

    @Override
    public void unbind(String parentCode, BaseObserver<UnionAppResponse<String>> subscriber) {
        // The student comes from the signed-in account, not from an argument, so the member is
        // unbound from whichever student AccountHelper currently holds.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("parentCode", parentCode);
        params.put("studentCode", studentCode);
        ApiCreator.getInstance().getPlatformService()
                .unbind(params).compose(RxScheduler.compose()).subscribe(subscriber);
    }

    @Override
    public void changeAdmin(String nowAdminCode, String newAdminCode, BaseObserver<UnionAppResponse<String>> subscriber) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("nowAdminCode", nowAdminCode);
        params.put("studentCode", studentCode);
        params.put("newAdminCode", newAdminCode);
        // Unlike changeIdentity and unbind, these params are converted to a JSON request body
        // before sending.
        RequestBody requestBody = RequestBodyHelper.convertMap2RequestBodyJson(params);
        ApiCreator.getInstance().getSchoolService()
                .changeAdmin(requestBody).compose(RxScheduler.compose()).subscribe(subscriber);
    }
}
