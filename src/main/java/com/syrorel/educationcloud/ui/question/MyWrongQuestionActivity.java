/*
 * Shows the wrong-question screen, which only loads a default title bar into mRlTitle. It creates
 * its presenter with this activity as the Context. On restart it passes the saved state to
 * PermissionsDialogHelper.hasRefuse. The screen makes no other calls to the presenter or model.
 */
package com.syrorel.educationcloud.ui.question;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = MyWrongQuestionActivity.path)
public class MyWrongQuestionActivity extends BaseMvpActivity<MyWrongQuestionPresenter>
		implements MyWrongQuestionView {

	public static final String path = "/MyWrongQuestion/MyWrongQuestionActivity";

	@BindView(R.id.rl_title)
	RelativeLayout mRlTitle;

	@Override
	public int getLayout() {
		return R.layout.activity_my_wrong_question;
	}

	@Override
	public void onBindView() {
		TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_study_my_wrong_question));
	}

	@Override
	protected MyWrongQuestionPresenter createPresenter() {
		return new MyWrongQuestionPresenter(this);
	}

	@Override
	protected void isRestart(@Nullable Bundle savedInstanceState) {
		PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
	}


}
