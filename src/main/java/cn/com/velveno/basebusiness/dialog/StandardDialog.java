/*
 * Builds a centred dialog with a title, content and up to two buttons for a BaseActivity, in two
 * phases. The setters only record the text, colour resource, size and click listener. builder()
 * then inflates the layouts and applies those values. builder() must run before show(), and values
 * set after it are not applied by show(). The button row holds two buttons when both texts are
 * set, one when only one is set, and is hidden when neither is. A button with no listener just
 * dismisses the dialog.
 */
package cn.com.velveno.basebusiness.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import cn.com.velveno.basebusiness.R;
import cn.com.velveno.core.base.activities.BaseActivity;
import cn.com.velveno.core.utils.ScreenUtil;

public class StandardDialog {
    /**
     * Created in the constructor, so its Window can be reached through getDialogWindow before
     * builder() runs.
     */
    private Dialog dialog;
    private BaseActivity activity;
    private Window dialogWindow;
    private String confirmTxt;
    private String cancelTxt;
    private String title;
    private String content;
    /**
     * The colour and size fields use -1 to mean "keep the layout's own value". Colours are
     * resource ids that builder() resolves through the activity's resources.
     */
    private int confirmTxtColor;
    private int confirmTxtSize;
    private int cancelTxtColor;
    private int cancelTxtSize;
    private int titleTxtColor;
    private int titleTxtSize;
    private int contentTxtColor;
    private int contentTxtSize;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;
    /**
     * Defaults to false, so a tap outside does not close the dialog unless
     * setCanceledOnTouchOutside(true) is called.
     */
    private boolean outsideCancel;
    /**
     * This is the share of screen height given to the dialog body. The width is fixed at 80% of
     * screen width.
     */
    private float mHeightFloat = 0.28f;

    /**
     * The activity is kept for inflating views, resolving resources and the finishing checks in
     * show() and dismiss().
     */
    public StandardDialog(BaseActivity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.CustomDialogStyle);
        dialogWindow = dialog.getWindow();
    }

    public Window getDialogWindow() {
        return dialogWindow;
    }

    public StandardDialog setTitle(String txt) {
        return setTitle(txt, -1);
    }

    public StandardDialog setTitle(String txt, @ColorRes int txtColor) {
        return setTitle(txt, txtColor, -1);
    }

    /**
     * A null txt leaves the layout's title text in place, and the colour and size are then not
     * applied either.
     */
    public StandardDialog setTitle(String txt, @ColorRes int txtColor, int txtSize) {
        this.title = txt;
        this.titleTxtColor = txtColor;
        this.titleTxtSize = txtSize;
        return this;
    }

    public StandardDialog setContent(String txt) {
        return setContent(txt, -1);
    }

    public StandardDialog setContent(String txt, @ColorRes int txtColor) {
        return setContent(txt, txtColor, -1);
    }

    public StandardDialog setContent(String txt, @ColorRes int txtColor, int txtSize) {
        this.content = txt;
        this.contentTxtColor = txtColor;
        this.contentTxtSize = txtSize;
        return this;
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setConfirmButton(String txt) {
        return setConfirmButton(txt, -1, null);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setConfirmButton(String txt, @ColorRes int txtColor) {
        return setConfirmButton(txt, txtColor, null);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setConfirmButton(String txt, View.OnClickListener onClickListener) {
        return setConfirmButton(txt, -1, onClickListener);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setConfirmButton(String txt, @ColorRes int txtColor, View.OnClickListener onClickListener) {
        return setConfirmButton(txt, txtColor, -1, onClickListener);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setConfirmButton(String txt, @ColorRes int txtColor, int txtSize) {
        return setConfirmButton(txt, txtColor, txtSize, null);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setConfirmButton(String txt, @ColorRes int txtColor, int txtSize, View.OnClickListener onClickListener) {
        // This also clears cancelTxt, so calling it after setCancelButton drops the cancel button.
        // To get two buttons, set confirm first and cancel second.
        this.confirmTxt = txt;
        this.confirmTxtColor = txtColor;
        this.confirmTxtSize = txtSize;
        this.confirmClickListener = onClickListener;
        //只显示一个按钮
        cancelTxt = null;
        return this;
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setCancelButton(String txt) {
        return setCancelButton(txt, -1, null);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setCancelButton(String txt, @ColorRes int txtColor) {
        return setCancelButton(txt, txtColor, null);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setCancelButton(String txt, View.OnClickListener onClickListener) {
        return setCancelButton(txt, -1, onClickListener);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setCancelButton(String txt, @ColorRes int txtColor, View.OnClickListener onClickListener) {
        return setCancelButton(txt, txtColor, -1, onClickListener);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setCancelButton(String txt, @ColorRes int txtColor, int txtSize) {
        return setCancelButton(txt, txtColor, txtSize, null);
    }

    /**
     * 如果没有设置一个按钮，那么直接显示Confirm按钮；如果设置了两个按钮，那么就分别显示
     */
    public StandardDialog setCancelButton(String txt, @ColorRes int txtColor, int txtSize, View.OnClickListener onClickListener) {
        // Leaves the confirm fields alone, so after an earlier setConfirmButton both buttons are
        // shown. Used on its own, it yields a single button.
        this.cancelTxt = txt;
        this.cancelTxtColor = txtColor;
        this.cancelTxtSize = txtSize;
        this.cancelClickListener = onClickListener;
        return this;
    }

    /**
     * Reads every field at call time, inflates fresh views, sets them as the dialog content and
     * returns this so that show() can be chained.
     */
    public StandardDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_standard, null, false);
        View customView = null;
        // When both texts are set, the two-button layout is used and each of its two views gets
        // its own text, colour, size and listener.
        if (confirmTxt != null && cancelTxt != null) {
            customView = LayoutInflater.from(activity).inflate(R.layout.dialog_item_choose, null, false);
            if (confirmTxt != null) {
                TextView confirmView = customView.findViewById(R.id.tv_confirm);
                confirmView.setText(confirmTxt);
                if (confirmTxtSize != -1) confirmView.setTextSize(confirmTxtSize);
                if (confirmTxtColor != -1)
                    confirmView.setTextColor(activity.getResources().getColor(confirmTxtColor));
                if (confirmClickListener != null) {
                    confirmView.setOnClickListener(confirmClickListener);
                } else {
                    confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            if (cancelTxt != null) {
                TextView cancelView = customView.findViewById(R.id.tv_cancel);
                cancelView.setText(cancelTxt);
                if (cancelTxtSize != -1) cancelView.setTextSize(cancelTxtSize);
                if (cancelTxtColor != -1)
                    cancelView.setTextColor(activity.getResources().getColor(cancelTxtColor));
                if (cancelClickListener != null) {
                    cancelView.setOnClickListener(cancelClickListener);
                } else {
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        } else if (confirmTxt != null || cancelTxt != null) {
            // Exactly one text is set here. The single-button layout's one view shows that text,
            // with that button's colour, size and listener.
            customView = LayoutInflater.from(activity).inflate(R.layout.dialog_item_confirm, null, false);
            TextView customTV = customView.findViewById(R.id.tv_confirm);
            if (confirmTxt != null) {
                customTV.setText(confirmTxt);
                if (confirmTxtSize != -1) customTV.setTextSize(confirmTxtSize);
                if (confirmTxtColor != -1)
                    customTV.setTextColor(activity.getResources().getColor(confirmTxtColor));
                if (confirmClickListener != null) {
                    customTV.setOnClickListener(confirmClickListener);
                } else {
                    customTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (cancelTxt != null) {
                customTV.setText(cancelTxt);
                if (cancelTxtSize != -1) customTV.setTextSize(cancelTxtSize);
                if (cancelTxtColor != -1)
                    customTV.setTextColor(activity.getResources().getColor(cancelTxtColor));
                if (cancelClickListener != null) {
                    customTV.setOnClickListener(cancelClickListener);
                } else {
                    customTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }

        // Title and content sit inside ll_root. A null title or content leaves the layout's text
        // untouched and does not hide the view.
        LinearLayout llRoot = view.findViewById(R.id.ll_root);
        TextView titleView = llRoot.findViewById(R.id.tv_title);
        if (title != null) {
            titleView.setText(title);
            if (titleTxtColor != -1)
                titleView.setTextColor(activity.getResources().getColor(titleTxtColor));
            if (titleTxtSize != -1) titleView.setTextSize(titleTxtSize);
        }
        TextView mainView = llRoot.findViewById(R.id.tv_content);
        if (content != null) {
            mainView.setText(content);
            if (contentTxtColor != -1)
                mainView.setTextColor(activity.getResources().getColor(contentTxtColor));
            if (contentTxtSize != -1) mainView.setTextSize(contentTxtSize);
        }

        LinearLayout llContainer = view.findViewById(R.id.ll_option);
        // With no button text at all, the option row is hidden, leaving only the title and the
        // content.
        if (customView != null) {
            llContainer.addView(customView);
        } else {
            llContainer.setVisibility(View.GONE);
        }

        // The flag is read here, so setCanceledOnTouchOutside must be called before builder() to
        // take effect.
        dialog.setCanceledOnTouchOutside(outsideCancel);
        // Example: on a 1080×1920 screen the body is 864 wide (1080×0.8) and 537 high (1920×0.28 =
        // 537.6, truncated). setHeightFloat must be called before builder() to change this.
        dialog.setContentView(view);
        //设置宽高
        FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(
                (int) (ScreenUtil.getScreenWidth() * 0.8f),
                (int) (ScreenUtil.getScreenHeight() * mHeightFloat));
        llRoot.setLayoutParams(llParams);
        //设置显示位置
        dialogWindow.setGravity(Gravity.CENTER);

        return this;
    }

    public StandardDialog setCanceledOnTouchOutside(boolean cancel) {
        this.outsideCancel = cancel;
        return this;
    }

    public void dismiss() {
        // Skipped once the owning activity is finishing, so calls made during its teardown do
        // nothing.
        if (activity != null && !activity.isFinishing()) dialog.dismiss();
    }

    public void show() {
        // Uses the same finishing guard as dismiss(), so nothing is shown for an activity that is
        // closing.
        if (activity != null && !activity.isFinishing()) dialog.show();
    }

    public StandardDialog setHeightFloat(float heightFloat) {
        // Affects only later builder() calls; for example, 0.5 gives half the screen height.
        this.mHeightFloat = heightFloat;
        return this;
    }
}
