/*
 * Implements the bind request. It puts the four values into a map, converts the map to a JSON
 * request body, applies the shared RxScheduler transformer to the platform service call and
 * subscribes the caller's observer.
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

public class JmsqScanDeviceModel extends BaseModel implements JmsqScanDeviceApi {

    @Override
    public void bindJmsqStudent(String identity, String studentCode, String studentName, String imei, Observer<UnionAppResponse<List<BindsBean>>> subscriber) {
        // The map keys become the JSON field names in the request body, so they must match what
        // the server expects.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        map.put("studentName", studentName);
        map.put("identity", identity);
        map.put("imei", imei);
        RequestBody requestBody = RequestBodyHelper.convertMap2RequestBodyJson(map);
        ApiCreator.getInstance().getPlatformService().bindJmsqStudent(requestBody)
                .compose(RxScheduler.compose())
                .subscribe(subscriber);
    }
}
