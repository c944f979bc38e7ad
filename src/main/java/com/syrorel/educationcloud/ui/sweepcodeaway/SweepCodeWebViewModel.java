/*
 * Implements the web view screen's three server calls. Each one reads the current student's code
 * from AccountHelper when it is called, passes it with the given ids to the school service,
 * applies RxScheduler.compose() and subscribes the caller's observer, which receives the result.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class SweepCodeWebViewModel extends BaseModel implements SweepCodeWebViewApi {
    /**
     * 删除黑板报
     *
     * @param ids          黑板报集合
     * @param baseObserver 数据
     */
    @Override
    public void delBlackboardList(String ids, BaseObserver<UnionAppResponse<String>> baseObserver) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // ids is passed through as a single string, exactly as the caller built it.
        ApiCreator.getInstance().getSchoolService().delBlackboardList(studentCode,ids)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * 确定新名字
     *
     * @param id           id
     * @param lableName    名字
     * @param baseObserver 数据
     */
    @Override
    public void editBlackboardLabel(String id, String lableName, BaseObserver<UnionAppResponse<BlackboardListBean>> baseObserver) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        // The new name goes in the request map under the key "lableName", while studentCode and id
        // are separate arguments.
        map.put("lableName",lableName);
        ApiCreator.getInstance().getSchoolService().editBlackboardLabel(studentCode,id,map)
                .compose(RxScheduler.compose()).subscribe(baseObserver);
    }

    /**
     * 获取名字
     *
     * @param id           id
     * @param baseObserver 数据
     */
    @Override
    public void getBlackboardLabel(String id, BaseObserver<UnionAppResponse<BlackboardListBean>> baseObserver) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // The response carries a BlackboardListBean, which the caller's observer receives to read
        // the current name.
        ApiCreator.getInstance().getSchoolService().getBlackboardLabel(studentCode,id)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
