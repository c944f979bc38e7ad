/*
 * Hosts the homework-center screen by loading a HomeworkCenterFragment into fl_content. It acts
 * both as the MVP view for HomeworkCenterPresenter and as the fragment's data listener. Load
 * requests go from the fragment through this activity to the presenter, and results come back
 * through the view methods, each forwarded straight to the fragment. Opening a homework detail or
 * the recitation screen first passes a storage permission check, plus audio for recitation. The
 * isRecitation and bean fields record which action to resume once permissions are granted.
 */
package com.syrorel.educationcloud.ui.homework;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.center.HomeworkCenterDataListener;
import com.syrorel.eduction.homework.center.HomeworkCenterFragment;

import java.util.List;

/**
 * 作业中心
 */
@Route(path = HomeworkCenterActivity.path)
public class HomeworkCenterActivity extends BaseSupportMvpActivity<HomeworkCenterPresenter> implements HomeworkCenterView, HomeworkCenterDataListener {

    public static final String path = "/HomeworkCenter/HomeworkCenterActivity";

    HomeworkCenterFragment homeworkCenterFragment;
    /**
     * Filled from the "item_data" intent extra by the generated injector and handed to the
     * fragment in onBindView.
     */
    @Autowired(name = "item_data")
    public String date;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * Detail bean kept between toDetail and a later permission grant, so that
     * onRequestPermissionsResult can still open it.
     */
    private JobListDetailBean bean;
    /**
     * Set by whichever permission check ran last; it decides which screen
     * onRequestPermissionsResult opens.
     */
    private boolean isRecitation = false;

    @Override
    public int getLayout() {
        return R.layout.activity_homework_center;
    }

    @Override
    public void onBindView() {
        // The fragment must exist before any view callback arrives, since canLoadMore, doError and
        // the deal methods use it without a null check.
        homeworkCenterFragment = new HomeworkCenterFragment();
        homeworkCenterFragment.setListener(this);
        homeworkCenterFragment.setSchoolCard(false);
        // date may be null when the intent carried no item_data extra.
        homeworkCenterFragment.setCurrTime(date);
        getSupportDelegate().loadRootFragment(R.id.fl_content, homeworkCenterFragment);
        ArrearsHelper.getInstance().toastWithSimStatus(false);
    }

    @Override
    protected HomeworkCenterPresenter createPresenter() {
        return new HomeworkCenterPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, HomeworkCenterActivity.this);
    }

    @Override
    public void canLoadMore(boolean hasMore) {
        homeworkCenterFragment.canLoadMore(hasMore);
    }

    @Override
    public void doError() {
        homeworkCenterFragment.doError();
    }

    @Override
    public void changeStatus(String id, int status) {
        homeworkCenterFragment.changeHomeworkData(id, status);
    }

    @Override
    public void dealIncompleteList(List<JobListBean> beans) {
        homeworkCenterFragment.dealincompleteList(beans);
    }

    @Override
    public void dealHomeworkData(List<JobListBean> beans) {
        homeworkCenterFragment.dealHomeworkData(beans);
    }

    @Override
    public void dealAppendHomeworkData(List<JobListBean> beans) {
        homeworkCenterFragment.dealAppendHomeworkData(beans);
    }

    @Override
    public int getHintColor() {
        return 0;
    }

    @Override
    public int getRecitationColor() {
        return 0;
    }

    /**
     * The date argument is ignored; the incomplete list is fetched for the current student without
     * a date.
     */
    @Override
    public void getIncompleteList(String date) {
        mPresenter.getIncompleteList();
    }

    @Override
    public void loadHomeworkList(String date) {
        mPresenter.loadHomeworkList(date);
    }

    @Override
    public void loadMoreHomeworkList() {
        mPresenter.loadMoreHomeworkList();
    }

    /**
     * The bean is stored first because the permission callback, which may fire later from
     * onRequestPermissionsResult, reads this field.
     */
    @Override
    public void toDetail(JobListDetailBean bean) {
        this.bean = bean;
        checkDetailPermissions();
    }

    @OnClick({R.id.tv_recitation, R.id.iv_back, R.id.ll_title})
    public void onClick(View v) {
        // Clicks that isFastDoubleClick judges too quick are dropped, on top of the debouncing the
        // generated binding already applies.
        if (!ButCommonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_recitation:
                    checkRecitationPermissions();
                    break;
                case R.id.ll_title:
                    homeworkCenterFragment.showDatePicker();
                    break;
            }
        }
    }

    public void checkRecitationPermissions() {
        // The flag is set before the check, so a permission result that arrives later resumes
        // recitation rather than detail.
        isRecitation = true;
        PermissionsDialogHelper.checkPermissions(this, new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toRecitation();
            }

            @Override
            public void toRequestCallback(String[] deniedPermissons, int requestCode) {
                // Activity.requestPermissions exists only from Android M; on older versions the
                // denied list is not requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(deniedPermissons, requestCode);
                }
            }
        });
    }

    public void checkDetailPermissions() {
        isRecitation = false;
        PermissionsDialogHelper.checkPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toDetail(bean);
            }

            @Override
            public void toRequestCallback(String[] deniedPermissons, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(deniedPermissons, requestCode);
                }
            }
        });
    }

    /**
     * Passes the system's permission result to PermissionsDialogHelper. When its result callback
     * fires, isRecitation chooses between the recitation screen and the detail screen for the
     * stored bean.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(HomeworkCenterActivity.this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                if (isRecitation) {
                    mPresenter.toRecitation();
                } else {
                    mPresenter.toDetail(bean);
                }
            }
        });
    }

}
