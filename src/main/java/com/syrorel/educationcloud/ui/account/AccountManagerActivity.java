/*
 * Runs one screen for three account flows, chosen by mAccountStatus: 1 calls registerAccount, 2
 * calls resetForgetPassword and 3 calls resetPassword. The status comes from the launching Intent.
 * onBindView uses it to set the title and the agreement row, and lazyLoad passes it to the
 * presenter. The list given to showOption builds AccountManagerAdapter once. The verify-code and
 * submit clicks read typed text back from rows found by item type and hand it to the presenter,
 * which answers through disableVerify, resetVerify and enableSubmit. Camera permission and a
 * sticky bind event lead on to the scan and main screens.
 */
package com.syrorel.educationcloud.ui.account;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AccountItemBean;
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户管理Activity
 */
@Route(path = AccountManagerActivity.path)
public class AccountManagerActivity extends BaseMvpActivity<AccountManagerPresenter> implements AccountManagerView {
    public static final String path = "/AccountManager/AccountManagerActivity";

    /**
     * Selects the flow: 1, 2 and 3 each pick a title, a verify-code request and a submit call. Any
     * other value leaves the title null and makes verify and submit clicks do nothing. An absent
     * extra leaves it at 0.
     */
    @Autowired(name = "account_status")
    public int mAccountStatus;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_account_data)
    RecyclerView mRcvAccountData;

    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.iv_choose)
    ImageView mIvChoose;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.bt_submit)
    TextView mBtSubmit;

    /**
     * Created on the first showOption call. disableVerify and the submit handler use it, so
     * showOption must have run before either is called.
     */
    AccountManagerAdapter mAdapter;

    /**
     * Agreement checkbox state, toggled by iv_choose and sent with registerAccount. It starts
     * unchecked.
     */
    private boolean ischoose = false;
    /**
     * Countdown tied to the verify button from the latest disableVerify call, and used by
     * resetVerify to stop early. It is null until disableVerify runs.
     */
    private CountDownRunnable countDownRunnable;

    /**
     * 扫码绑定学生后跳转主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBindStudentEvent(BindStudentEvent bindStudentEvent) {
        // Sticky delivery means an event posted before this screen subscribed still arrives. Only
        // type "WAIT" opens the main screen with item_data 1, and that event is then removed so it
        // is not delivered again. Events of other types stay sticky.
        if ("WAIT".equals(bindStudentEvent.getType())) {
            Postcard mainPostcard = getPostcard("/Main/MainActivity");
            mainPostcard.withInt("item_data", 1);
            toActivity(mainPostcard, true);

            EventBus.getDefault().removeStickyEvent(bindStudentEvent);
        }
    }

    @Override
    protected AccountManagerPresenter createPresenter() {
        return new AccountManagerPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void onBindView() {
        String title = null;
        // Only status 1 shows the agreement row. A status outside 1 to 3 hands a null title to the
        // title bar.
        if (mAccountStatus == 2) {
            title = getString(R.string.txt_forget_password);
            mBtSubmit.setText(getString(R.string.txt_confirm));
        } else if (mAccountStatus == 1) {
            title = getString(R.string.txt_account_register);
            mLlAgreement.setVisibility(View.VISIBLE);
            mBtSubmit.setText(getString(R.string.txt_confirm));
        } else if (mAccountStatus == 3) {
            title = getString(R.string.txt_account_reset);
            mBtSubmit.setText(getString(R.string.txt_confirm));
        }


        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, title);

        // The agreement spans are built for every status, even though the row is visible only for
        // status 1.
        initText();
    }

    @Override
    public void lazyLoad() {
        // Passes the status to the presenter. The submit and verify handlers later expect the item
        // types that this status uses.
        mPresenter.initAccountData(mAccountStatus);
    }

    @Override
    public void showOption(List<AccountItemBean> mAccountData) {
        // The first call wires the adapter, listeners, layout manager and divider. Later calls
        // only replace the data, so the divider decoration is never added twice and the listeners
        // stay in place.
        if (mAdapter == null) {
            mAdapter = new AccountManagerAdapter(mAccountData, new RelationshipListener() {
                @Override
                public void chooseRelationship(String relationship) {
                    // A relationship chosen in a ChooseProvider row is forwarded to the presenter.
                    mPresenter.chooseRelationship(relationship);
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child click in the list asks for a code. Status 3 uses the mobile held
                    // in AccountHelper's user data, so no phone row is read. Statuses 1 and 2 read
                    // the phone from the item of type 1.
                    if (mAccountStatus == 3) {
                        mPresenter.getResetVerifyCode(AccountHelper.getInstance().getUserData().getMobile());
                    } else if (mAccountStatus == 1) {
                        EditText etPhone = mAdapter.getInputViewByItemType(mRcvAccountData, 1);
                        mPresenter.getRegisterVerifyCode(etPhone.getText().toString());
                    } else if (mAccountStatus == 2) {
                        EditText etPhone = mAdapter.getInputViewByItemType(mRcvAccountData, 1);
                        mPresenter.getForgetPasswordVerifyCode(etPhone.getText().toString());
                    }
                }
            });
            // Vertical scrolling is switched off. The lookups by item type reach row views through
            // the RecyclerView, which finds only rows that are currently laid out.
            mRcvAccountData.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Gray line dividers inset 14dp on each side, converted to pixels for this screen's
            // density.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            dividerItemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.gray))
                    .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                    .setMarginLeft(ScreenUtil.dip2px(this, 14.0F))
                    .setMarginRight(ScreenUtil.dip2px(this, 14.0F))
                    .build());
            mRcvAccountData.addItemDecoration(dividerItemDecoration);

            mRcvAccountData.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(mAccountData);
        }
    }

    @Override
    public void disableVerify() {
        // Item type 2 holds bt_verify. The new CountDownRunnable disables the button at once, and
        // posting the runnable starts the 60-second count on the UI thread. This needs a bound row
        // of type 2.
        View itemRoot = mAdapter.getRootViewByItemType(mRcvAccountData, 2);
        Button btVerify = (Button) itemRoot.findViewById(R.id.bt_verify);
        countDownRunnable = new CountDownRunnable(btVerify);
        btVerify.post(countDownRunnable);
    }

    @Override
    public void resetVerify() {
        // Stops a running countdown early. Before any countdown exists it does nothing.
        if (countDownRunnable != null) {
            countDownRunnable.reset();
        }
    }

    @Override
    public void enableSubmit(boolean isEnable) {
        mBtSubmit.setEnabled(isEnable);
    }

    @OnClick({R.id.bt_submit, R.id.iv_choose})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // 先关闭键盘
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            // Hides the soft keyboard only when there is a focused view with a window token,
            // because hideSoftInputFromWindow needs that token.
            if (manager.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // 提交
            if (mAccountStatus == 2) {
                // Status 2 sends the mobile (type 1), the code (type 2) and both password entries
                // (types 3 and 4) as raw text, empty strings included.
                String mobile = mAdapter.getInputViewByItemType(mRcvAccountData, 1).getText().toString();
                String verifyCode = mAdapter.getInputViewByItemType(mRcvAccountData, 2).getText().toString();
                String pwd1 = mAdapter.getInputViewByItemType(mRcvAccountData, 3)
                        .getText().toString();
                String pwd2 = mAdapter.getInputViewByItemType(mRcvAccountData, 4)
                        .getText().toString();
                mPresenter.resetForgetPassword(mobile, verifyCode, pwd1, pwd2);
            } else if (mAccountStatus == 1) {
                // Status 1 reads the same four rows and adds the agreement flag from ischoose.
                String mobile = mAdapter.getInputViewByItemType(mRcvAccountData, 1).getText().toString();
                String verifyCode = mAdapter.getInputViewByItemType(mRcvAccountData, 2).getText().toString();
                String pwd1 = mAdapter.getInputViewByItemType(mRcvAccountData, 3)
                        .getText().toString();
                String pwd2 = mAdapter.getInputViewByItemType(mRcvAccountData, 4)
                        .getText().toString();
                mPresenter.registerAccount(mobile, verifyCode, pwd1, pwd2, ischoose);
            } else if (mAccountStatus == 3) {
                // Status 3 reads its code from item type 5 instead of 2 and sends no mobile, in
                // line with the stored mobile used when the code was requested.
                String verifyCode = mAdapter.getInputViewByItemType(mRcvAccountData, 5).getText().toString();
                String pwd1 = mAdapter.getInputViewByItemType(mRcvAccountData, 3)
                        .getText().toString();
                String pwd2 = mAdapter.getInputViewByItemType(mRcvAccountData, 4)
                        .getText().toString();
                mPresenter.resetPassword(verifyCode, pwd1, pwd2);
            }
        } else if (view.getId() == R.id.iv_choose) {
            // Switches the checkbox image together with ischoose, so the picture and the flag
            // always agree.
            if (!ischoose) {
                mIvChoose.setImageResource(R.drawable.ic_choose);
                ischoose = true;
            } else {
                mIvChoose.setImageResource(R.drawable.ic_un_choose);
                ischoose = false;
            }
        }
    }

    /**
     * 判断扫码相机权限是否打开
     */
    @Override
    public void checkScanCodePermissions() {
        // Only the camera permission is checked. The same final array is reused by the dialog's
        // request below.
        final String[] permissions = {Manifest.permission.CAMERA, };
        if (PermissionsDialogHelper.hasPermissions(this, permissions)) {
            // When the permission is already held, the scan screen opens with item_from 1 and the
            // flag false, unlike the main-screen routes, which pass true.
            Postcard postcard = getPostcard("/ScanStudent/ScanStudentActivity");
            postcard.withInt("item_from", 1);
            toActivity(postcard, false);
        } else {
            final AppDialog dialog;
            int[] btn_ids = new int[]{R.id.but_ok, R.id.but_cancel};

            // The dialog is 5/6 of the screen wide. Its height is 1/3 of the screen on big layouts
            // and 1/4 otherwise: a 1920-pixel-high screen gives 640 or 480, with the multiply done
            // before the integer division.
            if (SystemSizeHelper.isBigLayout(getResources())) {
                //当屏幕为大屏幕时,窗口高度占屏幕比例　1/3
                dialog = new AppDialog(this, R.layout.dialog_permissions, btn_ids,
                        ScreenUtil.getScreenWidth() * (5) / 6, ScreenUtil.getScreenHeight() * (1) / 3, true);
            } else {
                //当屏幕为小屏幕时,窗口高度占屏幕比例　1/4
                dialog = new AppDialog(this, R.layout.dialog_permissions, btn_ids,
                        ScreenUtil.getScreenWidth() * (5) / 6, ScreenUtil.getScreenHeight() * (1) / 4, true);
            }

            //监听窗口及按钮点击事件
            final AppDialog finalDialog = dialog;
            dialog.setOnDialogItemClickListener(
                    new AppDialog.OnCustomDialogItemClickListener() {
                        @Override
                        public void OnCustomDialogItemClick(AppDialog dialog, View clickedView) {
                            // 如果是"确定"则获取权限，如果是取消则跳过授权
                            if (clickedView.getId() == R.id.but_ok) {
                                // requestPermissions exists only from API 23, so below that the OK
                                // button just dismisses the dialog. The answer comes back to
                                // onRequestPermissionsResult with request code 1.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(permissions, 1);
                                }
                            } else if (clickedView.getId() == R.id.but_cancel) {
                                // Cancel skips binding and goes to the main screen.
                                toActivity("/Main/MainActivity", true);
                            }
                            // Either button dismisses the dialog after its own action.
                            finalDialog.dismiss();
                        }
                    });
            dialog.show();

            // The labels are set on the shown dialog's views, replacing whatever text
            // dialog_permissions holds for them.
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            TextView but_cancel = (TextView) dialog.findViewById(R.id.but_cancel);
            TextView but_ok = (TextView) dialog.findViewById(R.id.but_ok);
            tv_title.setText("APP需要获取您的相机权限");
            tv_content.setText("用于扫码、更换头像、微聊、作业、错题集、人脸录入，您是否允许？");
            but_ok.setText("允许");
            but_cancel.setText("不允许");
            tv_content.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 权限请求回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, so any permission result lands here. If granted, the
        // scan screen opens as above. If refused, the user can try again, which reopens the
        // explanation dialog through checkScanCodePermissions, or skip to the main screen.
        if (PermissionsDialogHelper.isPermissionRequestSuccess(grantResults)) {
            Postcard postcard = getPostcard("/ScanStudent/ScanStudentActivity");
            postcard.withInt("item_from", 1);
            toActivity(postcard, false);
        } else {
            StandardDialog standardDialog = new StandardDialog(this);
            standardDialog.setTitle("温馨提示",R.color.black)
                    .setContent("是否跳过扫码绑定学生步骤？")
                    .setConfirmButton("去授权", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkScanCodePermissions();
                        }
                    }).setCancelButton("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toActivity("/Main/MainActivity", true);
                }
            }).builder().show();
        }
    }


    /**
     * 发送验证码倒计时
     */
    class CountDownRunnable implements Runnable {
        /**
         * Seconds left. The button shows 60 down to 1, one step per second.
         */
        int countdown = 60;
        Button button;

        /**
         * Disables the button as soon as disableVerify creates the runnable, before the first tick
         * runs.
         */
        public CountDownRunnable(Button button) {
            this.button = button;
            button.setEnabled(false);
        }

        /**
         * Setting countdown to 0 makes an already posted tick end in another reset instead of
         * reposting. So calling this mid-count stops the loop within a second.
         */
        public void reset() {
            countdown = 0;
            button.setEnabled(true);
            button.setText("重新发送");
            button.setBackgroundResource(R.drawable.rect_10_primary);
        }

        @Override
        public void run() {
            // Worked trace: the first run shows "60秒" and leaves 59, and the 60th shows "1秒" and
            // leaves 0. The 61st run, about 60 seconds after the start, re-enables the button as
            // "重新发送". Every run before that reposts itself on the button after 1000 ms.
            if (countdown == 0) {
                reset();
            } else {
                button.setText(countdown + "秒");
                button.setBackgroundResource(R.drawable.rect_10_gray);
                countdown--;
                button.postDelayed(this, 1000);
            }
        }
    }

    /**
     * 处理协议文本点击事件
     */
    private void initText() {
        // Spans go at the first and the last 《 in the string, each covering six characters from
        // the bracket. The string must contain 《 with at least six characters from there on, or
        // setSpan throws on the out-of-range index. With a single 《, both spans cover the same
        // text.
        String mText = getString(R.string.txt_account_agreement_line);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mText);

        // 第一处
        int index1 = mText.indexOf("《");
        //设置点击事件
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // isFastDoubleClick drops quick repeat taps, so one tap opens one
                                // agreement screen.
                                if (!ButCommonUtils.isFastDoubleClick()) {
                                    toActivity("/AccountManager/AgreementActivity");
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The color is set after super so it overrides the default link
                                // color, and the default underline is turned off.
                                super.updateDrawState(ds);
                                //点击事件的文字颜色
                                ds.setColor(getResources().getColor(R.color.color_schedule_a));
                                ds.setUnderlineText(false); //设置是否有下划线
                            }
                        }, index1, index1 + 6
                , 0);

        // 第二处
        int index2 = mText.lastIndexOf("《");
        //设置点击事件
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                if (!ButCommonUtils.isFastDoubleClick()) {
                                    // The second span opens the policy screen instead, with the
                                    // same double-tap guard.
                                    toActivity("/AccountManager/PolicyActivity");
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                //点击事件的文字颜色
                                ds.setColor(getResources().getColor(R.color.color_schedule_a));
                                ds.setUnderlineText(false); //设置是否有下划线
                            }
                        }, index2, index2 + 6
                , 0);

        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the press background it would otherwise draw.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(builder, TextView.BufferType.SPANNABLE);
        mTvAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

}
