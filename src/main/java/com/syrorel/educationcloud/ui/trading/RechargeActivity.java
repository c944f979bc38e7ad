/*
 * Screen for topping up a student's card. It shows the current student's avatar, name and balance,
 * a three-column grid of preset amounts and a free-form amount field, and it lets the user switch
 * between bound students. RechargePresenter drives it: lazyLoad asks the presenter for the account
 * info and the preset list, and the presenter answers through the RechargeView methods here. The
 * preset selection and the custom field exclude each other, and getMoney reads whichever one is
 * active for the pay buttons. Picking a student in the popup goes to setBindStudent, which
 * refreshes the screen through the same callbacks.
 */
package com.syrorel.educationcloud.ui.trading;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.SpacesItemDecoration;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.ui.home.BindStudentAdapter;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.widget.AmountEditText;

import java.util.List;

/**
 * 类描述：充值Activity
 */
@Route(path = RechargeActivity.path)
public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeView {
    public static final String path = "/Recharge/RechargeActivity";
    /**
     * Filled from the intent's "item_data" extra by the ARouter injector and shown as the balance
     * in lazyLoad, until a student switch fetches a new balance.
     */
    @Autowired(name = "item_data")
    String money;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.iv_switch_bind)
    ImageView mIvSwitchBind;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.et_custom_money)
    AmountEditText mEtCustomMoney;
    @BindView(R.id.rcv_money)
    RecyclerView mRcvMoney;

    /**
     * Created on the first showMoneyList call. Its choose position is -1 when no preset is
     * selected, which both getMoney and the focus listener rely on.
     */
    private RechargeAdapter mAdapter;
    private BasePopupWindow mPopupWindow;
    private BindStudentAdapter mBindStudentAdapter;

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_recharge_to_card));

        //还原状态
        mEtCustomMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the custom field clears the preset highlight, so only one amount source
                // is active at a time; the grid's item click does the reverse.
                if (hasFocus)
                    mAdapter.setChoosePosition(-1);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The money extra is shown as the balance unchanged; the preset list arrives later through
        // showMoneyList.
        mPresenter.getAccountInfo(money);
        mPresenter.getInitOptionData();
    }

    @Override
    public void showBalance(String balance) {
        mTvBalance.setText(balance);
    }

    @Override
    public void showAvatarImage(String url) {
        mCivAvatar.setBorderWidth(6);
        mCivAvatar.setBorderColor(getResources().getColor(R.color.colorPrimary));
        GlideImageLoader.load(this, url, mCivAvatar, new CircleListener(mCivAvatar, url));
    }

    /**
     * Both pay buttons pass getMoney's result, which is 0 when nothing valid is chosen; the
     * presenter picks its prompt from that value.
     */
    @OnClick({R.id.bt_wechat_pay, R.id.bt_ali_pay, R.id.iv_switch_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_wechat_pay:
                mPresenter.wechatPay(getMoney());
                break;
            case R.id.bt_ali_pay:
                mPresenter.aliPay(getMoney());
                break;
            case R.id.iv_switch_bind:
                mPresenter.getBindStudentList();
                break;
        }
    }

    @Override
    public void showStudentChooseWindow(List<BindsBean> list) {
        if (mPopupWindow == null) {
            // The popup is built once and reused. Its width is a quarter of the screen, e.g. 270
            // px on a 1080 px wide screen.
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_mine_student_choose)
                    .setBackgroundDim(true)
                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.25f))
                    .build();
        }

        RecyclerView recyclerView = (RecyclerView) mPopupWindow.getView(R.id.rcv_student_info_data);
        // The layout manager is set on every call, but the adapter below is attached only once, so
        // later calls replace just its data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (mBindStudentAdapter == null) {
            mBindStudentAdapter = new BindStudentAdapter(list);
            recyclerView.setAdapter(mBindStudentAdapter);
            // Picking a student hands it to the presenter, which ignores it if it is already the
            // current student, and then closes the popup.
            mBindStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BindsBean bean = mBindStudentAdapter.getItem(position);
                    mPresenter.setBindStudent(bean);
                    mPopupWindow.dismiss();
                }
            });
        } else {
            mBindStudentAdapter.setNewData(list);
        }


        // With more than five students the list is capped at half the screen height so it scrolls.
        // The cast requires the list's parent to be a LinearLayout.
        if (list.size() > 5) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).height = ScreenUtil.getScreenHeight() / 2;
            recyclerView.setLayoutParams(layoutParams);
        }

        // Anchored under the switch icon, shifted left by 15% of the screen width (162 px on a
        // 1080 px screen) and down 5 dp.
        mPopupWindow.showAsDropDown(mIvSwitchBind,
                -(int) (ScreenUtil.getScreenWidth() * 0.15f),
                (ScreenUtil.dip2px(this, 5)));
    }

    @Override
    public void showStudentName(String name) {
        mTvStudentName.setText(name);
    }

    @Override
    public void showMoneyList(List<Integer> list) {
        if (mAdapter == null) {
            mAdapter = new RechargeAdapter(list);
            // The spacing decoration is added only in this first-time branch, so repeated calls
            // don't stack extra spacing.
            mRcvMoney.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_size_6),
                    getResources().getDimensionPixelOffset(R.dimen.margin_size_6)));
            mRcvMoney.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Choosing a preset empties the custom field, drops its focus and hides the
                    // keyboard before highlighting the item.
                    mEtCustomMoney.getText().clear();
                    mEtCustomMoney.clearFocus();
                    SystemUtil.hideSoftInput(mEtCustomMoney);
                    mAdapter.setChoosePosition(position);
                }
            });

            mRcvMoney.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    /**
     * Returns the selected preset if there is one. Otherwise it returns the custom field's value
     * if the field is non-empty and passes isConformRules, and otherwise 0. E.g. position 3 of 10,
     * 30, 50, 100, 200, 500 gives 100.0; no preset with text "25.5" gives 25.5.
     */
    private double getMoney() {
        double custom;
        if (mAdapter.getChoosePosition() != -1) {
            custom = mAdapter.getItem(mAdapter.getChoosePosition());
        } else {
            if (mEtCustomMoney.getText().length() > 0 && mEtCustomMoney.isConformRules()) {
                custom = Double.valueOf(mEtCustomMoney.getText().toString());
            } else {
                custom = 0;
            }
        }
        return custom;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recharge;
    }

}
