/*
 * Implements the listening API by building a parameter map for each call and sending it through
 * the school service obtained from ApiCreator. Every method except getAudioUrl adds the signed-in
 * student's code, read through AccountHelper at call time, so a student record must be available
 * before these calls. Each request goes through the shared RxScheduler.compose() transformer and
 * is subscribed to the caller's observer, which receives the result or error. Nothing is returned
 * or cached here.
 */
package com.syrorel.educationcloud.ui.listening;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenStageBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

public class ListeningManageModel extends BaseModel implements ListeningManageApi {

    @Override
    public void getStageList(Observer<BaseResponse<List<ListenStageBean>>> observer) {
        // The map's keys are string literals, which stay strongly reachable, so the weak map does
        // not drop entries before the service reads them.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // If any step of this AccountHelper chain returns null, a NullPointerException is thrown
        // here on the caller's thread, before any request is sent.
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService()
                .getStageList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getCategoryList(Observer<BaseResponse<List<ListenCategoryBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService()
                .getCategoryList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void delAudioResource(int type, String id, Observer<BaseResponse<Boolean>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // type tells the server what id refers to: the presenter passes 1 with a single audio id
        // and 2 with a sub-category id.
        map.put("type", type);
        map.put("id", id);
        ApiCreator.getInstance().getSchoolService()
                .delAudioResource(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void queryAudioList(int categoryPid, Observer<BaseResponse<List<ListenSubBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // categoryPid picks the parent category whose list of sub-categories is returned.
        map.put("categoryPid", categoryPid);
        ApiCreator.getInstance().getSchoolService()
                .queryAudioList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void queryVagueAudioList(int pageSize, int pageNum, String name, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // name is the search text. The presenter's paging starts at pageNum 1 and uses a pageSize
        // of 36.
        map.put("name", name);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        ApiCreator.getInstance().getSchoolService()
                .queryVagueAudioList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addAudioResource(int type, String id, Observer<BaseResponse<Boolean>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        map.put("type", type);
        map.put("id", id);
        ApiCreator.getInstance().getSchoolService()
                .addAudioResource(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void queryDetailPage(int pageNum, int pageSize, String categoryId, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Uses the same paging keys as the search call, but scoped to one categoryId instead of a
        // search name.
        map.put("categoryId", categoryId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService()
                .queryDetailPage(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void queryResourceByStageType(String addIds, String delIds, Observer<BaseResponse<Object>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Empty id strings are left out of the map, so the server receives only the lists that
        // have entries. If both are empty, only studentCode is sent.
        if (!addIds.isEmpty()) {
            map.put("addIds", addIds);
        }
        if (!delIds.isEmpty()) {
            map.put("delIds", delIds);
        }
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // The request goes to addOrDelStageType, so additions and removals travel together in one
        // round trip.
        ApiCreator.getInstance().getSchoolService()
                .addOrDelStageType(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getAudioUrl(String id, Observer<BaseResponse<String>> observer) {
        // Only the audio id is sent, passed straight to the service with no map and no student
        // code.
        ApiCreator.getInstance().getSchoolService()
                .getAudioUrl(id)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
