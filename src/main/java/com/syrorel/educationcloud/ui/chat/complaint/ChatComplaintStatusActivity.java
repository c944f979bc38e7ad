/*
 * Shows the outcome of a submitted complaint, using the status bean injected from the launching
 * intent to pick the icon, status text and tip text. For statuses "2" and "3" the tip ends with a
 * phone number that opens the dialer when tapped. Status "3" also shows a submit button that opens
 * the complaint screen with the same identifier and closes this one. The screen runs without a
 * presenter.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = ChatComplaintStatusActivity.path)
public class ChatComplaintStatusActivity extends BaseSupportMvpActivity {
    /**
     * Route through which ARouter reaches this screen; callers navigate to it by this path.
     */
    public static final String path = "/ChatComplaintStatus/ChatComplaintStatusActivity";

    /**
     * Filled by the ARouter injector from the item_code and item_data intent extras;
     * complaintStatusBean must be non-null before onBindView runs, since its status is read
     * without a check.
     */
    @Autowired(name = "item_code")
    String identifier;
    @Autowired(name = "item_data")
    ComplaintStatusBean complaintStatusBean;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_complaint_status;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_chat_complaint));

        // Status codes are compared as strings; any value other than the three cases leaves the
        // layout's default icon and texts in place.
        switch (complaintStatusBean.getStatus()){
            case "1": // 处理中
                iv_img.setBackgroundResource(R.drawable.ic_chat_complainting);
                tv_status.setText(getString(R.string.txt_chat_complainting));
                // Uses the server message when it is non-empty, otherwise the built-in tip string.
                tv_tips.setText(CheckUtil.isNotEmpty(complaintStatusBean.getMessage()) ?
                        complaintStatusBean.getMessage() : getString(R.string.txt_chat_complainting_tips));
                break;
            case "2": // 已受理
                iv_img.setBackgroundResource(R.drawable.ic_chat_complainted);
                tv_status.setText(getString(R.string.txt_chat_complainted));
                // The number is appended on its own line so initText can find it in the text and
                // make it clickable.
                initText(complaintStatusBean.getMessage() + "\n0100-55501234");
                break;
            case "3": // 非正常投诉
                // Only this status reveals the submit button, letting the user file the complaint
                // again.
                tv_submit.setVisibility(View.VISIBLE);
                iv_img.setBackgroundResource(R.drawable.ic_chat_complaint_normal);
                tv_status.setText(getString(R.string.txt_chat_complaint_normal));
                initText(complaintStatusBean.getMessage() + "\n0100-55501234");
                break;
        }
    }

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Fast repeated taps are ignored.
        if (!ButCommonUtils.isFastDoubleClick()) {
            switch (view.getId()){
                case R.id.tv_submit:
                    // Navigation happens only when ArrearsHelper's check returns false. The
                    // complaint screen gets the same identifier under item_code, and this screen
                    // finishes so it is not left in the back stack.
                    if(!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                        Postcard postcard = getPostcard("/ChatComplaint/ChatComplaintActivity");
                        postcard.withString("item_code", identifier);
                        toActivity(postcard, false);
                        finish();
                    }
                    break;
            }
        }
    }

    // 将提示中的电话号码设为可点击拨号
    private void initText(String data){
        // The span starts at the first occurrence of the number and covers 13 characters, the
        // length of the number literal; for example with the message "Call us" the number begins
        // after the newline at index 8, so the span covers indices 8 to 21.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(data);

        int index = data.indexOf("0100-55501234");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the dialer with the number filled in; ACTION_DIAL does not place the call
                // itself.
                if (!ButCommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:0100-55501234");
                    intent.setData(data);
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn in a fixed blue with no underline.
                ds.setColor(Color.parseColor("#4b98ee"));
                ds.setUnderlineText(false);
            }
        }, index, index+13, 0);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the colour normally drawn behind a tapped span.
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tips.setText(ssb, TextView.BufferType.SPANNABLE);
        tv_tips.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }
}
