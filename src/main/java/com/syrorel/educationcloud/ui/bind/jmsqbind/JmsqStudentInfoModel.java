/*
 * Builds a JSON body for binding a student and posts it through the platform service. The server
 * reply goes straight to the caller's observer, so the presenter in this package decides what each
 * result means.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class JmsqStudentInfoModel extends BaseModel implements JmsqStudentInfoApi {
    @Override
    public void bindJmsqStudent(String stuCode, String studentId, String name, Observer<UnionAppResponse<List<BindsBean>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The second argument is sent under studentCode and the first under identity, which
        // matches the presenter because it passes identity first.
        params.put("studentCode", studentId);
        params.put("studentName", name);
        params.put("identity", stuCode);

        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(params);

        ApiCreator.getInstance().getPlatformService().bindJmsqStudent(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
