/*
 * Builds a dialog from a layout resource, sizes its window to the given width and height, and
 * forwards clicks on the listed child views to one OnCustomDialogItemClickListener. The
 * constructors only store settings. onCreate runs when the dialog is first shown: it inflates the
 * layout, applies the size, and makes this dialog the click listener of each listed id it finds.
 * onClick calls the listener first and then dismisses when dismissOnItemClick is set, so the
 * listener still sees the dialog open.
 */
package cn.com.velveno.basebusiness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.velveno.basebusiness.R;

/**
 * 自定义布局弹框。布局中 listenedItems 列出的控件被点击时回调 OnCustomDialogItemClickListener，随后
 * （dismissOnItemClick 为 true 时）关闭弹框。布局在第一次 show() 时加载，所以 findViewById 要在 show()
 * 之后调用。
 */
public class AppDialog extends Dialog implements View.OnClickListener {

    private final int mLayoutResId;
    private final int[] mListenedItems;
    private final int mWidth;
    private final int mHeight;
    private final boolean mDismissOnItemClick;
    private OnCustomDialogItemClickListener mListener;

    /**
     * @param layoutResId   弹框布局
     * @param listenedItems 需要监听点击的控件 id
     * @param width         宽（px，或 ViewGroup.LayoutParams 的 MATCH_PARENT / WRAP_CONTENT）
     * @param height        高（同上）
     * @param isCancelable  返回键和点击弹框外部能否关闭弹框
     */
    public AppDialog(Context context, int layoutResId, int[] listenedItems, int width, int height, boolean isCancelable) {
        // Items dismiss the dialog after their click callback unless the longer constructor says
        // otherwise.
        this(context, layoutResId, listenedItems, width, height, isCancelable, true);
    }

    /**
     * @param dismissOnItemClick 点击监听的控件后是否自动关闭弹框；为 false 时由调用方自行 dismiss()
     */
    public AppDialog(Context context, int layoutResId, int[] listenedItems, int width, int height, boolean isCancelable,
                     boolean dismissOnItemClick) {
        super(context, R.style.CustomDialogStyle);
        this.mLayoutResId = layoutResId;
        // A null id array becomes empty, so the listener loop in onCreate runs zero times instead
        // of throwing.
        this.mListenedItems = listenedItems == null ? new int[0] : listenedItems;
        this.mWidth = width;
        this.mHeight = height;
        this.mDismissOnItemClick = dismissOnItemClick;
        // The back key and outside touches both follow the same flag.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mLayoutResId);
        Window window = getWindow();
        // The size is written into the window's layout params after content is set, so it
        // overrides the theme's size; for example, MATCH_PARENT with a pixel height spans the
        // screen width at that height.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
        }
        for (int id : mListenedItems) {
            View view = findViewById(id);
            // Ids that are not in the layout are skipped, so they give neither an error nor
            // clicks.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.OnCustomDialogItemClick(this, view);
        }
        // Dismiss comes after the callback, and it happens even when no listener is set.
        if (mDismissOnItemClick) {
            dismiss();
        }
    }

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(AppDialog dialog, View view);
    }
}
