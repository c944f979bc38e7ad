/*
 * Runs the recitation homework screen. It places one RecitationFragment as the root content and
 * acts as that fragment's listener, passing each user request to RecitationPresenter. It also
 * implements RecitationView, so each result the presenter reports is handed back to the fragment.
 * The fragment must exist before any view callback arrives, because every display method below
 * uses it directly.
 */
package com.syrorel.educationcloud.ui.homework;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.RecitationBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;
import com.syrorel.eduction.homework.recitation.HomeworkRecitationOptionListener;
import com.syrorel.eduction.homework.recitation.RecitationFragment;

import java.io.File;
import java.util.List;

@Route(path = RecitationActivity.path)
public class RecitationActivity extends BaseSupportMvpActivity<RecitationPresenter> implements RecitationView, HomeworkRecitationOptionListener {
    public static final String path = "/Recitation/RecitationActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * Created in onBindView and used by every listener and view method below, so those methods
     * depend on onBindView having run first.
     */
    private RecitationFragment recitationFragment;

    @Override
    public void onBindView() {
        // The fragment gets its sim status and its listener before loadRootFragment shows it. Its
        // subject, paging, submit, revoke, delete and play requests then reach mPresenter through
        // this activity.
        recitationFragment = new RecitationFragment();
        recitationFragment.setsimStatus(ArrearsHelper.getInstance().toastWithSimStatus(true, false));
        recitationFragment.setRecitationListener(this);
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle
                , getString(R.string.txt_homework_recitation))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // Only title action code 0 is handled; any other code does nothing. The
                        // fragment's voiceRecord flag can block the finish.
                        if (action == 0) {
                            // Only leave when no recording is in progress
                            if (!recitationFragment.voiceRecord) {
                                finish();
                            }
                        }
                    }
                });
        // The fragment fills fl_content inside activity_homework_recitation, the layout that
        // getLayout returns.
        getSupportDelegate().loadRootFragment(R.id.fl_content, recitationFragment);
    }

    @Override
    protected RecitationPresenter createPresenter() {
        return new RecitationPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_homework_recitation;
    }


    /**
     * The listener methods from here through playRecitation(String, String) forward to the
     * presenter unchanged. The presenter's answers come back through the RecitationView methods
     * further down.
     */
    @Override
    public void getHomeworkSubject() {
        mPresenter.getHomeworkSubject();
    }

    @Override
    public void loadHomeworkRecitation(String subjectId) {
        mPresenter.loadHomeworkRecitation(subjectId);
    }

    @Override
    public void loadMoreHomeworkRecitation() {
        mPresenter.loadMoreHomeworkRecitation();
    }

    @Override
    public void submitRecitation(RecitationBean recitationBean) {
        mPresenter.submitRecitation(recitationBean);

    }

    @Override
    public void revokeRecitation(RecitationListBean recitationListBean) {
        mPresenter.revokeRecitation(recitationListBean);

    }

    @Override
    public void deleteRecitation(String homeworkId) {
        mPresenter.deleteRecitation(homeworkId);
    }

    /**
     * This overload only asks the presenter to find or download the file; the File overload below
     * receives the local copy and plays it.
     */
    @Override
    public void playRecitation(String recitationId, String url) {
        mPresenter.playRecitation(recitationId, url);
    }

    /**
     * The RecitationView methods from here on relay presenter results to the fragment without
     * changing them.
     */
    @Override
    public void showSubjectList(List<HomeworkRecitationSubjectBean> subjectBeanList) {
        recitationFragment.showSubjectList(subjectBeanList);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        recitationFragment.setCanLoadMore(canLoadMore);
    }

    @Override
    public void showRecitationList(List<RecitationListBean> listBeanList) {
        recitationFragment.showRecitationList(listBeanList);
    }

    @Override
    public void appendRecitationList(List<RecitationListBean> listBeanList) {
        recitationFragment.appendRecitationList(listBeanList);
    }

    @Override
    public void playRecitation(File file) {
        recitationFragment.playRecitation(file);
    }

}
