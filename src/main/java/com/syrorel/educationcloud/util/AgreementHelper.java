/*
 * Builds two modal dialogs from one layout, each with a title, a text body, and cancel and confirm
 * buttons whose taps go to a DialogCallBack. Each dialog's size is a fraction of the screen,
 * chosen from the screen flags. Key presses and outside taps do not close either dialog. The body
 * text gets one or two tappable 《 ranges that open AgreementActivity or PolicyActivity, with
 * initText or initTextOther chosen by the isFristDialog flag.
 */
package com.syrorel.educationcloud.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.account.AgreementActivity;
import com.syrorel.educationcloud.ui.account.PolicyActivity;

public class AgreementHelper {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AgreementHelper agreementHelper;

    public static AgreementHelper getInstance() {
        if (agreementHelper == null) {
            agreementHelper = new AgreementHelper();
        }
        return agreementHelper;
    }

    public void creatFirstDialog(Context context, boolean isBigScreen, String title, String content, DialogCallBack dialogCallBack, boolean isFristDialog) {
        int[] onClickPos;
        onClickPos = new int[]{R.id.tvCancel, R.id.tvConfirm};
        int heightmall = 0;
        int heightBig = 0;
        // isBigScreen picks a pair of heights, and the largest-layout check then picks the taller
        // one of that pair. On a 2600-pixel-high screen this gives 1485 or 1200 with isBigScreen
        // true, and 1181 or 1040 with it false. Width is always five sixths of the screen.
        if (isBigScreen) {
            heightmall = ScreenUtil.getScreenHeight() * 6 / 13;
            heightBig = ScreenUtil.getScreenHeight() * 4 / 7;
        } else {
            heightmall = ScreenUtil.getScreenHeight() * 2 / 5;
            heightBig = ScreenUtil.getScreenHeight() * 5 / 11;
        }
        AppDialog dialog = null;
        boolean isLimits = SystemSizeHelper.getBiggestLayout(context.getResources());
        if (isLimits) {
            dialog = new AppDialog(context, R.layout.dialog_isfirstopen, onClickPos, ScreenUtil.getScreenWidth() * 5 / 6, heightBig, false);
        } else {
            dialog = new AppDialog(context, R.layout.dialog_isfirstopen, onClickPos, ScreenUtil.getScreenWidth() * 5 / 6, heightmall, false);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                // Taps on other views, and any tap when no callback was given, are ignored.
                if (dialogCallBack == null) return;
                switch (view.getId()) {
                    case R.id.tvCancel:
                        dialogCallBack.cancelCallback();
                        break;
                    case R.id.tvConfirm:
                        dialogCallBack.confirmCallback();
                        break;
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, including back. Together with
                // setCanceledOnTouchOutside(false), this leaves only the buttons to act on the
                // dialog.
                return true;
            }
        });
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        // With isFristDialog true the body comes from initTextOther and has a single link; with
        // false it comes from initText, with links on the first and last 《. No bold part is
        // applied in this dialog.
        if (!isFristDialog) {
            initText(context,tvContent, content, false, 0);
        } else {
            initTextOther(context,tvContent, content, false, 0);
        }
    }

    public void creatSecondDialog(Context context, String content, DialogCallBack dialogCallBack, boolean isFristDialog, int end) {
        int[] onClickPos;
        boolean isLimits = SystemSizeHelper.getBiggestLayout(context.getResources());
        onClickPos = new int[]{R.id.tvCancel, R.id.tvConfirm};
        AppDialog dialog = null;
        // Shorter than the first dialog: two fifths of the screen height when the largest-layout
        // check holds, one third otherwise. On a 2400-pixel-high screen that is 960 or 800.
        if (isLimits) {
            dialog = new AppDialog(context, R.layout.dialog_isfirstopen, onClickPos, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 2 / 5, false);
        } else {
            dialog = new AppDialog(context, R.layout.dialog_isfirstopen, onClickPos, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3, false);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                if (dialogCallBack == null) return;
                switch (view.getId()) {
                    case R.id.tvCancel:
                        dialogCallBack.cancelCallback();
                        break;
                    case R.id.tvConfirm:
                        dialogCallBack.confirmCallback();
                        break;
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        // The title and cancel label are fixed here and replace whatever the layout holds.
        tvTitle.setText("温馨提示");
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCancel.setText("退出应用");
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        if (!isFristDialog) {
            // Here the first end characters of the content are bold, so end must lie between 0 and
            // the content length.
            initText(context,tvContent, content, true, end);
        } else {
            initTextOther(context,tvContent, content, true, end);
        }
    }

    /**
     * The text must contain 《 with at least six characters from the last one onward, since each
     * link covers six characters from a 《 and setSpan rejects a range outside the text. The first
     * 《 opens AgreementActivity and the last opens PolicyActivity. If the text holds only one 《,
     * both links cover the same six characters.
     */
    private void initText(Context context, TextView tvContent, String text, boolean isBold, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        if (isBold)
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startRegister = text.indexOf("《");
        // Six characters from the 《: if 《 is at index 10, the link covers indices 10 to 15.
        int endRegister = startRegister + 6;
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap for which ButCommonUtils.isFastDoubleClick returns true starts nothing.
                if (!ButCommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(context, AgreementActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Links are drawn in a fixed resource color without an underline.
                textPaint.setColor(context.getResources().getColor(R.color.yd_home_mode4_lib_item_text_color_3));
                textPaint.setUnderlineText(false);
            }
        }, startRegister, endRegister, 0);

        int startCustom = text.lastIndexOf("《");
        int endCustom = startCustom + 6;
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ButCommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(context, PolicyActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(context.getResources().getColor(R.color.yd_home_mode4_lib_item_text_color_3));
                textPaint.setUnderlineText(false);
            }
        }, startCustom, endCustom, 0);
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight color hides the background on a tapped link.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style, TextView.BufferType.SPANNABLE);
        tvContent.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
    }

    /**
     * Only the first 《 gets a link. Its target depends on whether "用户协议" appears inside the link
     * range.
     */
    private void initTextOther(Context context, TextView tvContent, String text, boolean isBold, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        if (isBold)
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startRegister = text.indexOf("《");
        int endRegister = startRegister + 6;
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ButCommonUtils.isFastDoubleClick()) {
                    // The check runs at tap time on the same six-character range. A link whose
                    // range contains 用户协议 opens AgreementActivity, and any other link opens
                    // PolicyActivity.
                    if (text.substring(startRegister, endRegister).contains("用户协议")) {
                        Intent intent = new Intent(context, AgreementActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PolicyActivity.class);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(context.getResources().getColor(R.color.yd_home_mode4_lib_item_text_color_3));
                textPaint.setUnderlineText(false);
            }
        }, startRegister, endRegister, 0);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style, TextView.BufferType.SPANNABLE);
        tvContent.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
    }


    /**
     * In both dialogs, cancelCallback runs for the cancel button and confirmCallback runs for the
     * confirm button.
     */
    public interface DialogCallBack {
        void cancelCallback();

        void confirmCallback();
    }

}
