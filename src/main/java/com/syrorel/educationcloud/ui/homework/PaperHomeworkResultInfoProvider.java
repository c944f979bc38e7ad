/*
 * Draws the result list's header row of view type 1: subject, paper name, question count, start
 * and end times, time used, and a donut chart of the correct rate. The chart is set up again on
 * every bind and then given two slices that add up to 100.
 */
package com.syrorel.educationcloud.ui.homework;

import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;

import java.util.ArrayList;
import java.util.List;

public class PaperHomeworkResultInfoProvider extends BaseItemProvider<OptionItemBean<PaperHomeworkResultBean>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<PaperHomeworkResultBean> data, int position) {
        helper.setText(R.id.tv_work_subject_name,data.value.getSubject());
        helper.setText(R.id.tv_work_name,data.value.getPaperName());
        helper.setText(R.id.tv_work_topic_number, "共" + data.value.getCount() + "道题");
        helper.setText(R.id.tv_work_release_time, data.value.getStartTime() + " 发布");
        helper.setText(R.id.tv_work_end_time, data.value.getEndTime() + " 截止");
        helper.setText(R.id.tv_time, data.value.getUserTime());
        PieChart chart = helper.getView(R.id.pc_correct_rate);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setDrawEntryLabels(false);
        // A hole radius of 80 percent leaves a thin ring, with the center text inside it.
        chart.setHoleRadius(80f);
        Description description = new Description();
        // An empty text keeps the chart's default description label from showing.
        description.setText("");
        chart.setDescription(description);
        chart.setCenterTextSize(12f);
        chart.setCenterTextColor(mContext.getResources().getColor(R.color.color_homework_un_choose));
        // getRightRate is read as a fraction: 0.75 rounds to 75 and shows as 75% in enlarged
        // colored type under the caption.
        chart.setCenterText(Html.fromHtml("正确率<br>" + "<big><font color=" +
                "#FFBF11" + ">" + Math.round(data.value.getRightRate() * 100) + "%</font></big>" +
                "<br>"));
        chart.getLegend().setEnabled(false);
        List<PieEntry> pieEntryList = new ArrayList<>();
        // The same fraction sets the slices, so 0.75 gives 75 right and 25 wrong; these values are
        // not rounded, unlike the center text.
        float rightRate = (float) (data.value.getRightRate() * 100);
        pieEntryList.add(new PieEntry(rightRate, "正确"));
        pieEntryList.add(new PieEntry(100 - rightRate, "错误"));
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        // Values are hidden, and with entry labels and the legend also off, the slice labels never
        // appear on screen; only color tells the slices apart.
        pieDataSet.setDrawValues(false);
        // Colors pair with the entries in order: primary for right, and the un-choose color for
        // wrong.
        pieDataSet.setColors(new int[]{mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.color_homework_un_choose)});
        PieData pieData = new PieData(pieDataSet);
        chart.setData(pieData);
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_paper_homework_result_info;
    }
}
