/*
 * Text field that forces the keyboard action to Done and listens to its own editor actions. Send,
 * Done or an Enter key press is forwarded to the registered EnterListener with the view.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：软键盘“完成”“发送”或按下回车键时回调 onClickSearch
 */
@SuppressWarnings("all")
public class EnterEdittext extends AppCompatEditText implements TextView.OnEditorActionListener {

    private EnterListener mEnterListener;

    public EnterEdittext(Context context) {
        super(context);
        init(context);
    }

    public EnterEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EnterEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs after super, so it overrides any imeOptions set in XML.
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter is matched only on key-down, so a hardware key press fires once and not again on
        // key-up.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (null != mEnterListener) {
                mEnterListener.onClickSearch(v);
            }
        }
        // Returning false lets the default editor-action handling run after the listener.
        return false;
    }

    public void setEnterListener(EnterListener listener) {
        // Holds one listener; a new call replaces it, and null stops the callbacks.
        this.mEnterListener = listener;
    }

    public interface EnterListener {
        void onClickSearch(View v);
    }

}
