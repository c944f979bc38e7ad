/*
 * Shows the student's homework as a paged, pull-to-refresh list and opens or downloads an
 * attachment when it is tapped. Data comes from HomeworkPresenter through the HomeworkView
 * callbacks: page 1 results arrive in showHomeworkList, later pages in appendHomeworkList, and
 * setCanLoadMore follows each of them. A non-paper attachment is opened from the homework cache
 * directory if it is already there. Otherwise a progress popup is shown while the presenter
 * downloads it, and showDownloadSuccessDialog closes that popup and offers to open the file.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.FileUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.JobBean;
import com.syrorel.educationcloud.bean.ResourcesVOListBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = HomeworkActivity.path)
public class HomeworkActivity extends BaseMvpActivity<HomeworkPresenter> implements HomeworkView
        , SwipeRefreshLayout.OnRefreshListener {
    public static final String path = "/Homework/HomeworkActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_homework)
    SwipeRefreshLayout mSrlHomework;
    @BindView(R.id.rcv_homework)
    RecyclerView mRcvHomework;
    /**
     * Created on the first showHomeworkList call and reused after that; appendHomeworkList and
     * setCanLoadMore expect it to exist already.
     */
    HomeworkAdapter mAdapter;

    private StandardDialog dialog;
    /**
     * Progress popup built on the first download and reused for later ones, then dismissed when a
     * download succeeds.
     */
    private BasePopupWindow mPopupWindow;

    @Override
    protected HomeworkPresenter createPresenter() {
        return new HomeworkPresenter(this);
    }


    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }


    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_homework));
        mSrlHomework.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoad() {
        // The first load and pull-to-refresh (onRefresh) both ask for page 1, so the result always
        // arrives in showHomeworkList.
        mPresenter.refreshHomeworkList();
    }


    @Override
    public void showHomeworkList(List<JobBean> list) {
        // Stops the pull-to-refresh spinner for both the first load and later refreshes.
        mSrlHomework.setRefreshing(false);

        // The first result sets up the adapter, the layout manager and the listeners; later
        // refreshes only swap the data, so the listeners are not registered twice.
        if (mAdapter == null) {
            mAdapter = new HomeworkAdapter(list);
            mRcvHomework.setLayoutManager(new LinearLayoutManager(this));
            // Fires when the list is scrolled to its end while load-more is enabled; the presenter
            // then asks for the page after the last one loaded.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreHomeworkList();
                }
            }, mRcvHomework);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // This click is passed up from the nested attachment adapter inside each
                    // homework row, so adapter and position refer to that inner list, whose items
                    // are ResourcesVOListBean rather than JobBean.
                    ResourcesVOListBean bean = (ResourcesVOListBean) adapter.getItem(position);
                    if ("paper".equals(bean.getFormat())) {
                        // Only a finished paper opens its result screen, with the resource id
                        // passed under "item_data"; tapping an unfinished paper does nothing here.
                        if ("1".equals(bean.getIsFinish())) {
                            Postcard postcard = getPostcard("/PaperHomeworkResult/PaperHomeworkResultActivity");
                            postcard.withString("item_data", bean.getId());
                            toActivity(postcard, false);
                        }
                    } else {
                        // Uses the same directory and "attachId.format" name that the presenter
                        // saves downloads under. For example, attachId 42 with format pdf gives
                        // HOMEWORK_CACHE_DIR + "42.pdf", so a file downloaded once opens directly
                        // on the next tap.
                        String fileName = FileUtil.HOMEWORK_CACHE_DIR + bean.getAttachId() + "." + bean.getFormat();
                        if (FileUtil.isExists(fileName)) {
                            Intent it = FileUtil.getFileIntent(fileName);
                            FileUtil.openFileByIntent(HomeworkActivity.this, it, true);
                        } else {
                            showDownloadProgressDialog();
                            mPresenter.downloadHomework(bean);
                        }
                    }
                }
            });
            EmptyViewUtil.build(mRcvHomework, mAdapter, "暂无作业");
            mRcvHomework.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void appendHomeworkList(List<JobBean> list) {
        if (mAdapter != null) {
            // Ends the adapter's loading footer before the next page's rows are added.
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Called right after showHomeworkList or appendHomeworkList, so the adapter already
        // exists; false stops further load-more requests once the last page is in.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void showDownloadSuccessDialog(final String filePath) {
        if (mPopupWindow != null) {
            // Closes the progress popup from showDownloadProgressDialog before the prompt appears.
            mPopupWindow.dismiss();
        }
        dialog = new StandardDialog(this)
                .setTitle("提示", R.color.black)
                .setContent("下载完成,是否打开?")
                .setConfirmButton("确定", R.color.red, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons redraw the list before they dismiss the dialog.
                        mAdapter.notifyDataSetChanged();

                        Intent it = FileUtil.getFileIntent(filePath);
                        FileUtil.openFileByIntent(HomeworkActivity.this, it, true);
                        dialog.dismiss();
                    }

                }).setCancelButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mAdapter.notifyDataSetChanged();

                        dialog.dismiss();
                    }
                }).builder();
        dialog.show();
    }

    @Override
    public void notifyList(int position) {
        // Redraws every row rather than only the given position.
        mAdapter.notifyDataSetChanged();
    }


    private void showDownloadProgressDialog() {
        if (mPopupWindow == null) {
            ProgressBar progressBar = new ProgressBar(this);
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentView(progressBar)
                    .setBackgroundDim(true)
                    .setOutSideTouchable(false)
                    .build();
        }
        // Shown in the center of the window, anchored to the title bar view.
        mPopupWindow.showAtLocation(mRlTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshHomeworkList();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_homework;
    }
}
