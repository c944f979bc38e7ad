/*
 * Drives the phone-and-password login screen: it checks the form, passes the input to
 * LoginPresenter, and shows what the presenter reports back through the LoginView callbacks. Each
 * captcha fetch makes a new random userTag and loads the captcha image for that tag with Glide,
 * and the same tag is sent with the login. The captcha answer is only checked while its row is
 * visible, and showErrorDialog makes it visible for error codes 4741 and 4742. When the presenter
 * asks, a popup lists bound students and passes the chosen one back. A touch outside a focused
 * text field hides the soft keyboard.
 */
package com.syrorel.educationcloud.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.utils.MD5Util;
import cn.com.velveno.core.utils.RegexUtils;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;

import java.util.List;
import java.util.UUID;

@Route(path = LoginActivity.path)
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    /**
     * ARouter route path for this activity; the Autowired helper fills login_mobile when the
     * activity is reached through it.
     */
    public static final String path = "/Login/LoginActivity";
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.iv_login_choose)
    ImageView mIvLoginAgreement;
    @BindView(R.id.tv_login_agreement)
    TextView mTvLoginAgreement;
    @BindView(R.id.ll_code)
    RelativeLayout mLlCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    /**
     * Prefilled into the account field. It stays "" when no injection runs, and becomes null if
     * the intent lacks the extra.
     */
    @Autowired(name = "login_mobile")
    String login_mobile = "";
    /**
     * Built on the first showStudentChooseDialog call and reused afterwards, so its height is
     * fixed by the size of the first list.
     */
    private BasePopupWindow mPopupWindow;
    private LoginBindAdapter mAdapter;
    /**
     * Agreement checkbox state. Login is refused until it is true, and the iv_login_choose click
     * toggles it.
     */
    private boolean ischoose = false;
    private ProgressHUD mProgressHUD;
    /**
     * Tag from the latest getCode call, sent with the login so the typed code goes with the image
     * last requested. Each refresh replaces it, so the code from an older image is sent with a
     * newer tag.
     */
    private String userTag = "";

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayout() {
        // Large screens get a separate layout. Both layouts must contain every id bound in
        // LoginActivity_ViewBinding, because a missing required view stops binding with an
        // exception.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            return R.layout.activity_login_big;
        } else {
            return R.layout.activity_login;
        }
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        // Moves the caret to the end of the prefilled number; skipped when the extra was missing.
        if (login_mobile != null) {
            mEtAccount.setText(login_mobile);
            mEtAccount.setSelection(login_mobile.length());
        }
        // setCompoundDrawables draws each drawable at its own bounds, so every icon gets explicit
        // 50x50 pixel bounds first; without them the icons do not appear.
        Drawable drawable_account = getResources().getDrawable(R.drawable.ic_login_account);
        drawable_account.setBounds(0, 0, 50, 50);
        mEtAccount.setCompoundDrawables(drawable_account, null, null, null);
        Drawable drawable_password = getResources().getDrawable(R.drawable.ic_login_password);
        drawable_password.setBounds(0, 0, 50, 50);
        mEtPassword.setCompoundDrawables(drawable_password, null, null, null);
        Drawable drawable_code = getResources().getDrawable(R.drawable.ic_login_code);
        drawable_code.setBounds(0, 0, 50, 50);
        mEtCode.setCompoundDrawables(drawable_code, null, null, null);
        initText();
        // The HUD must exist before getCode, which shows it straight away.
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
        // Loads a first captcha even while the captcha row may be hidden, so userTag is set before
        // any login.
        getCode();
    }

    /**
     * One handler serves all five clickable views; the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_code, R.id.iv_login_choose, R.id.tv_forget_password, R.id.bt_login, R.id.tv_login_register})
    public void click(View v) {
        if (v.getId() == R.id.tv_forget_password) {
            // Forget-password and register open the same route and differ only in account_status,
            // 2 here and 1 for register. Register starts it with request code 1 so a result can
            // come back.
            Postcard postcard = getPostcard("/AccountManager/AccountManagerActivity");
            postcard.withInt("account_status", 2);
            toActivity(postcard, false);
        } else if (v.getId() == R.id.tv_login_register) {
            Postcard postcard = getPostcard("/AccountManager/AccountManagerActivity");
            postcard.withInt("account_status", 1);
            toActivityWithCallback(this, postcard, 1);
        } else if (v.getId() == R.id.bt_login) {
            // A tap that ButCommonUtils treats as a fast double click is ignored.
            if (!ButCommonUtils.isFastDoubleClick()) {
                String account = mEtAccount.getText().toString();
                String password = mEtPassword.getText().toString();
                // Checks run in order and stop at the first failure with a prompt: empty account,
                // bad mobile format, empty password, trimmed password under 6 characters, captcha
                // of the wrong length, agreement not ticked. Example: a password of "  12345 "
                // trims to 5 characters and is rejected.
                if ("".equals(account.trim())) {
                    showPromptMessage("请输入您的手机号");
                    return;
                }
                if (!RegexUtils.isMobileNO(account)) {
                    showPromptMessage("手机号码格式不正确");
                    return;
                }
                if ("".equals(password.trim())) {
                    showPromptMessage("请输入密码");
                    return;
                }
                if (password.trim().length() < 6) {
                    showPromptMessage("密码至少要6位");
                    return;
                }
                // The captcha must be exactly 4 characters, but only while its row is visible.
                // When the row is hidden, whatever the field holds is still sent.
                if (mLlCode.getVisibility() == View.VISIBLE && mEtCode.getText().toString().length() != 4) {
                    showPromptMessage("请输入正确的验证码!");
                    return;
                }
                if (!ischoose) {
                    showPromptMessage("请阅读并同意《用户协议》及《隐私政策》");
                    return;
                }
                // The password is sent untrimmed, although the checks above used the trimmed
                // value.
                mPresenter.login(account, password, mEtCode.getText().toString(), userTag);
            }
        } else if (v.getId() == R.id.iv_login_choose) {
            // Flips ischoose and swaps the checkbox image to match it.
            if (!ischoose) {
                mIvLoginAgreement.setImageResource(R.drawable.ic_login_choose);
                ischoose = true;
            } else {
                mIvLoginAgreement.setImageResource(R.drawable.ic_login_un_choose);
                ischoose = false;
            }
        } else if (v.getId() == R.id.iv_code) {
            // Tapping the captcha image fetches a new one under a new userTag.
            getCode();
        }
    }

    @Override
    public void getCode() {
        //获取验证码
        mProgressHUD.show(this, "加载中...", false, false, mProgressHUD);
        // "android" plus the MD5 of a random UUID gives a new tag on each call. The same value
        // goes into the image URL here and into the later login request.
        userTag = "android" + MD5Util.md5(UUID.randomUUID().toString());
        String url = "https://api.example/v1/login/dynamic-code?userTag=" + userTag;
        // Loads the captcha as a bitmap into an anonymous target; each call's URL names a
        // different image because the userTag changes.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(GlideImageLoader.NoneCacheRequestOptions())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Both outcomes dismiss the HUD shown above. On failure a default image
                        // replaces the previous captcha.
                        mProgressHUD.dismiss();
                        mIvCode.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mProgressHUD.dismiss();
                        showPromptMessage("验证码刷新失败");
                        mIvCode.setImageResource(R.drawable.ic_login_code_default);
                    }
                });
    }

    @Override
    public void showStudentChooseDialog(List<BindsBean> bindList) {
        // Size is chosen only when the popup is first built. More than 6 entries caps the height
        // at half the screen, otherwise the popup wraps its content. The width is the screen width
        // minus 16dp.
        if (mPopupWindow == null) {
            int h;
            if (bindList.size() > 6) {
                h = ScreenUtil.getScreenHeight() / 2;
            } else {
                h = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_login_bind)
                    .setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 16.0F))
                    .setHeight(h)
                    .setBackgroundDim(true)
                    .setOutSideTouchable(false)
                    .build();
        }
        // The layout manager and adapter are set again on every call, so a reused popup shows the
        // newest list.
        RecyclerView recyclerView = (RecyclerView) mPopupWindow.getView(R.id.rcv_login_bind);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LoginBindAdapter(bindList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the chosen binding to the presenter with true, then closes the popup.
                mPresenter.bindStudent(mAdapter.getItem(position), true);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showAtLocation(mEtAccount, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showErrorDialog(int errorCode, String error) {
        // For codes 4741 and 4742 the captcha row is shown and a new image is loaded before the
        // dialog opens, so the next attempt must include a captcha.
        if (errorCode == 4741 || errorCode == 4742) {
            mLlCode.setVisibility(View.VISIBLE);
            getCode();
        }
        int[] ids = {R.id.but_cancel, R.id.but_ok};
        AppDialog dialog;
        // Dialog size: large layouts get full width and 3/5 of the height at the biggest font
        // scale, otherwise 2/5; small layouts get 4/5 width and 1/3 height. Example: a 1080x1920
        // small-layout screen gives 864x640.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            if (SystemSizeHelper.getBiggestFontScale(getResources())) {
                dialog = new AppDialog(this, R.layout.dialog_loginerror, ids, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight() * 3 / 5, false);
            } else {
                dialog = new AppDialog(this, R.layout.dialog_loginerror, ids, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight() * 2 / 5, false);
            }
        } else {
            dialog = new AppDialog(this, R.layout.dialog_loginerror, ids, ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 3, false);
        }
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                switch (v.getId()) {
                    // Cancel opens the account manager with account_status 2, as the
                    // forget-password link does.
                    case R.id.but_cancel:
                        Postcard postcard = getPostcard("/AccountManager/AccountManagerActivity");
                        postcard.withInt("account_status", 2);
                        LoginActivity.this.toActivity(postcard, false);
                        break;
                    case R.id.but_ok:
                        // The OK button's label decides the action: the password is cleared only
                        // when it reads "重新输入". For code 4743 the label is changed to "取消" after
                        // show, so clearing never happens for that code.
                        TextView tv = (TextView) v;
                        if ("重新输入".equals(tv.getText())) {
                            mEtPassword.setText("");
                        }
                        break;
                }
            }
        });
        dialog.show();
        // The message text and, for code 4743, the OK label are set on the dialog's views after it
        // is shown.
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_but_ok = (TextView) dialog.findViewById(R.id.but_ok);
        tv_content.setText(error);
        if (errorCode == 4743) {
            tv_but_ok.setText("取消");
        }
    }

    private void initText() {
        // Makes the two 《…》 titles clickable. The first 《 starts the agreement link and the last 《
        // starts the policy link, and each span covers exactly 6 characters from its bracket.
        // Example: 《用户协议》 is 《, four characters and 》, so 6. The string must contain 《, because
        // indexOf would give -1 and setSpan rejects a negative start.
        String text = getString(R.string.txt_account_agreement_line);
        // 创建 SpannableStringBuilder
        SpannableStringBuilder mSpannableString = new SpannableStringBuilder();
        mSpannableString.append(text);
        int agreementStart = text.indexOf("《");
        mSpannableString.setSpan(
                new ClickableSpan() {    // 需要自定义 ClickableSpan
                    @Override
                    public void onClick(View widget) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            LoginActivity.this.toActivity("/AccountManager/AgreementActivity");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the default link drawing, then sets the colour and removes the
                        // underline.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4b98ee"));
                        ds.setUnderlineText(false); // 设置无下划线
                    }
                }
                , agreementStart, agreementStart + 6, 0);
        // lastIndexOf finds the second title. If the text has only one 《, both spans cover the
        // same characters.
        int policyStart = text.lastIndexOf("《");
        mSpannableString.setSpan(
                new ClickableSpan() {    // 需要自定义 ClickableSpan
                    @Override
                    public void onClick(View widget) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            LoginActivity.this.toActivity("/AccountManager/PolicyActivity");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4b98ee"));
                        ds.setUnderlineText(false); // 设置无下划线
                    }
                }
                , policyStart, policyStart + 6, 0);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight stops a tapped link from being tinted.
        mTvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginAgreement.setText(mSpannableString, TextView.BufferType.SPANNABLE);
        mTvLoginAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }


    //获取InputMethodManager，隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, a touch outside the focused text field hides the keyboard. The
        // event is still dispatched normally either way, so the touch reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断用户点击的是否是editText控件以外的区域
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch falls outside its window
        // rectangle. getLocationInWindow gives window coordinates, matching the event the activity
        // receives. The comparisons are strict, so an edge counts as outside: with left 100 and
        // width 400, x=100 is outside and x=101 is inside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // With no focus, or focus on a view that is not an EditText, the keyboard is left alone.
        return false;
    }
}
