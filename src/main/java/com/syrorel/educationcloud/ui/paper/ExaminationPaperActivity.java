/*
 * Shows the exam paper screen, reached through the route path below. Its title bar has a back
 * action and a right-hand text action. The activity sets up that title bar and its layout, and
 * passes the saved state to PermissionsDialogHelper; its presenter adds no behaviour of its own.
 */
package com.syrorel.educationcloud.ui.paper;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * 考试试卷
 */
@Route(path = ExaminationPaperActivity.path)
public class ExaminationPaperActivity extends BaseMvpActivity<ExaminationPaperPresenter> implements ExaminationPaperView {

    /**
     * Action code given to the right-hand title text; the listener below acts on position 0 only.
     */
    private static final int ACTION_PAPER = 1;
    public static final String path = "/ExaminationPaper/ExaminationPaperActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_study_examination_paper))
                .addRightText(getString(R.string.txt_study_my_paper), ACTION_PAPER)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int position) {
                        // 0 is the back action of the title bar
                        if (position == 0) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected ExaminationPaperPresenter createPresenter() {
        return new ExaminationPaperPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Passes the restore bundle and this activity to PermissionsDialogHelper.hasRefuse.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_examination_paper;
    }
}
