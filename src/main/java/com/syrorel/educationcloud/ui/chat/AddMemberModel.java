/*
 * Sends the three member-list requests through the school service, each tagged with the current
 * student's code, read from AccountHelper at call time. Query parameters travel in a map, while
 * friend requests go as a multipart form carrying the student code and a JSON array built from the
 * chosen members. Every request passes through RxScheduler.compose() and is then subscribed to the
 * caller's observer, which receives the response.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.MemberAddBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

public class AddMemberModel extends BaseModel implements AddMemberApi {

    @Override
    public void getClassMemberList(BaseObserver<UnionAppResponse<List<ChatMemberBean>>> observer) {
        // 获取当前学生信息
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService()
                .getClassMemberList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void searchClassMemberList(String person, BaseObserver<UnionAppResponse<List<ChatMemberBean>>> observer) {
        // 获取当前学生信息
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        // The search text is sent as studentName alongside the caller's own code.
        params.put("studentName", person);
        ApiCreator.getInstance().getSchoolService()
                .searchClassMemberList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addMember(List<ChatMemberBean> memberList, BaseObserver<UnionAppResponse<String>> observer) {
        // 获取当前学生信息
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();

        List<MemberAddBean> list = new ArrayList<>();
        // Each member becomes one entry pairing the caller's code with that member's code and
        // type; an empty list still sends a request with an empty array.
        for (ChatMemberBean memberBean : memberList) {
            list.add(new MemberAddBean(studentCode, memberBean.getCode(), memberBean.getType()));
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fastjson turns the entry list into a JSON array string for the invitefriendList form
        // field.
        builder.addFormDataPart("invitefriendList", JSON.toJSONString(list));
        builder.addFormDataPart("studentCode", studentCode);
        MultipartBody mBody = builder.build();
        ApiCreator.getInstance().getSchoolService()
                .addMemberList(mBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
