/*
 * Shows the signed-in student's own rank, correct rate and time from the result passed in under
 * "item_data", then lists the class ranking for the first finished job. onBindView fills the
 * header from the injected data and the account's student record. lazyLoad asks the presenter for
 * the ranking, and the presenter returns it through showRankList. The header reads data directly,
 * so the extra must be supplied before the views are bound.
 */
package com.syrorel.educationcloud.ui.homework;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultJobBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;
import java.util.Locale;

/**
 * Description: 作业排名
 */

@Route(path = PaperHomeworkRankActivity.path)
public class PaperHomeworkRankActivity extends BaseMvpActivity<PaperHomeworkRankPresenter> implements PaperHomeworkRankView {
    public static final String path = "/PaperHomeworkRank/PaperHomeworkRankActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_correct_rate)
    TextView mTvCorrectRate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rcv_homework_rank)
    RecyclerView mRcvHomeworkRank;

    /**
     * Set by the generated ARouter injector from the serializable "item_data" extra.
     */
    @Autowired(name = "item_data")
    PaperHomeworkResultBean data;
    PaperHomeworkRankAdapter mAdapter;

    @Override
    protected PaperHomeworkRankPresenter createPresenter() {
        return new PaperHomeworkRankPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_homework_rank));

        StudentBean student = AccountHelper.getInstance().getStudentData().getStudent();
        String headUrl = student.getProfilePhoto();
        GlideImageLoader.load(this, headUrl, mCivAvatar, new CircleListener(mCivAvatar, headUrl));
        mTvStudentName.setText(student
                .getStudentName());
        // A ranking of 3 is shown as "第3名".
        mTvRank.setText("第" + data.getClassRanking() + "名");
        // The rate is a fraction scaled to a percentage with one decimal, so 0.857 gives
        // "85.7%正确率". Locale.ROOT keeps the decimal point a dot whatever the device language.
        mTvCorrectRate.setText(String.format(Locale.ROOT, "%.1f", data.getRightRate() * 100.0) + "%正确率");
        mTvTime.setText(data.getUserTime());

    }

    @Override
    public void lazyLoad() {
        // The ranking is requested only when at least one finished job exists; otherwise the list
        // is never filled.
        if (data.getFinishJobs() != null && data.getFinishJobs().size() > 0) {
            mPresenter.getRankList(data.getFinishJobs().get(0));
        }
    }

    @Override
    public void showRankList(List<PaperHomeworkRankBean> data) {
        // The first result creates the adapter and attaches it with a vertical linear layout.
        // Later results only swap the adapter's data. The parameter here hides the data field.
        if (mAdapter == null) {
            mAdapter = new PaperHomeworkRankAdapter(data);
            //设置布局管理器
            mRcvHomeworkRank.setLayoutManager(new LinearLayoutManager(this));
            //设置适配器
            mRcvHomeworkRank.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paper_homework_rank;
    }
}
