/*
 * Hosts AnswerOnlineFragment for answering a paper homework online and connects it to
 * PaperHomeworkPresenter in both directions. The bean passed in under "item_data" goes to the
 * presenter's initTopic. The presenter sends questions and timer restarts back through showTopic
 * and restartTime, which the activity passes on to the fragment. The fragment's next and previous
 * navigation calls go to the presenter.
 */
package com.syrorel.educationcloud.ui.homework;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PaperHomeworkBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;
import com.syrorel.eduction.homework.question.AnswerOnlineFragment;
import com.syrorel.eduction.homework.question.AnswerOnlineOptionListener;

@Route(path = PaperHomeworkActivity.path)
public class PaperHomeworkActivity extends BaseSupportMvpActivity<PaperHomeworkPresenter> implements PaperHomeworkView, AnswerOnlineOptionListener {
    public static final String path = "/PaperHomework/PaperHomeworkActivity";

    /**
     * Filled by the generated ARouter injector from the intent extra with the same name.
     */
    @Autowired(name = "item_data")
    PaperHomeworkBean paperHomeworkBean;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Created in onBindView; restartTime and showTopic call it directly, so they depend on
     * onBindView having run.
     */
    private AnswerOnlineFragment answerOnlineFragment;

    @Override
    protected PaperHomeworkPresenter createPresenter() {
        return new PaperHomeworkPresenter(this);
    }


    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_answer_online));

        answerOnlineFragment = new AnswerOnlineFragment();
        answerOnlineFragment.setListener(this);
        // Sets the fragment as the root of fl_content through the support delegate.
        getSupportDelegate().loadRootFragment(R.id.fl_content, answerOnlineFragment);
    }

    @Override
    public void lazyLoad() {
        // Passes the injected bean, which is null if the caller did not supply "item_data".
        mPresenter.initTopic(paperHomeworkBean);
    }


    @Override
    public void restartTime(int time) {
        answerOnlineFragment.restart(time);
    }

    @Override
    public void showTopic(WebTopicDataBean bean) {
        answerOnlineFragment.showTopic(bean);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paper_homework;
    }

    @Override
    public void nextTopic(int val) {

    }

    @Override
    public void nextTopic() {
        // Moving to the next or previous question is handled by the presenter; the fragment only
        // reports the request through its listener.
        mPresenter.nextTopic();
    }

    @Override
    public void previousTopic() {
        mPresenter.previousTopic();
    }

    @Override
    public void uploadBtn(String btnName, int maxNumber) {
    }

    @Override
    public void uploadBtn(String btnName) {
    }

    @Override
    public void getLastCurrentAnswer() {
    }

    @Override
    public void openFile(String filePath, String name, String sign) {
    }
}
