/*
 * Implements the listening-mine requests. Each method builds a parameter map, calls the matching
 * school-service endpoint from ApiCreator, applies RxScheduler.compose() and subscribes the
 * caller's observer. Every call except getAudioUrl adds the logged-in student's code from
 * AccountHelper, so a student must be signed in before any of them runs. Nothing is returned;
 * results and errors reach only the observer.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

public class ListeningMineModel extends BaseModel implements ListeningMineApi {

    @Override
    public void getMineCategoryList(Observer<BaseResponse<List<ListenCategoryBean>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The account chain is read at call time, so each request carries the student signed in at
        // that moment.
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService().getMineCategoryList(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void delAudioResource(String type, String idList, Observer<BaseResponse<Boolean>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // An empty string leaves the key out entirely, so clearAll's two empty strings send only
        // the student code; both arguments must be non-null because isEmpty is called on them.
        if(!type.isEmpty()) {
            params.put("type", type);
        }
        // idList goes out as one string under key id; the presenter pairs type "1" with a single
        // audio id and type "2" with a category id rendered as text.
        if(!idList.isEmpty()) {
            params.put("id", idList);
        }

        ApiCreator.getInstance().getSchoolService().delAudioResource(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getMyAudioList(int categoryId, Observer<BaseResponse<List<ListenSubBean>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // The id is boxed into the map as an Integer under categoryPid, not under categoryId as in
        // queryMyDetailPage.
        params.put("categoryPid", categoryId);
        ApiCreator.getInstance().getSchoolService().queryMyAudioList(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void queryVagueMyAudioList(int pageSize, int pageNum, String categoryId, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // Here categoryId carries the search text, sent under key name; this signature puts
        // pageSize before pageNum.
        params.put("name", categoryId);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        ApiCreator.getInstance().getSchoolService().queryVagueMyAudioList(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void queryMyDetailPage(int pageNum, int pageSize, String categoryId, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Here the id is sent under categoryId, and pageNum comes before pageSize, the reverse of
        // queryVagueMyAudioList.
        params.put("categoryId", categoryId);//目录ID
        params.put("pageNum", pageNum);//当前页
        params.put("pageSize", pageSize);//页码大小
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService().queryMyDetailPage(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getAudioUrl(String id, Observer<BaseResponse<String>> observer) {
        // The id goes to the service directly, with no parameter map and no student code.
        ApiCreator.getInstance().getSchoolService().getAudioUrl(id).compose(RxScheduler.compose()).subscribe(observer);
    }
}
