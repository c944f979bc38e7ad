/*
 * A routed screen that hosts HomeworkDetailRecordFragment in fl_content. It passes on the
 * maxLength limit that ARouter fills from the "maxLength" intent extra and creates a
 * HomeworkDetailRecordPresenter for itself.
 */
package com.syrorel.educationcloud.ui.homework;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.eduction.homework.detail.HomeworkDetailRecordFragment;

@Route(path = HomeworkDetailRecordActivity.path)
public class HomeworkDetailRecordActivity extends BaseSupportMvpActivity<HomeworkDetailRecordPresenter> implements HomeworkDetailRecordView {
    public static final String path = "/HomeworkDetailRecord/HomeworkDetailRecordActivity";
    HomeworkDetailRecordFragment homeworkDetailRecordFragment;
    /**
     * Filled from the "maxLength" extra, and stays 0 when the extra is missing.
     */
    @Autowired(name = "maxLength")
    public int maxLength;

    @Override
    public void onBindView() {
        homeworkDetailRecordFragment=new HomeworkDetailRecordFragment();
        // The limit is set before loadRootFragment, so the fragment has it from the moment it is
        // loaded.
        homeworkDetailRecordFragment.setMaxLength(maxLength);
        getSupportDelegate().loadRootFragment(R.id.fl_content,homeworkDetailRecordFragment);
    }

    @Override
    protected HomeworkDetailRecordPresenter createPresenter() {
        return new HomeworkDetailRecordPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Hands the saved state to PermissionsDialogHelper.hasRefuse when the activity is
        // restarted.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_homework_detail_record;
    }
}
