package com.syrorel.eduction.homework.center;

import android.content.Context;

import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Homework centre presenter with the per-day subject filter of the subject row
 * (HomeworkSubjectProvider): picking a subject under a date shows only that day's homework of that
 * subject; "全部" shows the whole day.
 */
public class HomeworkCenterPresenter extends HomeWorkCenterPresenter {

    /**
     * Every day as last handed in, unfiltered.
     */
    private List<JobListBean> mAllJobs = new ArrayList<>();
    /**
     * Index of the subject last picked in the subject row.
     */
    private int mSubjectPosition;

    HomeworkCenterPresenter(Context context) {
        super(context);
    }

    @Override
    public void dealHomeworkData(List<JobListBean> jobList) {
        mAllJobs = jobList;
        super.dealHomeworkData(jobList);
    }

    @Override
    public void dealincompleteList(List<JobListBean> jobList) {
        mAllJobs = jobList;
        super.dealincompleteList(jobList);
    }

    /**
     * Shows the homework published on date whose subject is the picked one; the other days stay
     * as they are.
     */
    public void filterTask(String date, SubjectBean subjectBean) {
        if (mView == null || mAllJobs == null) return;
        String subjectName = subjectBean != null ? subjectBean.getSubjectName() : null;
        boolean all = subjectName == null || "全部".equals(subjectName);
        List<JobListBean> shown = new ArrayList<>();
        for (JobListBean day : mAllJobs) {
            if (all || date == null || !date.equals(day.getPublishDate()) || day.getSchoolCardJobDetailVOS() == null) {
                shown.add(day);
                continue;
            }
            List<JobListDetailBean> details = new ArrayList<>();
            for (JobListDetailBean detail : day.getSchoolCardJobDetailVOS()) {
                if (subjectName.equals(detail.getSubjectName())) {
                    details.add(detail);
                }
            }
            JobListBean filtered = new JobListBean();
            filtered.setPublishDate(day.getPublishDate());
            filtered.setSchoolCardJobDetailVOS(details);
            shown.add(filtered);
        }
        mView.showHomeworkList(shown);
    }

    /**
     * Remembers the picked subject's index in the subject row.
     */
    public void scrollToPosition(int position) {
        mSubjectPosition = position;
    }
}
