/*
 * Renders one row of the step ranking list from a StepRankBean. The rank picks between a medal
 * image for places one to three and plain rank text for any other place. The row also shows the
 * step count, the student name and the avatar. The avatar is loaded into a circular image view
 * through a Glide-based loader.
 */
package com.syrorel.educationcloud.ui.step;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.StepRankBean;

import java.util.List;

public class StepRankAdapter extends BaseQuickAdapter<StepRankBean, BaseViewHolder> {
    public StepRankAdapter(@Nullable List<StepRankBean> data) {
        super(R.layout.item_step_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepRankBean item) {
        // Every branch sets the visibility of both rank views because view holders are reused; a
        // row that showed a medal must hide it again when it is rebound to, say, rank 7.
        switch (item.getRank()) {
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
                // For any rank other than 1 to 3 the number is shown as text and the image is
                // hidden, so rank 7 displays "7".
                helper.setGone(R.id.tv_rank, true);
                helper.setGone(R.id.iv_rank, false);
                helper.setText(R.id.tv_rank, String.valueOf(item.getRank()));
                break;
        }
        // The step count is converted to a string so that the text overload is used rather than
        // one that would read the number as a resource id.
        helper.setText(R.id.tv_step_num, String.valueOf(item.getStepNum()));
        helper.setText(R.id.tv_student_name, item.getStudentName());
        String imagePath = item.getProfilePhoto();
        CircleImageView circleImageView = helper.getView(R.id.civ_avatar);
        // The listener gets the same view and path that are passed to the loader.
        GlideImageLoader.load(mContext, imagePath, circleImageView, new CircleListener(circleImageView, imagePath));
    }

    /**
     * 显示排名图片（排名前三位）以及隐藏排名位数文字
     *
     * @param helper             可复用控件容器的辅助类
     * @param resourceImageResId 图片的资源id
     */
    private void showRankTopImage(BaseViewHolder helper, @DrawableRes int resourceImageResId) {
        // Mirrors the default branch: the rank text is hidden and the image is shown in its place.
        helper.setGone(R.id.tv_rank, false);
        helper.setGone(R.id.iv_rank, true);
        helper.setImageResource(R.id.iv_rank, resourceImageResId);
    }

}
