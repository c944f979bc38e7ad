/*
 * Shows a static add-member page: a routed activity that only loads its layout and a default
 * title, with no presenter and no view callbacks of its own.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.mvp.BaseView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = AddJmsqMemberActivity.path)
public class AddJmsqMemberActivity extends BaseMvpActivity<BasePresenter> implements BaseView {
    public static final String path = "/AddMember/AddJmsqMemberActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Passes the saved state to the permission helper on restart, as the group-member activity
        // does.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_add_member));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_jmsq_member;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so nothing in this screen may call through one.
        return null;
    }
}
