/*
 * Binds an exercise task row (view type 3) with two states. In the job status marked 巡课, or once
 * the task is finished, the row says to view results and shows a yellow results button. Otherwise
 * it asks for completion and shows a primary-coloured start button. The job status comes from the
 * first row's base info.
 */
package com.syrorel.eduction.homework.detail;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

public class HomeworkMissionDetailStructureProvider extends BaseItemProvider<TaskDetailItemBean, BaseViewHolder> {
    private boolean isSchoolCard;

    public HomeworkMissionDetailStructureProvider(boolean isSchoolCard) {
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_mission_detail_structure;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskDetailItemBean item, int position) {
        helper.setText(R.id.tv_homework_type, item.getJobTaskBean().getTaskName());
        // The job-wide check comes first, so a -1 job shows results even when this task is
        // unfinished.
        if (mData.get(0).getBaseInfo().jobStatus == -1) {
            //巡课
            helper.setText(R.id.tv_homework_des, "请查看习题任务作答结果");
            helper.setText(R.id.tv_homework_start_test, "查看结果");
            helper.setBackgroundRes(R.id.tv_homework_start_test, R.drawable.rect_50_yellow);
        } else if (item.getJobTaskBean().getTaskFinishStatus() == 1) {
            //作业已完成
            helper.setText(R.id.tv_homework_des, "请查看习题任务作答结果");
            helper.setText(R.id.tv_homework_start_test, "查看结果");
            helper.setBackgroundRes(R.id.tv_homework_start_test, R.drawable.rect_50_yellow);
        } else {
            //作业未完成
            helper.setText(R.id.tv_homework_des, "请完成习题任务");
            helper.setText(R.id.tv_homework_start_test, "开始答题");
            helper.setBackgroundRes(R.id.tv_homework_start_test, R.drawable.rect_50_primary);
        }
        // This registers the button as a child click, so the tap is delivered to the owning
        // adapter's item-child listener.
        helper.addOnClickListener(R.id.tv_homework_start_test);
    }

    @Override
    public int viewType() {
        // Must stay distinct from the 2 and 4 of the other task providers.
        return 3;
    }


}
