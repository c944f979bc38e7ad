/*
 * Loads this week's lessons for the bound student and prepares them for the grid.
 * getClassScheduleData requests the week range and groups the returned lessons by period string.
 * While grouping, compareMaxSeq raises the row count when it meets a higher period. The result
 * goes to ScheduleView.showClassSchedule.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 日课表
 */
public class SchedulePresenter extends BasePresenter<ScheduleModel, ScheduleView> {
    /**
     * Row count passed to the view. It starts at 12 and only ever grows, so a week with a period
     * 14 keeps later loads at 14 or more rows.
     */
    private int maxSeq = 12;   //需要显示的几行

    SchedulePresenter(Context context) {
        super(context);
    }

    @Override
    public ScheduleModel bindModel() {
        return new ScheduleModel();
    }

    /**
     * Values that are not numbers are ignored, and those lessons still stay in the map under their
     * original key.
     */
    public void compareMaxSeq(String seq) {
        try {
            int num = Integer.valueOf(seq);
            if (num > maxSeq) {
                maxSeq = num;
            }
        } catch (Exception e) {

        }
    }

    public void getClassScheduleData() {

        // Without a bound student no request is sent, and the view is left unchanged.
        BindsBean stuBind = AccountHelper.getInstance().getStudentData();
        if (stuBind != null) {
            StudentBean student = stuBind.getStudent();
            String[] weekday = DateUtil.getDayWeek("yyyyMMdd");
            mModel.getClassScheduleDataNew(student.getStudentCode(), weekday[0], weekday[1], new BaseObserver<UnionAppResponse<List<ScheduleBean>>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<List<ScheduleBean>> response) {
                    if (mView != null) {
                        if (CheckUtil.isNotEmpty(response.getData())) { //若有值
                            HashMap<String, List<ScheduleBean>> hashMap = new HashMap<>();
                            for (ScheduleBean classSchedule : response.getData()) {
                                // Lessons with the same seq share one list, which becomes one grid
                                // row that holds every weekday's lesson for that period.
                                List<ScheduleBean> classScheduleList = hashMap.get(classSchedule.getSeq());  //先从哈希表找seq相同的数据(一个格子内的所有数据)
                                if (classScheduleList == null) {
                                    classScheduleList = new ArrayList<>();
                                }
                                classScheduleList.add(classSchedule);
                                compareMaxSeq(classSchedule.getSeq());
                                hashMap.put(classSchedule.getSeq(), classScheduleList);
                            }
                            mView.showClassSchedule(maxSeq, hashMap);
                        } else {
                            // An empty or missing result is sent as 0 rows, which the adapter
                            // turns into an empty grid without reading the null map.
                            mView.showClassSchedule(0, null);
                        }
                    }
                }
            });
        }
    }
}
