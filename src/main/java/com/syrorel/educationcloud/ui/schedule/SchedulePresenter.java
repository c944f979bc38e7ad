/*
 * Loads the schedule for the stored student and groups the entries by seq for the view.
 * getClassScheduleData reads the student from AccountHelper and requests the range given by
 * DateUtil.getDayWeek. In the callback it buckets each entry by seq, raises maxSeq, and passes
 * both to showClassSchedule. The map and maxSeq live on the presenter and nothing here clears
 * them, so a later call adds to the earlier entries.
 */
package com.syrorel.educationcloud.ui.schedule;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchedulePresenter extends BasePresenter<ScheduleModel, ScheduleView> {
    /**
     * Keys are seq strings. Each list holds the entries with that seq in response order.
     */
    HashMap<String, List<ScheduleBean>> mScheduleBeanListMap = new HashMap<>();
    /**
     * Starts at 12 and only ever grows, so the view always receives at least 12. For example, seqs
     * "3" and "14" give 14, while "3" and "5" leave 12.
     */
    private int maxSeq=12;

    SchedulePresenter(Context context) {
        super(context);
    }

    @Override
    public ScheduleModel bindModel() {
        return new ScheduleModel();
    }

    public void compareMaxSeq(String seq){
        try {
            // Integer.valueOf throws for null or non-numeric text, and the catch below swallows
            // that.
            int compare = Integer.valueOf(seq);
            if(maxSeq<compare){
                maxSeq=compare;
            }
        }catch (Exception e){
            // non-numeric seq leaves maxSeq unchanged
        }
    }

    public void getClassScheduleData() {
        BindsBean data = AccountHelper.getInstance().getStudentData();
        // No request is made when no student data is stored.
        if (data != null) {
            StudentBean student = data.getStudent();
            // Element 0 is used as the range start and element 1 as the range end, both in
            // yyyyMMdd.
            String[] dayWeek = DateUtil.getDayWeek("yyyyMMdd");
            mModel.getClassScheduleDataNew(student.getStudentCode(),dayWeek[0],dayWeek[1], new BaseObserver<UnionAppResponse<List<ScheduleBean>>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<List<ScheduleBean>> response) {
                    for (ScheduleBean scheduleBean : response.getData()) {
                        // Entries that share a seq end up in one list. For example, two entries
                        // with seq "2" both sit under key "2".
                        List<ScheduleBean> scheduleBeans = mScheduleBeanListMap.get(scheduleBean.getSeq());
                        if (scheduleBeans == null) {
                            scheduleBeans = new ArrayList<>();
                        }
                        scheduleBeans.add(scheduleBean);
                        compareMaxSeq(scheduleBean.getSeq());
                        mScheduleBeanListMap.put(scheduleBean.getSeq(), scheduleBeans);
                    }
                    mView.showClassSchedule(maxSeq,mScheduleBeanListMap);
                }
            });
        }
    }
}
