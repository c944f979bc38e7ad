/*
 * Runs the device-bind requests through the school service from ApiCreator, applying
 * RxScheduler.compose() to each stream before subscribing the caller's observer, so results and
 * errors arrive only through that observer. bindDevice sends studentCode and imei as a two-entry
 * map, while getMenus passes the student code directly.
 */
package com.syrorel.educationcloud.ui.bind;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

public class ScanDeviceModel extends BaseModel implements ScanDeviceApi {
    @Override
    public void bindDevice(String studentCode, String imei, Observer<UnionAppResponse<StudentBean>> observer) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        map.put("imei", imei);
        ApiCreator.getInstance().getSchoolService()
                .bindDevice(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getMenus(String studentCode, Observer<UnionAppResponse<List<MenuBean>>> observer) {
        ApiCreator.getInstance().getSchoolService()
                .getMenus(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
