/*
 * Shows the student's card number on a titled screen, reading it once from the shared account
 * state when the views are bound. The presenter and model it creates make no calls, so this screen
 * has no network step.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = iPassActivity.path)
public class iPassActivity extends BaseMvpActivity<iPassPresenter> implements iPassView {
    /**
     * Route path under which the router finds this screen.
     */
    public static final String path = "/iPass/iPassActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_ipass_num)
    TextView mNum;
    @BindView(R.id.tv_ipass_title)
    TextView mTitle;
    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_ipass));
        // A null or empty device number hides both the number and its label; any other value is
        // shown after a prefix.
        if (AccountHelper.getInstance().getStudentData().getStudent().getDeviceNo() == null ||
                "".equals(AccountHelper.getInstance().getStudentData().getStudent().getDeviceNo())){
            mNum.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mNum.setText("暂无卡号");
        }else {
            mNum.setText("卡号："+AccountHelper.getInstance().getStudentData().getStudent().getDeviceNo());

        }
    }

    @Override
    protected iPassPresenter createPresenter() {
        return new iPassPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // On restart, the saved state is passed to the permission helper along with this activity.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, iPassActivity.this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ipass;
    }
}
