/*
 * Builds the parameters for the add-to-volume requests and sends them through ApiCreator's school
 * service, applying RxScheduler.compose() before subscribing the caller's observer. Both requests
 * include the current student's code from AccountHelper, so they depend on student data being
 * loaded.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import io.reactivex.Observer;

import java.util.WeakHashMap;

public class ContinueAddModel extends BaseModel implements ContinueAddApi {

    @Override
    public void getNotAddList(String volumeId, Observer<BaseResponse<BasePageDataBean<WrongQuestionListBean>>> observer) {
        WeakHashMap<String, String> map = new WeakHashMap<>();

        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        map.put("volumeId", volumeId);

        ApiCreator.getInstance().getSchoolService().getNotAddList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);

    }

    @Override
    public void joinToVolume(String volumeId, String ids, String subjectId, String exceptIds, Observer<BaseResponse> observer) {

        WeakHashMap<String, String> map = new WeakHashMap<>();

        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // ids and exceptIds are always both sent; the activity leaves one of them empty, depending
        // on select-all mode.
        map.put("collectionIds", ids);
        map.put("volumeId", volumeId);
        map.put("subjectId", subjectId);
        map.put("exceptIds", exceptIds);

        ApiCreator.getInstance().getSchoolService().joinToVolume(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
