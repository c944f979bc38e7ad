/*
 * Loads the current week's records for the student once and turns them into chart entries for the
 * view's score chart or rank chart. The data field also serves as a loaded flag. While it is null,
 * either init method starts a request, and the success callback stores the list and re-runs the
 * same init method. Once a load has succeeded, no further request is made.
 */
package com.syrorel.educationcloud.ui.performance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.PersonWeekBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.List;

public class PerformancePersonWeekPresenter extends BasePresenter<PerformancePersonWeekModel, PerformancePersonWeekView> {
    /**
     * This stays null until the first successful response, and becomes an empty list if that
     * response carried no data.
     */
    private List<PersonWeekBean> data;
    private final int RANK = 1;
    private final int SCORE = 2;

    PerformancePersonWeekPresenter(Context context) {
        super(context);
    }

    @Override
    public PerformancePersonWeekModel bindModel() {
        return new PerformancePersonWeekModel();
    }

    private void getPersonWeekList(int type) {
        // getDayWeek gives the week's start date and end date as the first two array elements.
        String[] dayWeek = DateUtil.getDayWeek();
        String startDate = dayWeek[0];
        String endDate = dayWeek[1];
        //获取数据
        mModel.getPersonWeekReport(startDate, endDate,
                new BaseObserver<UnionAppResponse<List<PersonWeekBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<List<PersonWeekBean>> response) {
                        data = response.getData() != null ? response.getData() : new ArrayList<>();
                        // type records which chart started the load, so that same chart is drawn
                        // once the data arrives.
                        if (type == RANK) {
                            initRankChart();
                        } else if (type == SCORE) {
                            initScoreChart();
                        }
                    }
                });
    }

    public void initScoreChart() {
        if (data != null) {
            List<Entry> dataSet = new ArrayList<>();
            // Both bounds start at 0, so max is never below 0 and min never above 0; scores of 80
            // and 95 give max 95 and min 0.
            int maxResult = 0;
            int minResult = 0;
            for (PersonWeekBean week : data) {
                //隐藏明天和后面的数据
                if (!DateUtil.after(week.getAssesDate(), DateUtil.getCurrDay(), "yyyy-MM-dd")) {
                    if (week.getTotalScore() > maxResult) {
                        maxResult = week.getTotalScore();
                    }
                    if (week.getTotalScore() < minResult) {
                        minResult = week.getTotalScore();
                    }
                    // x is the record's index in the whole list, not in dataSet, so skipped
                    // records do not shift the ones after them.
                    dataSet.add(new Entry(data.indexOf(week), week.getTotalScore()));
                }
            }
            mView.showScoreChart(dataSet, maxResult, minResult);
        } else {
            getPersonWeekList(SCORE);
        }
    }

    public void initRankChart() {
        if (data != null) {
            List<Entry> dataSet = new ArrayList<>();
            // Starting at 1 keeps the maximum positive even when no record has a rank.
            int maxResult = 1;
            for (PersonWeekBean week : data) {
                // Days without a rank are left out of the line.
                if (week.getRank() != null) {
                    if (maxResult < week.getRank()) {
                        maxResult = week.getRank();
                    }
                    // Rank is stored zero-based: rank 3 becomes y = 2, and the view's formatters
                    // turn it back into 3.
                    dataSet.add(new Entry(data.indexOf(week), week.getRank() - 1));
                }
            }
            mView.showRankChart(dataSet, maxResult);
        } else {
            getPersonWeekList(RANK);
        }
    }
}
