/*
 * A reply input bar that holds the context of one reply and hands typed text back to a listener.
 * Callers register a listener with setOnSubmitClick, then call setRbText before each reply to
 * store the target fields and open the keyboard. The radio group sets returevisibleType, which is
 * the visibility value sent. Tapping submit passes the text and the stored fields to the listener,
 * then empties the field.
 */
package com.syrorel.educationcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.ToastUtil;

import com.syrorel.educationcloud.R;

public class GrowInputView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    EditText mEtGrowInputText;
    TextView mTvGrowInputSubmit;
    RadioGroup mRgChoose;
    RadioButton mRbGrowChooseAll;
    RadioButton mRbGrowChooseOnly;

    private int position;
    private String recvUserCode = "0";
    private String recvChildCode = "0";
    private String commentId;
    private int status;
    private OnSubmitClickListener OnSubmitClickListener;
    /**
     * Visibility value actually sent on submit: setRbText copies visibleType into it, checking the
     * "all" button restores that copy, and checking the "only" button replaces it with 3.
     */
    private int returevisibleType;
    private int visibleType;

    public GrowInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_grow_input, this);
        initView();
    }

    /**
     * Stores the reply context for the next submit and shows the visibility choice only when show
     * is true; while it is hidden, returevisibleType stays equal to visibleType. Also opens the
     * keyboard.
     */
    public void setRbText(int position, boolean show, int visibleType, String recvUserCode, String recvChildCode, String hint, int status, String commentId) {
        this.visibleType = visibleType;
        returevisibleType = visibleType;
        this.position = position;
        this.recvUserCode = recvUserCode;
        this.recvChildCode = recvChildCode;
        this.status = status;
        this.commentId = commentId;

        // A choice left from an earlier reply would no longer match returevisibleType.
        mRgChoose.clearCheck();
        mRgChoose.setVisibility(show ? VISIBLE : GONE);
        setHint(hint);
        show();
    }

    public void setHint(String string) {
        mEtGrowInputText.setHint(string);
    }

    public void show() {
        // The focus and keyboard request runs 200 ms later on the UI thread; if no
        // InputMethodManager is returned, nothing happens.
        mEtGrowInputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtGrowInputText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(mEtGrowInputText, 0);
                }
            }
        }, 200);
    }

    public void hide() {
        // Same 200 ms delay as show(); HIDE_NOT_ALWAYS hides the keyboard unless it was opened
        // with a forced show request.
        mEtGrowInputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtGrowInputText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(mEtGrowInputText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 200);
    }

    private void initView() {
        mEtGrowInputText = findViewById(R.id.et_grow_input_text);
        mTvGrowInputSubmit = findViewById(R.id.tv_grow_input_submit);
        mTvGrowInputSubmit.setOnClickListener(this);
        mRgChoose = findViewById(R.id.rg_grow_choose);
        mRgChoose.setOnCheckedChangeListener(this);
        mRbGrowChooseAll = findViewById(R.id.rb_grow_all);
        mRbGrowChooseOnly = findViewById(R.id.rb_grow_only);
    }

    /**
     * Returning true consumes every touch that reaches the bar, so it does not fall through to
     * views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_grow_input_submit:
                // Only empty text is blocked: " " has length 1 and is sent as is. A listener must
                // already be set, because it is called directly here.
                if (mEtGrowInputText.getText().toString().length() > 0) {
                    OnSubmitClickListener.sendTextMessage(mEtGrowInputText.getText().toString(), returevisibleType, position, recvUserCode, recvChildCode, status, commentId);
                    // Only the text is cleared, and the stored reply fields remain, so a second
                    // submit without a new setRbText call goes to the same target.
                    mEtGrowInputText.getText().clear();
                } else {
                    ToastUtil.show("不能发送空消息！");
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The clearCheck call in setRbText arrives here with -1, which falls to default and keeps
        // the value setRbText just stored.
        switch (i) {
            case R.id.rb_grow_all:
                returevisibleType = visibleType;
                break;
            case R.id.rb_grow_only:
                returevisibleType = 3;
                break;
            default:
                break;
        }
    }

    public void setOnSubmitClick(OnSubmitClickListener onSubmitClick) {
        OnSubmitClickListener = onSubmitClick;
    }

    /**
     * The visibleType argument receives returevisibleType, not the value originally passed to
     * setRbText.
     */
    public interface OnSubmitClickListener {
        void sendTextMessage(String text, int visibleType, int position, String recvUserCode, String recvChildCode, int status, String commentId);

    }
}
