/*
 * Changes how the user is related to the student. The screen shows the current identity and offers
 * six fixed relationships plus a free-text cell in a four-column grid. Selections come back from
 * IdentityAdapter's callback and are applied with setChoosePosition and a full refresh. On submit,
 * the adapter's title must be non-empty and pass the Chinese-only check before the presenter sends
 * it. lazyLoad fetches the current identity, which setCurrent displays, and showSuccess closes the
 * screen.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.RegexUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = changeIdentityActivity.path)
public class changeIdentityActivity extends BaseMvpActivity<changeIdentityPresenter> implements changeIdentityView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_current_identity)
    TextView mTvCurrent;
    @BindView(R.id.rcv_change_identity)
    RecyclerView mRcyIdentity;
    /**
     * Six fixed relationships plus a seventh slot at index 6 that the adapter renders as the edit
     * box, so its "-1" text is never displayed.
     */
    String[] relationshipArray = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "-1"};
    public static final String path = "/changeIdentity/changeIdentityActivity";
    private IdentityAdapter mAdapter;

    @Override
    public void onBindView() {
        // 加载标题栏
        TitleLayoutUtil.loadDefaultTitleLayout(changeIdentityActivity.this, mRlTitle, getString(R.string.txt_mine_change_identity));

        mAdapter = new IdentityAdapter(this, relationshipArray);
        // Four columns with scrolling disabled: cells 0–3 fill the first row, and cells 4 and 5
        // plus the double-width edit cell fill the second row exactly (1+1+2).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyIdentity.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (position == 6)
                    return 2;
                else {
                    return 1;
                }
            }
        });
        mAdapter.setonClickCallBack(new IdentityAdapter.onClickCallBack() {
            @Override
            public void ChooseText(int position) {
                // Applies the selection only while the grid is idle and not computing a layout,
                // because RecyclerView rejects notifyDataSetChanged during layout or scroll; a
                // selection that arrives at such a time is dropped.
                if (mRcyIdentity.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !mRcyIdentity.isComputingLayout()) {
                    mAdapter.setChoosePosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRcyIdentity.setAdapter(mAdapter);
    }

    @Override
    protected changeIdentityPresenter createPresenter() {
        return new changeIdentityPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.getCurrentIdentity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setCurrent(String currentIdentity) {
        // Displays, for example, "<student name>的妈妈", built from the account's student name and
        // the presenter's value.
        mTvCurrent.setText(AccountHelper.getInstance().getStudentData().getStudent().getStudentName() + "的" + currentIdentity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_change_identity;
    }

    @Override
    public void showSuccess() {
        showPromptMessage("更换身份成功");
        finish();
    }

    @OnClick({R.id.bt_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // Ignores a repeat tap that falls within the helper's double-click window.
            if (ButCommonUtils.isFastDoubleClick()) {
                return;
            }
            String title = mAdapter.getTitle();
            // An empty title means no cell was tapped and no text was typed, or the box was
            // cleared.
            if ("".equals(title)) {
                showPromptMessage("请选择或输入您的身份");
            } else if (!RegexUtils.checkChinese(title)) {
                showPromptMessage("身份仅支持汉字");
            } else {
                mPresenter.changeIdentity(title);
            }
        }
    }
}
