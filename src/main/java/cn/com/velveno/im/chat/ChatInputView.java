/*
 * A chat input bar that switches between keyboard text entry, hold-to-talk voice recording, an
 * emoticon grid and a grid of extra options. Every mode change goes through resetView, which first
 * undoes the old mode's views in leavingCurrentState and then sets up the new one; the emoticon
 * and option grids share one RecyclerView. The ChatPresenter sends text, records voice and handles
 * option taps, and the ChatUiListener supplies icons and colours. setPresenter must run before the
 * emoticon or option grid opens, since both grids read what it sets.
 */
package cn.com.velveno.im.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.SpacesItemDecoration;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemUtil;
import cn.com.velveno.core.utils.ToastUtil;
import cn.com.velveno.im.ChatImageSpan;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.R;
import cn.com.velveno.im.bean.ChatOptionBean;
import cn.com.velveno.im.conversation.ConversationFragment;
import cn.com.velveno.im.emoticon.BaseEmoticonImpl;
import cn.com.velveno.im.emoticon.IEmoticon;
import cn.com.velveno.im.emoticon.OldBaseEmoticonImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatInputView extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher, View.OnTouchListener {

    /**
     * Static, so one recording flag is shared by every ChatInputView; while it is true, taps on
     * the voice and option toggles are ignored.
     */
    public static boolean voiceRecord = false;
    EditText mEtChatInputText;

    ImageView mIvChatInputStatus;
    ImageView mIvChatInputEmoticon;
    ImageView mIvChatInputOption;
    RecyclerView mRcvChatOption;
    TextView mTvChatInputSubmit;
    TextView mTvChatInputVoice;

    private ImageView mIvVoice;
    private TextView mTvVoice;
    private TextView mTvChatVoiceCountDown;
    /**
     * Set while the finger is dragged above the voice button, and passed to stopRecording so the
     * presenter can discard the clip.
     */
    private boolean abandon;
    private AnimationDrawable frameAnimation;
    //语音长度 50  秒
    private final int voiceLength = 50;
    private ChatOptionAdapter mOptionAdapter;
    private ChatPresenter mPresenter;
    private EmoticonAdapter mEmoticonAdapter;

    /**
     * 录制语音倒计时
     */
    private VoiceCountDown countDown = new VoiceCountDown();
    private BasePopupWindow mVoicePopupWindow;
    RelativeLayout mRlWindowContent;


    /**
     * 是否显示更多选项
     */
    private boolean showMore;

    /**
     * NONE means no keyboard, grid or voice button is open; it is the starting mode and the result
     * of tapping an open mode's toggle again.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, MORE, NONE
    }

    private InputMode inputMode = InputMode.NONE;
    private ChatUiListener chatUiListener;
    private IEmoticon iEmoticon;

    /**
     * The layout is inflated into this view before initView, because initView looks up its child
     * views by id.
     */
    public ChatInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_chat_input, this);
        initView();
    }

    public void setUiListener(ChatUiListener chatUiListener) {
        this.chatUiListener = chatUiListener;
        if (chatUiListener != null) {
            mIvChatInputStatus.setImageResource(chatUiListener.getVoiceImage());
        }
    }

    /**
     * emoticonType must not be null because equals is called on it; "1" selects BaseEmoticonImpl
     * and any other value OldBaseEmoticonImpl, while in school mode the emoticon set already held
     * by IMManager is kept. showMore decides whether the option icon or the send button shows
     * while the input is empty.
     */
    public void setPresenter(ChatPresenter presenter, boolean showMore, String emoticonType) {
        this.mPresenter = presenter;
        if (!ConversationFragment.isSchool) {
            if (!emoticonType.equals("1")) {
                IMManager.setEmoticon(new OldBaseEmoticonImpl());
            } else {
                IMManager.setEmoticon(new BaseEmoticonImpl());
            }
        }

        iEmoticon = IMManager.getEmoticon();

        this.showMore = showMore;
        if (mIvChatInputOption != null) {
            mIvChatInputOption.setVisibility(showMore ? VISIBLE : INVISIBLE);
            mTvChatInputSubmit.setVisibility(showMore ? GONE : VISIBLE);
        }
    }

    /**
     * The input filter is installed here, so every insertion into the text box, typed, pasted or
     * appended, is checked by inputFilter.
     */
    private void initView() {
        mEtChatInputText = findViewById(R.id.et_chat_input_text);
        mEtChatInputText.setFilters(new InputFilter[]{inputFilter});
        mEtChatInputText.addTextChangedListener(this);
        mEtChatInputText.setOnFocusChangeListener(this);

        mIvChatInputStatus = findViewById(R.id.iv_chat_input_status);
        mIvChatInputStatus.setOnClickListener(this);
        mIvChatInputEmoticon = findViewById(R.id.iv_chat_input_emoticon);
        mIvChatInputEmoticon.setOnClickListener(this);
        mTvChatInputSubmit = findViewById(R.id.tv_chat_input_submit);
        mTvChatInputSubmit.setOnClickListener(this);
        mIvChatInputOption = findViewById(R.id.iv_chat_input_option);
        mIvChatInputOption.setOnClickListener(this);
        mTvChatInputVoice = findViewById(R.id.tv_chat_input_voice);
        mTvChatInputVoice.setOnTouchListener(this);
        mRcvChatOption = findViewById(R.id.rcv_chat_option);
    }

    /**
     * Undoes only the views the current mode changed: hides the keyboard, hides the shared grid,
     * or swaps the voice button back for the text box and emoticon icon.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                SystemUtil.hideSoftInput(mEtChatInputText);
                mEtChatInputText.clearFocus();
                break;
            case EMOTICON:
                mRcvChatOption.setVisibility(GONE);
                break;
            case MORE:
                mRcvChatOption.setVisibility(GONE);
                break;
            case VOICE:
                if (chatUiListener != null) {
                    mIvChatInputStatus.setImageResource(chatUiListener.getVoiceImage());
                } else {
                    mIvChatInputStatus.setImageResource(R.drawable.ic_voice_input);
                }
                mEtChatInputText.setVisibility(VISIBLE);
                mIvChatInputEmoticon.setVisibility(VISIBLE);
                mTvChatInputVoice.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Asking for the current mode does nothing, so the toggles in onClick get back NONE rather
     * than reapplying the same mode.
     */
    private void resetView(InputMode inputMode) {
        if (inputMode == this.inputMode) {
            return;
        }
        leavingCurrentState();
        // The mode is stored before the switch, so the requestFocus below, which fires
        // onFocusChange and calls resetView(TEXT) again, returns at once through the equality
        // check.
        this.inputMode = inputMode;

        switch (inputMode) {
            case TEXT:
                if (mEtChatInputText.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEtChatInputText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case EMOTICON:
                initEmoticon();
                mRcvChatOption.setVisibility(VISIBLE);
                break;
            case VOICE:

                if (chatUiListener != null) {
                    mIvChatInputStatus.setImageResource(chatUiListener.getKeyboardImage());
                } else {
                    mIvChatInputStatus.setImageResource(R.drawable.ic_keyboard_input);
                }

                mEtChatInputText.setVisibility(GONE);
                mIvChatInputEmoticon.setVisibility(GONE);
                mTvChatInputVoice.setVisibility(VISIBLE);
                break;
            case MORE:
                initOption();
                mRcvChatOption.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_chat_input_status) {
            // 语音开关
            if (!voiceRecord) {
                // Tapping the voice icon while in voice mode returns to NONE; from any other mode
                // it enters VOICE.
                resetView(inputMode == InputMode.VOICE ? InputMode.NONE : InputMode.VOICE);
            }
        } else if (id == R.id.iv_chat_input_emoticon) {
            // 表情
            resetView(inputMode == InputMode.EMOTICON ? InputMode.NONE : InputMode.EMOTICON);
        } else if (id == R.id.iv_chat_input_option) {
            // 选项
            if (!voiceRecord) {
                resetView(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
            }
        } else if (id == R.id.tv_chat_input_submit) {
            // The Editable itself, with any emoticon spans, is handed to the presenter, and the
            // box is emptied right after; an empty box only shows a toast.
            if (mEtChatInputText.getText().toString().length() > 0) {
                mPresenter.sendTextMessage(mEtChatInputText.getText());
                mEtChatInputText.getText().clear();
            } else {
                ToastUtil.show("不能发送空消息！");
            }
        }
    }

    /**
     * Called on ACTION_DOWN. It starts recording and arms the countdown, which fires after
     * voiceLength seconds and then counts down in the popup.
     */
    private void voiceStart() {
        voiceRecord = true;
        abandon = false;
        mPresenter.startRecording();
        mTvChatInputVoice.setText(getResources().getString(R.string.chat_release_send));
        countDown.init();
        mTvChatInputVoice.postDelayed(countDown, voiceLength * 1000);
        mTvChatInputVoice.setBackgroundResource(R.drawable.rect_6_light_gray_dark);
        showVoiceWindow();

    }

    /**
     * Needs voiceStart to have run first, because frameAnimation and mVoicePopupWindow are created
     * by showVoiceWindow. Removing the countdown callback keeps a release before time from
     * triggering a second stop later.
     */
    private void voiceStop() {
        voiceRecord = false;
        frameAnimation.stop();
        mTvChatInputVoice.removeCallbacks(countDown);
        mVoicePopupWindow.dismiss();
        mTvChatInputVoice.setText(getResources().getString(R.string.chat_press_talk));
        mTvChatInputVoice.setBackgroundResource(R.drawable.rect_6_light_gray);
        mPresenter.stopRecording(abandon);
    }

    /**
     * Three columns with vertical scrolling turned off.
     */
    private void initOption() {
        mRcvChatOption.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter is built once from the presenter's option list and reused each time MORE is
        // entered; isFastDoubleClick drops rapid repeated taps.
        if (mOptionAdapter == null) {
            mOptionAdapter = new ChatOptionAdapter(mPresenter.getOption());
            mOptionAdapter.setOnItemClickListener((a, v, position) -> {
                ChatOptionBean option = mOptionAdapter.getItem(position);
                if (!ButCommonUtils.isFastDoubleClick()) {
                    mPresenter.toOptionItem(option);
                }
            });
        }

        // Emoticon and option modes share this RecyclerView and each adds its own spacing, so the
        // old decoration is removed first to keep a single one.
        if (mRcvChatOption.getItemDecorationCount() > 0) {
            mRcvChatOption.removeItemDecorationAt(0);
        }

        mRcvChatOption.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getContext(), 14), ScreenUtil.dip2px(getContext(), 14)));
        mRcvChatOption.setAdapter(mOptionAdapter);
    }

    private void initEmoticon() {
        mRcvChatOption.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        if (mEmoticonAdapter == null) {
            mEmoticonAdapter = new EmoticonAdapter(iEmoticon.getEmoticonIconList());
            mEmoticonAdapter.setOnItemClickListener((a, v, position) -> {
                // The item whose text is "删除" works as backspace: it removes the last character of
                // the whole text, not the one at the cursor. For example, if the text ends in an
                // emoticon "[ab]" and a space, the first press removes the space and the second
                // removes "]". onTextChanged then sees the span no longer matching its name and
                // deletes the rest of it.
                if ("删除".equals(iEmoticon.getEmoticonText(position))) {
                    //若为删除按钮则执行删除操作
                    int position1 = mEtChatInputText.getText().length();
                    if (position1 > 0) {
                        //删除一个
                        mEtChatInputText.getText().delete(position1 - 1, position1);
                    }
                    return;
                }
                // The span covers the whole emoticon text and draws the icon at its intrinsic size
                // in place of that text; the span also keeps the text so a partly deleted emoticon
                // can be detected.
                SpannableString ss = new SpannableString(iEmoticon.getEmoticonText(position));
                Drawable drawable = getResources().getDrawable(iEmoticon.getEmoticonIcon(position));
                //宽高可更改
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ChatImageSpan span = new ChatImageSpan(drawable, iEmoticon.getEmoticonText(position));
                ss.setSpan(span, 0, iEmoticon.getEmoticonText(position).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Emoticons are always appended at the end followed by a space, which lets the
                // space be deleted without breaking the emoticon.
                mEtChatInputText.append(ss);
                mEtChatInputText.append(" ");
            });
        }

        if (mRcvChatOption.getItemDecorationCount() > 0) {
            mRcvChatOption.removeItemDecorationAt(0);
        }

        mRcvChatOption.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getContext(), 1),
                ScreenUtil.dip2px(getContext(), 14)));
        mRcvChatOption.setAdapter(mEmoticonAdapter);
    }

    private void showVoiceWindow() {
        // The popup and its child views are looked up once and cached; frameAnimation is the
        // animation list set as the icon background.
        if (mVoicePopupWindow == null) {
            mVoicePopupWindow = new BasePopupWindow.Builder(getContext())
                    .setContentViewId(R.layout.popup_chat_voice)
                    .setBackgroundDim(false)
                    .setOutSideTouchable(false)
                    .build();
            mIvVoice = (ImageView) mVoicePopupWindow.getView(R.id.iv_voice);
            mTvVoice = (TextView) mVoicePopupWindow.getView(R.id.tv_voice);
            mRlWindowContent = (RelativeLayout) mVoicePopupWindow.getView(R.id.rl_window_content);
            mTvChatVoiceCountDown = (TextView) mVoicePopupWindow.getView(R.id.tv_chat_voice_count_down);
            mIvVoice.setBackgroundResource(R.drawable.animation_voice);
            frameAnimation = (AnimationDrawable) mIvVoice.getBackground();
        }
        // Each time the popup opens, the cancel red and the countdown left over from the last
        // recording are cleared before it is shown centred on the window.
        mTvVoice.setTextColor(Color.WHITE);
        if (chatUiListener != null) {
            mRlWindowContent.setBackgroundColor(chatUiListener.getBackgroundColor());
        }
        mTvChatVoiceCountDown.setVisibility(GONE);
        frameAnimation.start();

        mVoicePopupWindow.showAtLocation(mEtChatInputText, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Handles a single-character deletion. If that character was the last one inside an image
        // span, the span shrinks to end at start and its content no longer matches its full name,
        // so the leftover part is removed too. Deleting the trailing space leaves the emoticon
        // whole.
        if (before == 1 && count == 0) {
            Editable editable = mEtChatInputText.getText();
            ChatImageSpan[] spans = editable.getSpans(0, editable.length(), ChatImageSpan.class);
            for (ChatImageSpan span : spans) {
                int spanEnd = editable.getSpanEnd(span);
                if (spanEnd == start && !editable.subSequence(editable.getSpanStart(span), spanEnd).toString().equals(span.showImageNameText())) {
                    editable.delete(editable.getSpanStart(span), editable.getSpanEnd(span));
                }
            }
        }

        // Any text shows the send button and hides the option icon; with an empty box the showMore
        // choice from setPresenter applies again.
        if (mEtChatInputText.getText().length() > 0) {
            mTvChatInputSubmit.setVisibility(VISIBLE);
            mIvChatInputOption.setVisibility(GONE);
        } else {
            mTvChatInputSubmit.setVisibility(showMore ? GONE : VISIBLE);
            mIvChatInputOption.setVisibility(showMore ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    /**
     * It first runs voiceLength seconds after the press and then once a second. init sets 10, so
     * the first run shows 9 and the eleventh takes it to -1 and stops, which ends recording about
     * 60 seconds after the press.
     */
    class VoiceCountDown implements Runnable {

        int second;

        public void init() {
            second = 10;
        }

        @Override
        public void run() {
            mTvChatVoiceCountDown.setText((--second) + "秒");
            mTvChatVoiceCountDown.setVisibility(VISIBLE);
            if (second < 0) {
                voiceStop();
            } else {
                mTvChatInputVoice.postDelayed(this, 1000);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!voiceRecord) {
                    voiceStart();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (voiceRecord) {
                    voiceStop();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (voiceRecord) {
                    // A negative y means the finger has moved above the top edge of the voice
                    // button; moving back down clears the cancel state.
                    if (event.getY() < 0) {
                        // 放弃录制
                        abandon = true;
                        mTvVoice.setTextColor(Color.RED);
                    } else {
                        abandon = false;
                        mTvVoice.setTextColor(Color.WHITE);
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events coming to this button for the whole
        // gesture.
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            resetView(InputMode.TEXT);
        }
    }

    public EditText getEditText() {
        if (mEtChatInputText != null) {
            return mEtChatInputText;
        }
        return null;
    }

    /**
     * The pattern is a negated character class, so find succeeds if the inserted text holds any
     * character outside the allowed set. Then the whole insertion is replaced by "", and otherwise
     * null keeps it as it is; a paste with one disallowed character is dropped entirely.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            return !matcher.find() ? null : "";
        }
    };
}
