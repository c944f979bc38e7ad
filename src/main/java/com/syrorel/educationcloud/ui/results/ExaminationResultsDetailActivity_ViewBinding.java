/*
 * Binds the views of the exam-result detail screen into fields of ExaminationResultsDetailActivity
 * and wires three text views to its onClick method. The one-argument constructor looks the views
 * up under the activity window's decor view, and the two-argument one looks them up under any
 * given root. Each lookup uses ButterKnife's Utils, which throw an exception naming the field when
 * an id is missing or the view has the wrong type. unbind reverses the work: it nulls every bound
 * field and detaches the three click listeners, and it may run only once per binding.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.syrorel.educationcloud.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ExaminationResultsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value here is how a second unbind call is detected.
     */
    private ExaminationResultsDetailActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View tvClassView;
    private View tvGradeView;
    private View tvEntranceExamsView;

    @UiThread
    public ExaminationResultsDetailActivity_ViewBinding(ExaminationResultsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationResultsDetailActivity_ViewBinding(final ExaminationResultsDetailActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRcvExaminationSubject = Utils.findRequiredViewAsType(source, R.id.rcv_examination_results_subject, "field 'mRcvExaminationSubject'", RecyclerView.class);
        // The description string names both the field and the onClick method, so an error for a
        // missing view says which binding needed it.
        View view = Utils.findRequiredView(source, R.id.tv_class, "field 'mRtvClass' and method 'onClick'");
        target.mRtvClass = Utils.castView(view, R.id.tv_class, "field 'mRtvClass'", TextView.class);
        tvClassView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap calls target.onClick once. All three views share this one handler, which
        // tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'mRtvGrade' and method 'onClick'");
        target.mRtvGrade = Utils.castView(view, R.id.tv_grade, "field 'mRtvGrade'", TextView.class);
        tvGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entrance_exams, "field 'mRtvEntranceExams' and method 'onClick'");
        target.mRtvEntranceExams = Utils.castView(view, R.id.tv_entrance_exams, "field 'mRtvEntranceExams'", TextView.class);
        tvEntranceExamsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Two line-chart views from different libraries are bound: an MPAndroidChart LineChart
        // here and a hellocharts LineChartView next. They match the two chart callbacks in
        // ExaminationResultsDetailView.
        target.mLcExaminationAnalysis = Utils.findRequiredViewAsType(source, R.id.lc_examination_results, "field 'mLcExaminationAnalysis'", LineChart.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_examination_results_analysis, "field 'lineChart'", LineChartView.class);
        target.mRtvRemark = Utils.findRequiredViewAsType(source, R.id.tv_result_teacher_remark, "field 'mRtvRemark'", TextView.class);
        target.mRtvName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'mRtvName'", TextView.class);
        target.mRtvTotal = Utils.findRequiredViewAsType(source, R.id.tv_results_total, "field 'mRtvTotal'", TextView.class);
        target.mRtvFull = Utils.findRequiredViewAsType(source, R.id.tv_results_full, "field 'mRtvFull'", TextView.class);
        target.mRtvAverage = Utils.findRequiredViewAsType(source, R.id.tv_results_average, "field 'mRtvAverage'", TextView.class);
        target.mRtvRank = Utils.findRequiredViewAsType(source, R.id.tv_results_rank, "field 'mRtvRank'", TextView.class);
        target.mLlTotal = Utils.findRequiredViewAsType(source, R.id.ll_results_total, "field 'mLlTotal'", LinearLayout.class);
        target.mLlAverage = Utils.findRequiredViewAsType(source, R.id.ll_results_average, "field 'mLlAverage'", LinearLayout.class);
        target.mRtvComment = Utils.findRequiredViewAsType(source, R.id.tv_result_remark, "field 'mRtvComment'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExaminationResultsDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mRcvExaminationSubject = null;
        target.mRtvClass = null;
        target.mRtvGrade = null;
        target.mRtvEntranceExams = null;
        target.mLcExaminationAnalysis = null;
        target.lineChart = null;
        target.mRtvRemark = null;
        target.mRtvName = null;
        target.mRtvTotal = null;
        target.mRtvFull = null;
        target.mRtvAverage = null;
        target.mRtvRank = null;
        target.mLlTotal = null;
        target.mLlAverage = null;
        target.mRtvComment = null;

        // The listeners are removed as well as the field references, because the anonymous
        // listeners hold the activity as target and would otherwise keep it reachable from the
        // views.
        tvClassView.setOnClickListener(null);
        tvClassView = null;
        tvGradeView.setOnClickListener(null);
        tvGradeView = null;
        tvEntranceExamsView.setOnClickListener(null);
        tvEntranceExamsView = null;
    }
}
