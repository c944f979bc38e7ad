/*
 * Performs the volume detail requests through the shared school service. Each method puts the
 * request fields into a string map, applies the common RxScheduler transformer and subscribes the
 * caller's observer. The results therefore reach the presenter's callbacks, and the model keeps no
 * state of its own.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.WeakHashMap;

public class VolumeDetailModel extends BaseModel implements VolumeDetailApi {

    @Override
    public void getVolumeDetailList(String volumeId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<WrongQuestionListBean>>> baseObserver) {
        WeakHashMap<String, String> map = new WeakHashMap<String, String>();
        // The page number and page size go out as decimal strings, with the volume id passed
        // separately.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        ApiCreator.getInstance().getSchoolService()
                .getVolumeDetailList(volumeId, map)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void removeWrongQuestion(String volumeid, String collectionids, BaseObserver<UnionAppResponse<String>> baseObserver) {
        WeakHashMap<String, String> map = new WeakHashMap<String, String>();
        map.put("volumeId", volumeid);
        // The ids are sent exactly as received, so an empty string would be sent as is. The
        // presenter avoids that by checking the length first.
        map.put("collectionIds", collectionids);
        ApiCreator.getInstance().getSchoolService()
                .removeWrongQuestion(map)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void updateVolume(String volumeId, String volumeName, BaseObserver<UnionAppResponse<String>> baseObserver) {
        WeakHashMap<String, String> map = new WeakHashMap<String, String>();
        map.put("volumeName", volumeName);
        // The current student's code is read from AccountHelper at call time and sent with the new
        // name, while the volume id is passed separately.
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService()
                .updateVolume(volumeId, map)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
