/*
 * Sync test screen: a horizontal strip of subjects above a pull-to-refresh, load-more list of
 * papers for the chosen subject. lazyLoad asks the presenter for the paper list and the subject
 * list; showSubject builds the strip, marks the first subject, keeps its directory id in dirId and
 * requests page 1 for it. Subject taps, pull-to-refresh and load-more all reuse dirId, so every
 * paper request goes to the subject chosen last. The presenter answers through showSyncTestList
 * for page 1, appSyncTestList for later pages, and setCanLoadMore.
 */
package com.syrorel.educationcloud.ui.test;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.bean.SyncTestBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = SyncTestActivity.path)
public class SyncTestActivity extends BaseMvpActivity<SyncTestPresenter> implements SyncTestView, SwipeRefreshLayout.OnRefreshListener {
    public static final String path = "/SyncTest/SyncTestActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.rcv_subject)
    RecyclerView mRcvSubject;
    @BindView(R.id.srl_paper)
    SwipeRefreshLayout mSrlPaper;
    @BindView(R.id.rcv_paper)
    RecyclerView mRcvPaper;
    private SyncTestSubjectAdapter subjectAdapter;
    private SyncTestAdapter mAdapter;
    /**
     * Action id given to the title bar's right-hand text; action 0 is handled as closing the
     * screen.
     */
    private static final int ACTION_SMART = 1;
    /**
     * Directory id of the chosen subject; it stays null until showSubject runs, so the first
     * refresh in lazyLoad is sent with a null id.
     */
    private String dirId;//目录id


    @Override
    public int getLayout() {
        return R.layout.activity_sync_test;
    }

    @Override
    public void onBindView() {
        //设置标题栏
        TitleLayoutUtil.loadDefaultTitleLayout(SyncTestActivity.this, mRlTitle, getString(R.string.txt_study_sync_test))
                .addRightText(getString(R.string.txt_study_intelligent_paper), ACTION_SMART)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        // 0 closes the screen; ACTION_SMART opens the create-topic screen by its
                        // route path.
                        if (actionType == 0) {
                            finish();
                        } else if (actionType == ACTION_SMART) {
                            toActivity("/CreateTopic/CreateTopicActivity");
                        }
                    }
                });
    }

    @Override
    protected SyncTestPresenter createPresenter() {
        return new SyncTestPresenter(SyncTestActivity.this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.refreshPaperList(dirId);
        // The refresh listener is attached only here, so pull-to-refresh does nothing before
        // lazyLoad runs.
        mSrlPaper.setOnRefreshListener(this);
        mPresenter.getSubject();
    }

    //==================科目===============
    @Override
    public void showSubject(List<SubjectBean> subjectBeans) {
        // The adapter, layout manager and click listener are set up once; later subject lists only
        // swap the data.
        if (subjectAdapter==null){
            subjectAdapter = new SyncTestSubjectAdapter(subjectBeans);
            mRcvSubject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvSubject.setAdapter(subjectAdapter);
            // getItem(0) is checked for null so that an empty subject list leaves dirId as it was.
            if (subjectAdapter.getItem(0) != null) {
                dirId = subjectAdapter.getItem(0).getDirId();
            }
            subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marking the row, storing its id and then refreshing, in that order, lets
                    // later pulls and load-more requests use the new subject.
                    subjectAdapter.setChoosePosition(position);
                    dirId = subjectAdapter.getItem(position).getDirId();
                    mPresenter.refreshPaperList(dirId);
                }
            });
        }else {
            subjectAdapter.setNewData(subjectBeans);
        }
        // Whenever a non-empty subject list arrives, the first row is marked again, even if
        // another row was chosen before.
        if (subjectBeans!=null&&subjectBeans.size()>0){
            subjectAdapter.setChoosePosition(0);
        }
        // Requests page 1 for dirId directly, so at startup the paper list is asked for both here
        // and in lazyLoad.
        mPresenter.getPaperList(1,dirId);
    }

    @Override
    public void appSyncTestList(List<SyncTestBean> data) {
        // Later pages are appended only once the list adapter exists, that is after a page 1
        // result; the load-more footer is then reset so further loads can fire.
        if (mAdapter != null) {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSyncTestList(List<SyncTestBean> data) {
        // Stops the refresh spinner both on success and on the null list sent when page 1 fails.
        mSrlPaper.setRefreshing(false);
        if (mAdapter == null) {
            // The first page creates the adapter and ties load-more to the paper RecyclerView;
            // later first pages only replace the data.
            mAdapter = new SyncTestAdapter(data);
            mAdapter.setOnPaperClickListener(new SyncTestAdapter.OnPaperClickListener() {
                @Override
                public void onAccessPaperClick(SyncTestBean item) {//查看试卷
                }

                @Override
                public void onAnswerPaperClick(SyncTestBean item) {//答题试卷
                }

                @Override
                public void onDeletePaperClick(SyncTestBean item) {//删除试卷
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Load-more asks for the page after the last one loaded, for the current
                    // dirId.
                    mPresenter.loadMorePaperList(dirId);
                }
            }, mRcvPaper);
            mRcvPaper.setAdapter(mAdapter);

        } else {
            mAdapter.setNewData(data);
        }

    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Expects mAdapter to exist; the presenter calls this only after showSyncTestList or
        // appSyncTestList.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current subject.
        mPresenter.refreshPaperList(dirId);
    }

}
