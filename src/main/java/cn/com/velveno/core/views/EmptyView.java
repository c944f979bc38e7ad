/*
 * Shows a placeholder over content for four states: loading, no network, no data and hidden. A
 * single prompt TextView from the inflated layout shows both the message and an image above it,
 * and a tap on it calls the retry listener. setHide, setNoData and setNoNetwork each store a
 * status and then call switchStatusView, which sets the visibility and prompt for that status. The
 * message and drawable setters only store values, which appear on the next setNoData or
 * setNoNetwork call.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.com.velveno.core.R;
import cn.com.velveno.core.listener.OnRetryListener;

public class EmptyView extends FrameLayout implements View.OnClickListener {
    private static final int STATUS_LOADING = 0x001;
    private static final int STATUS_NO_NET = 0x002;
    private static final int STATUS_NO_DATA = 0x003;
    /**
     * Only used as a switch label; it just needs to differ from the other status values.
     */
    private static final int STATUS_HIDE = 0x3E9;
    /**
     * Starting in the loading state makes the view visible with the layout's default prompt as
     * soon as init runs.
     */
    private int mStatus = STATUS_LOADING;
    /**
     * 占位字样
     */
    private String mEmptyMessage;
    /**
     * Text shown for the no-network state.
     */
    private String mErrorMessage;
    private Drawable mEmptyDrawable;
    private Drawable mErrorDrawable;
    @ColorInt
    private int mBackgroundColor;
    private View mRootView;
    private TextView mTvPromptMessage;
    /**
     * A null listener makes a tap on the prompt do nothing.
     */
    private OnRetryListener mOnRetryListener = null;
    private Context mContext;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.mOnRetryListener = listener;
    }

    public void setEmptyMessage(String emptyMessage) {
        // Has no effect on screen until setNoData runs again.
        this.mEmptyMessage = emptyMessage;
    }

    public void setEmptyMessage(@StringRes int strId) {
        // Resolved once at the time of the call, so the stored text does not change if resources
        // change later.
        this.mEmptyMessage = mContext.getResources().getString(strId);
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.mEmptyDrawable = emptyDrawable;
    }

    public void setEmptyDrawable(@DrawableRes int drawableId) {
        this.mEmptyDrawable = mContext.getResources().getDrawable(drawableId);
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setErrorMessage(@StringRes int strId) {
        this.mErrorMessage = mContext.getResources().getString(strId);
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        this.mErrorDrawable = errorDrawable;
    }

    public void setErrorDrawable(@DrawableRes int drawableId) {
        this.mErrorDrawable = mContext.getResources().getDrawable(drawableId);
    }

    /**
     * GONE also frees the space this view took in its parent's layout.
     */
    public void setHide() {
        this.mStatus = STATUS_HIDE;
        switchStatusView();
    }

    public void setNoData() {
        this.mStatus = STATUS_NO_DATA;
        switchStatusView();
    }

    public void setNoNetwork() {
        this.mStatus = STATUS_NO_NET;
        switchStatusView();
    }

    @Override
    public void onClick(View v) {
        // Only the prompt text view is registered as a click target, and nothing happens while no
        // listener is set.
        if (v.getId() == R.id.tv_prompt_message && mOnRetryListener != null) {
            mOnRetryListener.onRetry();
        }
    }

    private void setPromptText(CharSequence promptMessage) {
        if (null != mTvPromptMessage) {
            mTvPromptMessage.setText(promptMessage);
        }
    }

    private void setPromptTopDrawable(Drawable drawable) {
        if (null != mTvPromptMessage) {
            // A compound drawable with empty bounds is not drawn, so it gets its intrinsic size
            // here; a drawable that already has bounds keeps them.
            if (drawable != null && drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // A null drawable clears the top image.
            mTvPromptMessage.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private void init(AttributeSet attrs) {
        // Inflating with this view as the root adds the layout to it and returns this view, so
        // mRootView is this EmptyView.
        mRootView = View.inflate(mContext, R.layout.layout_empty_view, this);
        mTvPromptMessage = mRootView.findViewById(R.id.tv_prompt_message);
        mTvPromptMessage.setOnClickListener(this);
        // Applies the initial loading state.
        switchStatusView();
    }


    private void switchStatusView() {
        switch (mStatus) {
            // Loading only makes the view visible and leaves the prompt text and its visibility as
            // the last state set them.
            case STATUS_LOADING:
                this.setVisibility(VISIBLE);
                break;
            case STATUS_NO_NET:
                this.setVisibility(VISIBLE);
                // A message that was never set is passed as null, which shows empty text.
                setPromptText(mErrorMessage);
                setPromptTopDrawable(mErrorDrawable);
                mTvPromptMessage.setVisibility(VISIBLE);
                break;
            case STATUS_HIDE:
                this.setVisibility(GONE);
                break;
            case STATUS_NO_DATA:
                this.setVisibility(VISIBLE);
                setPromptText(mEmptyMessage);
                setPromptTopDrawable(mEmptyDrawable);
                mTvPromptMessage.setVisibility(VISIBLE);
                break;
            // Any status without a case leaves the view unchanged.
            default:
                break;
        }
    }
}
