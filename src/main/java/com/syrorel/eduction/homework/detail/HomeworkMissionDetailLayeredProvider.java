/*
 * Binds a layered, scored task row (view type 4). Once the job is in the status marked 巡课 or the
 * task is finished, it shows the student's score and correct/total questions with a view-results
 * button. Otherwise it shows the total score and question count with a start button. The job
 * status is read from the first row's base info, so that state applies to every row, whatever each
 * task's own status is.
 */
package com.syrorel.eduction.homework.detail;

import cn.com.velveno.core.utils.CheckUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

public class HomeworkMissionDetailLayeredProvider extends BaseItemProvider<TaskDetailItemBean, BaseViewHolder> {
    private boolean isSchoolCard;

    public HomeworkMissionDetailLayeredProvider(boolean isSchoolCard) {
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_mission_detail_layered;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskDetailItemBean item, int position) {
        helper.setText(R.id.tv_homework_type, item.getJobTaskBean().getTaskName());
        // Concatenation with "" turns the count into text, e.g. 10 becomes "10".
        String questionNumber = item.getJobTaskBean().getTotalQuestionNumber() + "";

        float score = item.getJobTaskBean().getStudentScore();
        float totalScore = item.getJobTaskBean().getTotalScore();
        // The job-wide state is checked before the task's own status, so a -1 job shows results
        // even for unfinished tasks.
        if (mData.get(0).getBaseInfo().jobStatus == -1) {
            //巡课
            if (CheckUtil.isNotEmpty(score)) {
                // Appending to "" formats the float, so a score of 85 shows as "85.0".
                helper.setText(R.id.tv_score, score + "");
            } else {
                helper.setText(R.id.tv_score, "0");
            }
            String correct_question = item.getJobTaskBean().getCorrectQuestionNumber() + "";
            // For example, 8 correct out of 10 questions shows as "8/10".
            helper.setText(R.id.tv_correct_question, correct_question + "/" + questionNumber);
            helper.setText(R.id.tv_total_score, "得分");
            helper.setText(R.id.tv_total_question, "已批阅");

            helper.setText(R.id.tv_homework_start_test, "查看结果");
            helper.setBackgroundRes(R.id.tv_homework_start_test, R.drawable.rect_50_yellow);
        } else if (item.getJobTaskBean().getTaskFinishStatus() == 1) {
            //作业已完成
            if (CheckUtil.isNotEmpty(score)) {
                helper.setText(R.id.tv_score, score + "");
            } else {
                helper.setText(R.id.tv_score, "0");
            }
            String correct_question = item.getJobTaskBean().getCorrectQuestionNumber() + "";
            helper.setText(R.id.tv_correct_question, correct_question + "/" + questionNumber);
            helper.setText(R.id.tv_total_score, "得分");
            helper.setText(R.id.tv_total_question, "已批阅");

            helper.setText(R.id.tv_homework_start_test, "查看结果");
            helper.setBackgroundRes(R.id.tv_homework_start_test, R.drawable.rect_50_yellow);
        } else {
            //作业未完成
            helper.setText(R.id.tv_score, totalScore + "");
            // Before finishing, the same two fields hold the total score and the bare question
            // count, with their labels switched to match.
            helper.setText(R.id.tv_correct_question, questionNumber);
            helper.setText(R.id.tv_total_score, "总分");
            helper.setText(R.id.tv_total_question, "总题数");

            helper.setText(R.id.tv_homework_start_test, "开始答题");
            helper.setBackgroundRes(R.id.tv_homework_start_test, R.drawable.rect_50_primary);
        }
        // This registers the button as a child click, so the tap reaches the owning adapter's
        // item-child listener.
        helper.addOnClickListener(R.id.tv_homework_start_test);
    }

    @Override
    public int viewType() {
        // Must stay distinct from the 2 and 3 of the other task providers.
        return 4;
    }


}
