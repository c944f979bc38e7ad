package cn.com.velveno.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.com.velveno.core.R;
import cn.com.velveno.core.listener.OnProgressCancelListener;

/**
 * 加载框。最近一次创建的加载框由 dismiss() 关闭。
 */
public class DialogUtil {

    private static final String DEFAULT_MESSAGE = "加载中...";

    private static Dialog sLoadingDialog;

    /**
     * Builds a loading dialog (not yet shown) and remembers it for dismiss().
     *
     * @param cancelable     whether Back and touches outside close it
     * @param msg            text under the spinner; null shows "加载中..."
     * @param cancelListener told when the user cancels the dialog; may be null
     */
    public static Dialog createLoadingDialog(Context context, boolean cancelable, String msg, final OnProgressCancelListener cancelListener) {
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.dialog_custom_progress);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        if (tvMessage != null) {
            tvMessage.setText(msg == null ? DEFAULT_MESSAGE : msg);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (cancelListener != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    cancelListener.onCancelProgress();
                }
            });
        }
        sLoadingDialog = dialog;
        return dialog;
    }

    /**
     * Closes the last dialog made by createLoadingDialog, if it is showing.
     */
    public static void dismiss() {
        if (sLoadingDialog != null) {
            if (sLoadingDialog.isShowing()) {
                try {
                    sLoadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sLoadingDialog = null;
        }
    }
}
