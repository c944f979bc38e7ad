/*
 * Screen that lists disable-mode periods for the student's card, each row with an on/off switch,
 * and a title bar with back and add actions. The presenter loads page 1 in lazyLoad and again on
 * every onResume, and scrolling to the end asks it for the next page. The adapter is built on the
 * first list delivered and reused afterwards. Adding, opening an entry and flipping a switch each
 * first call ArrearsHelper.toastWithSimStatus(true) and stop when it returns true. The switch
 * change itself only updates the stored status after the presenter reports success.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DisableModeBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.io.Serializable;
import java.util.List;

@Route(path = DisableModeActivity.path)
public class DisableModeActivity extends BaseMvpActivity<DisableModePresenter> implements DisableModeView {

    public static final String path = "/DisableMode/DisableModeActivity";
    /**
     * Action id for the add icon; action 0 is the title bar's back action.
     */
    private static final int ACTION_ADD = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_disable_mode)
    RecyclerView mRcvMode;
    @BindView(R.id.no_data_info_app)
    RelativeLayout mRlNodata;
    private DisableModeListAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_disable_mode;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle,
                getString(R.string.txt_school_card_disable_mode))
                .addRightIcon(R.drawable.ic_add, ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_ADD) {
                            // Repeated fast taps are ignored. The add screen is not opened when
                            // the SIM status check returns true.
                            if (ButCommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                return;
                            }
                            toActivity("/DisableModeSet/DisableModeSetActivity");
                        }
                    }
                });
    }

    @Override
    protected DisableModePresenter createPresenter() {
        return new DisableModePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.loadDisabelModeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, so changes saved on the set screen appear when the user
        // comes back.
        mPresenter.loadDisabelModeList();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(canLoadMore);
        }
    }

    @Override
    public void showDisabelModeList(List<DisableModeBean> list) {
        // A null or empty list shows the no-data layout. The adapter is still created or updated
        // with that list.
        if (CheckUtil.isEmpty(list)) {
            mRlNodata.setVisibility(View.VISIBLE);
        } else {
            mRlNodata.setVisibility(View.GONE);
        }

        // The adapter and its listeners are set up once. Later page-1 results only replace its
        // data through setNewData.
        if (mAdapter == null) {
            mAdapter = new DisableModeListAdapter(list, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // isPressed limits this to user touches, so setChecked calls made in code
                    // (here and in the adapter) are ignored. The switch is first put back. If the
                    // SIM check blocks, it keeps its old state. Otherwise it is set to the new
                    // state and sent as "1" or "0".
                    if (compoundButton.isPressed()) {
                        compoundButton.setChecked(!checked);
                        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            return;
                        }
                        compoundButton.setChecked(checked);
                        // The tag is the row's list index, set by the adapter in convert.
                        int position = (int) compoundButton.getTag();
                        // The bean's status is not changed here. showEditSwitchSuccess flips it
                        // once the presenter reports success.
                        mPresenter.editSwitchEnable(position,
                                mAdapter.getData().get(position).getId(),
                                checked ? "1" : "0");
                    }
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Only the date and repeat areas open the set screen, passing the tapped entry
                    // as "item_data" for editing.
                    if (view.getId() == R.id.ll_date_info || view.getId() == R.id.ll_repeat_info) {
                        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            return;
                        }
                        Postcard postcard = getPostcard("/DisableModeSet/DisableModeSetActivity");
                        postcard.withSerializable("item_data", (Serializable) mAdapter.getData().get(position));
                        toActivity(postcard, false);
                    }
                }
            });
            mRcvMode.setLayoutManager(new LinearLayoutManager(this));
            mRcvMode.setAdapter(mAdapter);
            // The load-more listener is tied to mRcvMode and asks the presenter for the page after
            // the last one loaded.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreDisabelModeList();
                }
            }, mRcvMode);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void showMoreDisabelModeList(List<DisableModeBean> list) {
        if (mAdapter != null) {
            // The list given replaces the adapter's data through setNewData.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void showEditSwitchSuccess(int position) {
        if (mAdapter != null) {
            // Flips the stored status: 0 becomes 1 and any other value becomes 0.
            // notifyItemChanged then rebinds the row, which resets the switch and the status text.
            mAdapter.getData().get(position).setStatus(mAdapter.getData().get(position).getStatus() == 0 ? 1 : 0);
            mAdapter.notifyItemChanged(position);
        }
    }

}
