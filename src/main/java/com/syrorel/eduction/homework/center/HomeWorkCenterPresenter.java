/*
 * Holds the homework list shown by the fragment and sends it back through HomeworkCenterView after
 * every change. The fragment passes server lists into dealincompleteList, dealHomeworkData or
 * dealAppendHomeworkData, which store or extend the shared jobBeans list and then call the view.
 * changeHomeworkData edits that stored list in place, so one of the first two must have run before
 * it or before an append. initRange works out the calendar's selectable dates, and
 * checkMonthChange then shows or hides the month arrows against the upper bound that initRange
 * stored.
 */
package com.syrorel.eduction.homework.center;

import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.bean.SubjectBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HomeWorkCenterPresenter extends BasePresenter<BaseModel, HomeworkCenterView> {

    HomeWorkCenterPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        // The presenter calls nothing on this model; every list reaches it as an argument from the
        // fragment.
        return new BaseModel();
    }

    /**
     * Last list received, kept by reference and null until a deal method runs; the append and
     * change paths both dereference it.
     */
    private List<JobListBean> jobBeans;

    /**
     * 处理未完成列表
     *
     * @param jobList 作业数据列表
     */
    public void dealincompleteList(List<JobListBean> jobList){
        // Stores the caller's list object itself, so later appends and status edits change that
        // same list.
        jobBeans = jobList;
        mView.showincompleteList(jobBeans);
    }

    /**
     * 处理作业数据
     *
     * @param jobList 作业数据列表
     */
    public void dealHomeworkData(List<JobListBean> jobList) {
        jobBeans = jobList;
        mView.showHomeworkList(jobBeans);
    }

    /**
     * 处理追加作业数据
     *
     * @param jobList 作业数据列表
     */
    public void dealAppendHomeworkData(List<JobListBean> jobList) {
        // Adds the new page to the stored list and sends the whole accumulated list, so the view
        // redraws every page loaded so far.
        jobBeans.addAll(jobList);
        mView.showHomeworkList(jobBeans);
    }

    /**
     * 修改作业状态
     *
     * @param subjectName 作业详情的 id
     * @param type        新的作业状态
     * @param status      当前选择的列表类型
     */
    public void changeHomeworkData(String subjectName, int type, int status) {
        // Builds a new list of wrapper beans but reuses each date's detail list, so status edits
        // also land in jobBeans; for example, type 3 on a matching id sets that detail's status to
        // "3".
        List<JobListBean> jobList = new ArrayList<>();
        for (int i = 0; i < jobBeans.size(); i++) {
            JobListBean listBean = new JobListBean();
            // 对详情进行处理
            for (int j = 0; j < jobBeans.get(i).getSchoolCardJobDetailVOS().size(); j++) {
                if (jobBeans.get(i).getSchoolCardJobDetailVOS().get(j).getId().equals(subjectName)) {
                    // With status 1 (the fragment's pending tab) and new state 1, the detail is
                    // removed instead of relabelled, so a finished item leaves the pending view.
                    if (type == 1) {
                        if (status == 1) {
                            jobBeans.get(i).getSchoolCardJobDetailVOS().remove(j);
                        } else {
                            jobBeans.get(i).getSchoolCardJobDetailVOS().get(j).setStatus(type + "");
                        }
                    } else {
                        jobBeans.get(i).getSchoolCardJobDetailVOS().get(j).setStatus(type + "");
                    }
                }
            }
            // A date whose details are now empty is left out of the shown list, but it stays in
            // jobBeans with an empty detail list.
            if (CheckUtil.isNotEmpty(jobBeans.get(i).getSchoolCardJobDetailVOS())) {
                listBean.setPublishDate(jobBeans.get(i).getPublishDate());
                listBean.setSchoolCardJobDetailVOS(jobBeans.get(i).getSchoolCardJobDetailVOS());
                jobList.add(listBean);
            }
        }

        // Goes through showHomeworkList even on the pending tab, which keeps the adapter's
        // load-more flag as it was.
        mView.showHomeworkList(jobList);
    }

    // 配置当前月份范围
    private int minYear = 2018;
    private int minYearMonth = 1;
    private int minYearDay = 1;

    /**
     * Filled only by initRange; until then they are zero, so checkMonthChange would compare
     * against year 0.
     */
    private int maxYear;
    private int maxYearMonth;
    private int maxYearDay;

    /**
     * Takes today as the upper bound and hands both bounds to the view, which forwards them to the
     * calendar widget.
     */
    public void initRange() {
        maxYear = DateUtil.getYear();
        maxYearMonth = DateUtil.getMonth();
        maxYearDay = DateUtil.getDay();
        mView.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
    }

    /**
     * 生成科目的扩展对象
     *
     * @param jobDetailList 作业详情列表
     * @param selectSubject 选择的科目
     * @return 处理后的科目数据
     */
    private List<SubjectBean> getSubject(List<JobListDetailBean> jobDetailList, String selectSubject) {
        // Removes duplicate subject names with a HashSet, so their order follows the set's
        // iteration order and not the input order. It then inserts 全部 at index 0, selected when
        // selectSubject is null or equals 全部. For example, input subjects A, A, B with "B"
        // selected give 全部 unselected, then A and B in set order with only B selected.
        List<SubjectBean> subjectBeans;
        // 先让数据去重
        HashSet<String> subject = new HashSet<>();
        for (JobListDetailBean detailBean : jobDetailList) {
            subject.add(detailBean.getSubjectName());
        }
        // 再添加状态
        subjectBeans = new ArrayList<>();
        for (String str : subject) {
            subjectBeans.add(new SubjectBean(str, str.equals(selectSubject)));
        }
        subjectBeans.add(0, new SubjectBean("全部", selectSubject == null || "全部".equals(selectSubject)));
        return subjectBeans;
    }

    /**
     * 检测日历滑动事件
     *
     * @param year  年份
     * @param month 月份
     */
    public void checkMonthChange(int year, int month) {
        // The upper bound is tested first. In the first or last month only one arrow is hidden,
        // and in any other month both arrows show.
        if (year == maxYear && month == maxYearMonth) {
            mView.setNextMonthVisibility(View.INVISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
            return;
        } else if (year == minYear && month == minYearMonth) {
            mView.setPreMonthVisibility(View.INVISIBLE);
            mView.setNextMonthVisibility(View.VISIBLE);
            return;
        }
        mView.setNextMonthVisibility(View.VISIBLE);
        mView.setPreMonthVisibility(View.VISIBLE);
    }
}
