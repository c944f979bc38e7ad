/*
 * Lists the parent binding requests for the current student and lets the user approve or refuse
 * each pending one. lazyLoad asks the presenter for the list, and the presenter answers through
 * showIdentityReviewList. That method builds the adapter and click wiring on the first call and
 * only swaps data afterwards. Button taps pass the row's parent code to the presenter, which
 * submits the decision and reloads the list through the same path.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.IdentityReviewBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * 身份审核
 */
@Route(path = IdentityReviewActivity.path)
public class IdentityReviewActivity extends BaseMvpActivity<IdentityReviewPresenter>
        implements IdentityReviewView {
    /**
     * Route key that the router annotation above uses to open this screen.
     */
    public static final String path = "/IdentityReview/IdentityReviewActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_identity_review)
    RecyclerView mRcvIdentityReview;

    private IdentityReviewAdapter mAdapter;

    @Override
    protected IdentityReviewPresenter createPresenter() {
        return new IdentityReviewPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Hands the saved state to the shared permission helper when the screen is restarted.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(IdentityReviewActivity.this, mRlTitle, getString(R.string.txt_mine_verify));
    }

    @Override
    public void lazyLoad() {
        mPresenter.getIdentityReviewList();
    }

    /**
     * 展示待审核数据
     *
     * @param data
     */
    @Override
    public void showIdentityReviewList(List<IdentityReviewBean> data) {
        // The first response creates the adapter, layout manager, child-click listener and empty
        // view once. Later responses, for example after an approval, only replace the data, so the
        // listener is not added again.
        if (mAdapter == null) {
            mAdapter = new IdentityReviewAdapter(data);
            mRcvIdentityReview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // 按钮点击处理
                    IdentityReviewBean item = mAdapter.getItem(position);
                    // Buttons are told apart by ID; the adapter registers both buttons for child
                    // clicks in every row.
                    if (view.getId() == R.id.bt_refuse) {
                        // 拒绝
                        mPresenter.identityRefuse(item.getParentCode());
                    } else if (view.getId() == R.id.bt_pass) {
                        // 同意
                        mPresenter.identityPass(item.getParentCode());
                    }
                }
            });
            mRcvIdentityReview.setAdapter(mAdapter);
            // Shows the given message whenever the list has no items.
            EmptyViewUtil.build(mRcvIdentityReview, mAdapter, "暂无待审核记录");
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_identity_review;
    }
}
