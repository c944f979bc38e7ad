/*
 * Shows and hides a loading dialog in response to SHOW_PROGRESS_DIALOG and DISMISS_PROGRESS_DIALOG
 * messages, which are handled on the looper of the thread that created the handler. It keeps at
 * most one dialog reference, created through DialogUtil with the stored cancelable flag and cancel
 * listener, and clears that reference on dismiss. The two three-argument constructors set either a
 * dismiss listener or a cancel listener, never both, so the other stays null. Exceptions thrown
 * while showing or dismissing are caught and printed.
 */
package cn.com.velveno.core.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.com.velveno.core.listener.OnProgressCancelListener;
import cn.com.velveno.core.utils.DialogUtil;

/**
 * 加载dialog
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Dialog dialog;
    private Context context;
    private OnProgressCancelListener mProgressCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private boolean cancelable;

    private void initProgressDialog() {
        try {
            // A dialog is created only when none is showing, so repeated SHOW messages do not stack
            // dialogs.
            if (dialog == null || !dialog.isShowing()) {
                dialog = DialogUtil.createLoadingDialog(context, cancelable, null, mProgressCancelListener);
                // The dismiss listener is set on each new dialog, so it also fires when the user
                // cancels, not only on DISMISS messages.
                dialog.setOnDismissListener(mOnDismissListener);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ProgressDialogHandler(Context context, boolean cancelable) {
        // Delegates with a null dismiss listener, and no cancel listener is set.
        this(context, cancelable, null);
    }


    /**
     * 关闭时回调 onDismissListener
     */
    public ProgressDialogHandler(Context context, boolean cancelable, final DialogInterface.OnDismissListener onDismissListener) {
        this.context = context;
        this.mOnDismissListener = onDismissListener;
        this.cancelable = cancelable;
    }


    /**
     * 手动触发关闭
     */
    public ProgressDialogHandler(Context context, OnProgressCancelListener progressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = progressCancelListener;
        this.cancelable = cancelable;
    }

    private void dismissProgressDialog() {
        try {
            // The reference is cleared whenever a dialog is held, so the next SHOW
            // builds a fresh dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }

}
