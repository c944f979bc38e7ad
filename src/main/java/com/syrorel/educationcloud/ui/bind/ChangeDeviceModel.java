/*
 * Implements the change-device calls through ApiCreator's school service, applying RxScheduler's
 * composition and subscribing the caller's observer. The caller's observer handles success and
 * errors, since no results are kept here.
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

public class ChangeDeviceModel extends BaseModel implements ChangeDeviceApi {
    @Override
    public void changeDevice(String studentCode, String imeiStr, Observer<UnionAppResponse<StudentBean>> observer) {
        // The request body is sent as two fields, "studentCode" and "imei".
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("studentCode", studentCode); //学生编号
        map.put("imei", imeiStr);//设备Imei号
        ApiCreator.getInstance().getSchoolService().changeDevice(map).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getMenus(String studentCode, Observer<UnionAppResponse<List<MenuBean>>> observer) {
        // Menus are requested by student code alone.
        ApiCreator.getInstance().getSchoolService().getMenus(studentCode).compose(RxScheduler.compose()).subscribe(observer);
    }
}
