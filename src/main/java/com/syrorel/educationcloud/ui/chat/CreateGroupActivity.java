/*
 * Screen for naming a new group. Route injection supplies itemCode, onBindView sets up the title
 * bar, and the create button hands the trimmed name and itemCode to the presenter, which validates
 * it and opens the member picker.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = "/CreateGroup/CreateGroupActivity")
public class CreateGroupActivity extends BaseMvpActivity<CreateGroupPresenter> implements CreateGroupView {
    public static final String path = "/CreateGroup/CreateGroupActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.et_group_name)
    EditText mEtGroupName;

    /**
     * Filled from the "item_code" int extra; stays 0 when the launcher omits it.
     */
    @Autowired(name = "item_code")
    public int itemCode;

    @Override
    public int getLayout() {
        return R.layout.activity_create_group;
    }

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_add_group));
    }

    @OnClick(R.id.bt_create)
    public void onClick(View v) {
        // Leading and trailing spaces are stripped here; the presenter still rejects a name that
        // is empty after trimming.
        mPresenter.createGroup(mEtGroupName.getText().toString().trim(),itemCode);
    }

}
