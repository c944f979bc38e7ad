/*
 * Data source for the blackboard list screen. It loads the subject list up to a date, loads a page
 * of blackboard items with optional subject and label filters, and deletes an item. Each call uses
 * the current student's code, sends a map of query values through the school service, applies
 * RxScheduler.compose() and subscribes the caller's observer.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class SweepCodeModel extends BaseModel implements SweepCodeApi {


    @Override
    public void getSweepCodeSubject(String start_time, BaseObserver<UnionAppResponse<List<SweepCodeSubjectBean>>> observer) {
        String student_code = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The start_time argument is sent under the key "endDate".
        params.put("endDate", start_time);
        ApiCreator.getInstance().getSchoolService().
                getSweepCodeSubject(student_code,params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getBlackboardList(String start_time, String labelName, String subject_id, int pageNum, int pageSize,
                                  BaseObserver<UnionAppResponse<BasePageDataBean<BlackboardBean>>> observer) {

        String student_code = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("endDate", start_time);
        // pageNum and pageSize are boxed to Integer when they go into the map.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // A null subject becomes "", so "subjectId" is always sent.
        if (subject_id==null) {
            params.put("subjectId", "");
        }else {
            params.put("subjectId", subject_id);
        }
        // Only an exactly empty label leaves out "labelName". A null label still gets into the map
        // as a null value, since "".equals(null) is false.
        if (!"".equals(labelName)) {
            params.put("labelName", labelName);
        }
        ApiCreator.getInstance().getSchoolService().
                getBlackboardList(student_code,params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void delBlackboardList(String blackboardId, BaseObserver<UnionAppResponse<String>> observer) {

        // Same delete request as SweepCodeDetailModel.delBlackboardList: the student code and item
        // id, with the response going to the caller's observer.
        String student_code = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().
                delBlackboardList( student_code,blackboardId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
