/*
 * Shows a step ranking: a header filled by setMyRank with one entry's rank, name, steps and
 * avatar, and a paged list below it. lazyLoad asks StepRankPresenter for data, and the view
 * callbacks below fill the header and the list. The list adapter is created on the first delivery
 * and reused after that. Reaching the end of the list calls loadMoreStepRankList, and each
 * appended page ends the loading state.
 */
package com.syrorel.educationcloud.ui.step;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.StepRankBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * Describe:步数排名界面
 */
@Route(path = StepRankActivity.path)
public class StepRankActivity extends BaseMvpActivity<StepRankPresenter> implements StepRankView {

    /**
     * ARouter path that StepActivity uses to open this screen.
     */
    public static final String path = "/StepRank/StepRankActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_step_rank)
    RecyclerView mRcvStepRank;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.iv_rank)
    ImageView iv_rank; // 排名的icon
    @BindView(R.id.tv_rank)
    TextView tv_rank; // 排名
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_step_num)
    TextView tv_step_num;
    /**
     * Created lazily by showStepRankList. setCanLoadMore and appendStepRankList use it without a
     * check, so showStepRankList must run before them.
     */
    StepRankAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_step_rank;
    }

    @Override
    protected StepRankPresenter createPresenter() {
        return new StepRankPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_step_rank));
    }

    @Override
    public void lazyLoad() {
        // The result is ignored, so the rank list always loads.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.loadStepRank();
    }

    @Override
    public void setMyRank(StepRankBean data) {
        // An empty bean leaves the header as it was.
        if (CheckUtil.isEmpty(data)) {
            return;
        }
        // 设置排名 & 排名背景
        switch (data.getRank()) {
            // Ranks 1 to 3 show an icon instead of text, and every other value shows the number.
            // Example: rank 7 hides iv_rank and shows "7".
            case 1:
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                iv_rank.setImageResource(R.drawable.ic_step_rank_one);
                break;
            case 2:
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                iv_rank.setImageResource(R.drawable.ic_step_rank_two);
                break;
            case 3:
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                iv_rank.setImageResource(R.drawable.ic_step_rank_three);
                break;
            default:
                iv_rank.setVisibility(View.GONE);
                tv_rank.setVisibility(View.VISIBLE);
                tv_rank.setText(String.valueOf(data.getRank()));
                break;
        }
        // 设置名字
        tv_student_name.setText(data.getStudentName());
        // 设置步数
        tv_step_num.setText(String.valueOf(data.getStepNum()));
        // The same url goes to both the image loader and CircleListener, which also gets the
        // avatar view.
        final String url = data.getProfilePhoto();
        // 设置头像
        GlideImageLoader.load(this, url, mCivAvatar,  new CircleListener(mCivAvatar, url));
    }

    @Override
    public void showStepRankList(List<StepRankBean> data) {
        if (mAdapter == null) {
            // The first list becomes the adapter's data directly. Later full loads go through
            // setNewData.
            mAdapter = new StepRankAdapter(data);
            mRcvStepRank.setLayoutManager(new LinearLayoutManager(this));
            mRcvStepRank.setAdapter(mAdapter);
            // Passing the RecyclerView lets the adapter detect the end of the list and call
            // onLoadMoreRequested.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreStepRankList();
                }
            }, mRcvStepRank);
            // Shows the text "暂无步数排名" (no step ranking yet) in place of the list when it has no
            // items.
            EmptyViewUtil.build(mRcvStepRank, mAdapter, "暂无步数排名");
        } else {
            // A later full load replaces all items instead of appending them.
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void setCanLoadMore(boolean has) {
        // Passing false stops further load-more requests.
        mAdapter.setEnableLoadMore(has);
    }

    @Override
    public void appendStepRankList(List<StepRankBean> data) {
        mAdapter.addData(data);
        // Ends the loading state so the next scroll to the end can request another page.
        mAdapter.loadMoreComplete();
    }

}
