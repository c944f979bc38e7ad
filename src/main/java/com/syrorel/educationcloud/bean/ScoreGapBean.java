/*
 * Pairs an int subSystem code and a remark string with a list of ScoreChartValueBean entries, each
 * exposed through plain accessors.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class ScoreGapBean {

    /**
     * subSystem : 2
     * remark : 2017-09-01~2018-01-16阶段学生平均分，精度0.01，四舍五入
     * chartValue : [{"unit":"11","subjectAvg":23,"subjectName":"11"},{"unit":"22","subjectAvg":21,"subjectName":"22"},{"unit":"总加","subjectAvg":8,"subjectName":"总加"}]
     */

    private int subSystem;
    private String remark;
    /**
     * Stored by reference, so getChartValue returns the same list the setter received and changes
     * made on either side are shared. It is null until setChartValue runs.
     */
    private List<ScoreChartValueBean> chartValue;

    public int getSubSystem() {
        return subSystem;
    }

    public void setSubSystem(int subSystem) {
        this.subSystem = subSystem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ScoreChartValueBean> getChartValue() {
        return chartValue;
    }

    public void setChartValue(List<ScoreChartValueBean> chartValue) {
        this.chartValue = chartValue;
    }
}
