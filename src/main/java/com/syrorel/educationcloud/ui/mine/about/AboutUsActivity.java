package com.syrorel.educationcloud.ui.mine.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * About us: the app's version and the entry to the product manual. Opens without a bound student
 * too.
 */
@Route(path = AboutUsActivity.path)
public class AboutUsActivity extends BaseMvpActivity<BasePresenter> {
    public static final String path = "/about/AboutUsActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_about_us));
        mTvVersion.setText("V" + AccountHelper.getInstance().getAppVersionName());
    }

    @OnClick(R.id.rl_user_manual)
    public void onClick(View view) {
        if (!ButCommonUtils.isFastDoubleClick()) {
            // The manual page depends on the current student's card version.
            Postcard postcard = getPostcard(InstructionsActivity.path);
            BindsBean student = AccountHelper.getInstance().getStudentData();
            if (student != null) {
                postcard.withString("item_data", student.getSchoolCardVersion());
            }
            toActivity(postcard, false);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
