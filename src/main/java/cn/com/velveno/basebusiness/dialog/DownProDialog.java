/*
 * Shows a progress dialog for a download and updates it from EventBus Message events that carry an
 * OkGo Progress. The dialog is subscribed only while it is started. A downloading event rewrites
 * the text with the percent and the byte counts, and a finished or failed event shows a toast and
 * dismisses the dialog. The back key and outside taps do not close it, so closing is left to those
 * events or to a caller's dismiss().
 */
package cn.com.velveno.basebusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.velveno.basebusiness.R;
import cn.com.velveno.core.app.AppManager;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.lzy.okgo.model.Progress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownProDialog extends Dialog {
    private TextView mProTextView;
    private boolean mShowPathToast = true;

    public DownProDialog(@NonNull Context context) {
        // The dialog is owned by the activity that AppManager reports as current, and it takes the
        // CustomProgressDialog theme.
        super(AppManager.getAppManager().currentActivity(), R.style.CustomProgressDialog);
        this.mShowPathToast = true;
    }

    public DownProDialog(@NonNull Context context, boolean showPathToast) {
        super(AppManager.getAppManager().currentActivity(), R.style.CustomProgressDialog);
        this.mShowPathToast = showPathToast;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        mProTextView = findViewById(R.id.tv_message);
        // This is the text shown until the first downloading event arrives with a known total
        // size.
        mProTextView.setText("准备下载   \n0/0");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired. Events
        // are then delivered only while the dialog is on screen, and showing it again does not
        // register it twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // 11892: downloading, 11895: finished, 11894: failed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message msg) {
        try {
            // The cast runs before what is checked. A Message whose obj is not a Progress throws
            // here and is caught below, whatever its what code is.
            Progress progress = (Progress) msg.obj;
            if (msg.what == 11892) {
                // The cast truncates: a fraction of 0.995 gives 99. The finished label therefore
                // appears only when the product reaches 100.
                int finishProgress = (int) (progress.fraction * 100);
                // A total of -1 marks an unknown size, and the text is then left as it was.
                if (progress.totalSize != -1) {
                    String tips = finishProgress == 100 ? "下载完成 " : "正在下载 ";
                    mProTextView.setText(tips + finishProgress + "%");
                    mProTextView.append("\n" + (FileUtil.getFileSize(progress.currentSize) + "/" + FileUtil.getFileSize(progress.totalSize)));
                }
            } else if (msg.what == 11895) {
                // The folder and the file name are joined exactly as they are, with no separator
                // added between them.
                if (mShowPathToast) ToastUtil.show("文件已保存至\n" + progress.folder + progress.fileName);
                dismiss();
            } else if (msg.what == 11894) {
                ToastUtil.show("下载失败！");
                dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // The back key does not close this dialog
    @Override
    public void onBackPressed() {
    }
}
