/*
 * Compound text box built in code: a FrameLayout holding an EditText that fills it and a TextView
 * counter pinned bottom-right that shows "length/max". init builds the EditText and attaches the
 * TextWatcher, then calls setMaxLength before the counter exists, and only then creates the
 * counter. setMaxLength installs a LengthFilter on the EditText. On each edit the watcher rewrites
 * the counter and switches its colour once the length reaches maxLength.
 */
package com.syrorel.educationcloud.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrorel.educationcloud.R;

public class CusNumEditText extends FrameLayout {

    /**
     * Default cap of 100 characters applied during init; setMaxLength changes both the filter and
     * the counter's denominator.
     */
    private int maxLength = 100;

    private Context mContext;

    private EditText mEdText;

    private TextView mNumText;

    public CusNumEditText(Context context) {
        super(context);
        init(context);
    }

    public CusNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CusNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mEdText = new EditText(mContext);
        FrameLayout.LayoutParams txtParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setChildMargin(txtParams);
        mEdText.setLayoutParams(txtParams);
        mEdText.setBackgroundResource(R.color.white);
        mEdText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mEdText.setTextColor(mContext.getResources().getColor(
                R.color.leave_txt_color));
        mEdText.setHint(mContext.getResources().getString(
                R.string.txt_leave_hint));
        mEdText.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        mEdText.addTextChangedListener(watcher);
        mEdText.setGravity(Gravity.LEFT);
        // Runs before mNumText is created, so the counter update inside setMaxLength is skipped
        // here and the counter text is set a few lines below.
        setMaxLength(maxLength);
        mNumText = new TextView(mContext);
        FrameLayout.LayoutParams numParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        setChildMargin(numParams);
        mNumText.setLayoutParams(numParams);
        mNumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mNumText.setTextColor(mContext.getResources().getColor(R.color.color_item_text));
        mNumText.setText("0/" + maxLength);
        addView(mEdText);
        addView(mNumText);
    }

    public void setMaxLength(int num) {
        maxLength = num;
        // The null check is needed because init calls this before the counter TextView exists.
        if (null != mNumText)
            mNumText.setText("0/" + maxLength);
        // Replaces any existing filters with one LengthFilter, so the EditText rejects characters
        // past maxLength.
        mEdText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                maxLength)});
    }

    public void setHintText(String hint) {
        mEdText.setHint(hint);
    }

    public String getTextValue() {
        return mEdText.getText().toString();
    }

    public void setTextValue(String content) {
        // setText goes through the TextWatcher, so the counter updates to the new content's
        // length.
        mEdText.setText(content);
    }


    /**
     * A 5dp margin on all sides of both children, so the counter sits 5dp in from the frame's
     * bottom-right corner.
     */
    private void setChildMargin(LayoutParams params) {
        params.leftMargin = dip2px(5);
        params.topMargin = dip2px(5);
        params.rightMargin = dip2px(5);
        params.bottomMargin = dip2px(5);
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Receives the whole new text after each change; with maxLength 100, reaching 100
            // characters shows "100/100" in leave_txt_maxcolor, and any shorter length shows
            // leave_txt_color.
            mNumText.setText(s.length() + "/" + maxLength);
            if (s.length() == maxLength) {
                mNumText.setTextColor(mContext.getResources().getColor(
                        R.color.leave_txt_maxcolor));
            } else {
                mNumText.setTextColor(mContext.getResources().getColor(
                        R.color.leave_txt_color));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Converts dp to pixels by screen density, adding 0.5 to round; for example, 15dp at density
     * 2.75 gives 41.25 + 0.5 = 41.75, truncated to 41.
     */
    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
