/*
 * Turns lists of JobListBean (one per publish date) into HomeWorkBean rows, each carrying its
 * details and a list of subject entries, and sends them to the view. jobBeans keeps the raw list
 * between calls. dealHomeworkData replaces it, the append call extends it and changeHomeworkData
 * edits statuses inside it. The presenter also holds the calendar's range from a fixed start up to
 * today, and checkMonthChange hides the month arrow at each edge. initRange must run before
 * checkMonthChange; until then the max fields are 0 and the upper edge never matches.
 */
package com.syrorel.eduction.homework.centernew;

import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.eduction.homework.bean.HomeWorkBean;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.bean.SubjectBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CenterNewPresenter extends BasePresenter<BaseModel, CenterNewView> {
    /**
     * This is the caller's list itself, not a copy, so appends and status edits change that list.
     */
    private List<JobListBean> jobBeans;
    /**
     * The fixed lower bound of the date picker's range.
     */
    private int minYear = 2018;
    private int minYearMonth = 1;
    private int minYearDay = 1;
    /**
     * The range's upper bound, zero until initRange stores today's date.
     */
    private int maxYear;
    private int maxYearMonth;
    private int maxYearDay;

    CenterNewPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }


    public void dealHomeworkData(List<JobListBean> jobListBeans) {
        this.jobBeans = jobListBeans;
        List<HomeWorkBean> mWorkBeans = handlerJobList();
        mView.showHomeworkList(mWorkBeans);
    }

    public void dealAppendHomeworkData(List<JobListBean> jobListBeans) {
        // Needs an earlier dealHomeworkData call, because it appends to the stored list.
        jobBeans.addAll(jobListBeans);
        List<HomeWorkBean> mWorkBeans = handlerJobList();
        mView.showHomeworkList(mWorkBeans);
    }

    /**
     * Every detail with a matching id is updated, on any date; the status is stored as text, so
     * subStatus 2 becomes "2".
     */
    public void changeHomeworkData(String id, int subStatus) {
        List<HomeWorkBean> homeWorkBeans = new ArrayList<>();

        for (int i = 0; i < jobBeans.size(); i++) {
            HomeWorkBean homeWorkBean = new HomeWorkBean();
            homeWorkBean.setPublishDate(jobBeans.get(i).getPublishDate());

            for (int j = 0; j < jobBeans.get(i).getSchoolCardJobDetailVOS().size(); j++) {
                if (jobBeans.get(i).getSchoolCardJobDetailVOS().get(j).getId().equals(id)) {
                    jobBeans.get(i).getSchoolCardJobDetailVOS().get(j).setStatus(subStatus + "");
                }
            }

            // The subject list is rebuilt with nothing chosen.
            List<SubjectBean> mSubject = getSubject(jobBeans.get(i).getSchoolCardJobDetailVOS(), null);
            homeWorkBean.setSubjectList(mSubject);
            homeWorkBean.setDetailList(jobBeans.get(i).getSchoolCardJobDetailVOS());
            homeWorkBeans.add(homeWorkBean);
        }
        mView.showHomeworkList(homeWorkBeans);
    }


    public void initRange() {
        maxYear = DateUtil.getYear();
        maxYearMonth = DateUtil.getMonth();
        maxYearDay = DateUtil.getDay();
        mView.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
    }

    /**
     * Builds one row per JobListBean, in the same order, each sharing that bean's detail list
     * rather than copying it.
     */
    private List<HomeWorkBean> handlerJobList() {
        List<HomeWorkBean> homeWorkBeans = new ArrayList<>();
        for (JobListBean bean : jobBeans) {
            HomeWorkBean homeWorkBean = new HomeWorkBean();
            homeWorkBean.setPublishDate(bean.getPublishDate());
            List<SubjectBean> mSubject = getSubject(bean.getSchoolCardJobDetailVOS(), null);

            homeWorkBean.setSubjectList(mSubject);
            homeWorkBean.setDetailList(bean.getSchoolCardJobDetailVOS());

            homeWorkBeans.add(homeWorkBean);
        }
        return homeWorkBeans;
    }

    /**
     * The HashSet removes duplicate subject names, so the order of entries follows the set, not
     * the details. A fixed leading entry is then put at index 0. With subjects A, B, A and checked
     * null, the result is that leading entry (selected) followed by A and B (unselected) in set
     * order.
     */
    private List<SubjectBean> getSubject(List<JobListDetailBean> detailList, String checked) {
        HashSet<String> subjectHashSet = new HashSet<>();
        for (JobListDetailBean detailBean : detailList) {
            subjectHashSet.add(detailBean.getSubjectName());
        }
        List<SubjectBean> mSubject = new ArrayList<>();
        for (String subject : subjectHashSet) {
            mSubject.add(new SubjectBean(subject, subject.equals(checked)));
        }

        mSubject.add(0, new SubjectBean("全部", checked == null || "全部".equals(checked)));
        return mSubject;
    }

    public void scrollToPosition(int position) {
        mView.scrollToPosition(position);
    }

    /**
     * The upper edge is tested first: in the latest month only the next arrow is hidden, and in
     * the earliest month only the previous arrow is hidden.
     */
    public void checkMonthChange(int year, int month) {
        if (year == maxYear && month == maxYearMonth) {
            mView.setNextMonthVisibility(View.INVISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
        } else if (year == minYear && month == minYearMonth) {
            mView.setPreMonthVisibility(View.INVISIBLE);
            mView.setNextMonthVisibility(View.VISIBLE);
        } else {
            mView.setNextMonthVisibility(View.VISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
        }
    }
}
