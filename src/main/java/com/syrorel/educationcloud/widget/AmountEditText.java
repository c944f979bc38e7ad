/*
 * Money-amount input field that replaces every filter it is given with a single AmountFilter,
 * checks the typed text against simple shape rules in isConformRules, and in getContent returns
 * the value multiplied by Multiple and formatted with two decimals.
 */
package com.syrorel.educationcloud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * 金额输入框
 */
@SuppressLint("AppCompatCustomView")
public class AmountEditText extends EditText {
    private Context mContext;

    public AmountEditText(Context context) {
        super(context);
        init(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The filters argument is ignored, so any filter supplied by a caller or a layout
        // attribute is replaced by one AmountFilter.
        super.setFilters(new InputFilter[]{new AmountFilter()});
    }

    /**
     * 判断金额是否符合规则
     */
    public boolean isConformRules() {
        String content = super.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        // With a dot: ".5" fails, "0.5" passes, "00.5" fails (first zero at 0, dot at 2, gap of
        // 2), and "0." fails.
        if (content.contains(".")) {
            if (content.startsWith("."))
                return false;
            if (content.startsWith("0")) {
                int zeroIndex = content.indexOf("0");
                int dotIndex = content.indexOf(".");
                if (dotIndex - zeroIndex != 1) {
                    return false;
                }
                if (TextUtils.equals("0.", content))
                    return false;
            }
        } else {
            // Whole numbers must not start with 0, so "0" and "05" fail while "12" passes.
            if (!content.contains(".")) {
                if (content.startsWith("0")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 倍数
     */
    private int Multiple = 1;

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public String getContent() {
        String str = super.getText().toString();
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // 乘以倍数
        double ln = Double.parseDouble(str) * Multiple;
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        return decimalFormat.format(ln);
    }
}
