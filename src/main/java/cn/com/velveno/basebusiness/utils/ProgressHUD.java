package cn.com.velveno.basebusiness.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.velveno.basebusiness.R;

/**
 * 转圈加载框：dialog_custom_progress 布局，tv_message 显示提示文字
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fills dialog with the message and shows it.
     *
     * @param message       提示文字，为空时不显示文字
     * @param indeterminate 保留参数：进度始终为不确定的转圈
     * @param cancelable    返回键能否关闭
     * @param dialog        由 new ProgressHUD(context, R.style.ProgressHUD) 创建的弹框
     * @return dialog
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate, boolean cancelable, ProgressHUD dialog) {
        dialog.setContentView(R.layout.dialog_custom_progress);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        if (tvMessage != null) {
            if (message == null || message.length() == 0) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
