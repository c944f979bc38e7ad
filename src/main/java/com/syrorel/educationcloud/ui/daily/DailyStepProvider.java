/*
 * Binds the step-count card with a description, the step count and a calorie estimate. The
 * estimate scales the steps by a weight value picked from the student's stage, which is read from
 * AccountHelper's stored student data. It is shown with four decimals.
 */
package com.syrorel.educationcloud.ui.daily;

import cn.com.velveno.core.utils.SystemSizeHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.app.XywApplication;
import com.syrorel.educationcloud.bean.DailyStepBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.text.DecimalFormat;

/**
 * @decs: 运动步数
 */
public class DailyStepProvider extends BaseItemProvider<OptionItemBean<DailyStepBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        // Uses the same screen-size check as the account card to choose the large layout.
        if (SystemSizeHelper.isBigLayout(XywApplication.getInstance().getApplicationContext().getResources())) {
            return R.layout.item_daily_step_big;
        } else {
            return R.layout.item_daily_step;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<DailyStepBean> item, int position) {
        DailyStepBean stepBean = item.value;
        if (stepBean != null) {
            helper.setText(R.id.tv_step_description, stepBean.getDescrition());
            helper.setText(R.id.tv_step_num, String.valueOf(stepBean.getStepNum()));

            int stage = AccountHelper.getInstance().getStudentData().getStudent().getStage();
            int weight;
            switch (stage) {
                case 0:
                    weight = 40;
                    break;
                case 1:
                    weight = 45;
                    break;
                default:
                    weight = 50;
                    break;
            }

            // For 10000 steps at stage 0 this is 10000 × 0.45 / 1000 × 40 × 0.8214 = 147.852,
            // shown as 147.8520.
            double calories = (stepBean.getStepNum() * 0.45 / 1000 * weight) * 0.8214;
            // All weight values are positive, so this branch runs only when the step count is 0;
            // it prints a plain 0 instead of 0.0000.
            if (calories == 0) {
                helper.setText(R.id.tv_step_spend_calories, "大约消耗了0卡路里");
            } else {
                helper.setText(R.id.tv_step_spend_calories, "大约消耗了" + new DecimalFormat("0.0000").format(calories) + "卡路里");
            }
        }
    }
}
