/*
 * Sends the member detail requests to the school service. Each request goes through
 * RxScheduler.compose() and delivers to the caller's observer. Delete and add both take the
 * signed-in student's code from AccountHelper, but along different paths: delete reads
 * getStudentData().getStudentCode(), while add reads
 * getStudentData().getStudent().getStudentCode(). Adding posts a multipart form in which
 * invitefriendList holds a JSON array with one MemberAddBean, and studentCode repeats the
 * student's code.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.MemberAddBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class MemberDetailModel extends BaseModel implements MemberDetailApi {


    @Override
    public void getMemberDetail(String code,int type, BaseObserver<UnionAppResponse<StudentBean>> studentBeanObserver) {
        ApiCreator.getInstance().getSchoolService().getChatMemberDetail(code,type)
                .compose(RxScheduler.compose())
                .subscribe(studentBeanObserver);
    }

    @Override
    public void deleteMember(String code, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();

        // The server receives the current student's code first, then the code of the member to
        // remove.
        ApiCreator.getInstance().getSchoolService()
                .deleteMember(studentCode, code)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addMember(String code,int type, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // Wrapped in a one-element list because the form field carries a list. For example,
        // student "S1" adding "M9" of type 1 sends a one-entry JSON array built from
        // MemberAddBean("S1", "M9", 1).
        List<MemberAddBean> list = new ArrayList<>();
        list.add(new MemberAddBean(studentCode, code, type));
        // FORM makes the body multipart/form-data, so each addFormDataPart becomes a named form
        // field.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("invitefriendList", JSON.toJSONString(list));
        builder.addFormDataPart("studentCode", studentCode);
        MultipartBody multipartBody = builder.build();
        ApiCreator.getInstance().getSchoolService()
                .addMemberList(multipartBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
