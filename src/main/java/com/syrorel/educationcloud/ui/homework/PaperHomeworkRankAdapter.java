/*
 * Renders one class-ranking row per PaperHomeworkRankBean: a medal image for places 1 to 3 or the
 * plain number otherwise, plus correct rate, time used, name and avatar. Rows are recycled, so
 * each branch sets the visibility of both the number text and the image.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;

import java.util.List;
import java.util.Locale;

/**
 * Description: 作业排名适配器
 */

public class PaperHomeworkRankAdapter extends BaseQuickAdapter<PaperHomeworkRankBean, BaseViewHolder> {

    public PaperHomeworkRankAdapter(@Nullable List<PaperHomeworkRankBean> data) {
        super(R.layout.item_paper_homework_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperHomeworkRankBean item) {
        // A ranking of 5 takes the default branch: the number text is shown, the image is hidden,
        // and the text reads "5".
        switch (item.getRanking()) {
            case 1:
                showRankTopImage(helper, R.drawable.ic_step_rank_one);
                break;
            case 2:
                showRankTopImage(helper, R.drawable.ic_step_rank_two);
                break;
            case 3:
                showRankTopImage(helper, R.drawable.ic_step_rank_three);
                break;
            default:
                helper.setGone(R.id.tv_rank, true);
                helper.setGone(R.id.iv_rank, false);
                helper.setText(R.id.tv_rank, String.valueOf(item.getRanking()));
                break;
        }
        // A rate of 0.5 is scaled and shown as "50.0%正确率", with Locale.ROOT fixing the decimal
        // point.
        helper.setText(R.id.tv_correct_rate, String.format(Locale.ROOT, "%.1f", item.getRate() * 100.0) + "%正确率");
        helper.setText(R.id.tv_use_time, "耗时:" + item.getUserTime());
        helper.setText(R.id.tv_student_name, item.getStudentName());
        String headUrl = item.getPicture();
        CircleImageView civ = helper.getView(R.id.civ_avatar);
        // The avatar loads with a CircleListener tied to the same view and URL.
        GlideImageLoader.load(mContext, headUrl, civ, new CircleListener(civ, headUrl));
    }

    /**
     * 显示排名top3 图标
     *
     * @param helper      holder
     * @param imageSource img
     */
    private void showRankTopImage(BaseViewHolder helper, @DrawableRes int imageSource) {
        // Hides the number text and shows the image with the given drawable, the reverse of the
        // default branch in convert.
        helper.setGone(R.id.tv_rank, false);
        helper.setGone(R.id.iv_rank, true);
        helper.setImageResource(R.id.iv_rank, imageSource);
    }
}
