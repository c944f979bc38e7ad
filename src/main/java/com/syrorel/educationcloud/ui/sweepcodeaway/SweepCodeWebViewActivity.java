/*
 * Shows a blackboard entry's QR code URL in a WebView and offers rename, share as QR code and
 * delete from a popup on the title bar. The entry comes from the "item_data" extra through router
 * injection, and onBindView reads its URL. Popup actions go to SweepCodeWebViewPresenter, which
 * calls back setLabelName to open the rename dialog and setIsEdit to decide how back behaves. Both
 * back paths first step back through WebView history, then call presenter.goBack if an edit was
 * flagged, and otherwise finish.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bertsir.zbar.utils.QRUtils;
import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.utils.SystemUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * The same path constant that SweepCodePresenter.goToPage requests.
 */
@Route(path = SweepCodeWebViewActivity.path)
public class SweepCodeWebViewActivity extends BaseMvpActivity<SweepCodeWebViewPresenter> implements SweepCodeWebViewView {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * Assigned only when a rename dialog is shown, and the OK handler reads it.
     */
    private EditText et;
    @BindView(R.id.web_sweepcode)
    WebView mWebview;
    private TitleLayout titleLayout;
    /**
     * The loading dialog for the current page; each page start replaces it.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Built on first use and then reused.
     */
    private BasePopupWindow mPopupWindow;
    /**
     * The id of the right image action; action 0 in the same switch is handled like onBackPressed.
     */
    private static final int ACTION_DETAIL = 1;
    /**
     * Set by the presenter through setIsEdit; when true, back at the start of the WebView history
     * calls presenter.goBack instead of finish.
     */
    private boolean isedt=false;
    public static final String path = "/SweepCodeWebView/SweepCodeWebViewActivity";

    @Override
    public int getLayout() {
        return R.layout.activity_sweep_code_web_view;
    }

    @Override
    public void onBindView() {

        // This throws if injection left blackboardListBean null.
        String  qrCodeUrl = blackboardListBean.getQrCodeUrl();
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_sweepcode_detail)).addRightImage(R.drawable.ic_sweepcode_detail, ACTION_DETAIL);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int actionId) {
                switch (actionId) {
                    case 0:
                        if (mWebview.canGoBack()){
                            mWebview.goBack();

                        }else{
                            if(isedt){
                                mPresenter.goBack();
                            }else{
                                finish();
                            }

                        }
                        break;
                    case ACTION_DETAIL:
                        // The popup opens only when the ArrearsHelper check returns false.
                        if (!ArrearsHelper.getInstance().toastWithSimStatus(true))
                            showAddWindow();
                        break;
                }
            }
        });

        //支持javascript
        mWebview.getSettings().setJavaScriptEnabled(true);
        // 禁止访问文件
        mWebview.getSettings().setAllowFileAccess(false);
        // 设置出现缩放工具
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists only from API 21, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebview.loadUrl(qrCodeUrl);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override //设置重定向
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView, and returning true stops the
                // system from handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //显示加载ProgressBar的消息
                if (mProgressHUD != null) {
                    mProgressHUD.dismiss();
                }
                mProgressHUD = new ProgressHUD(SweepCodeWebViewActivity.this, R.style.ProgressHUD);
                ProgressHUD.show(SweepCodeWebViewActivity.this, "加载中...", false, false,mProgressHUD);
                // The WebView stays disabled until onPageFinished enables it again.
                view.setEnabled(false);// 加载网页时禁用网页
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                //隐藏加载ProgressBar消息
                mProgressHUD.dismiss();
                view.setEnabled(true);// 网页加载完成后重新启用
            }
        });

    }


    @Override
    protected SweepCodeWebViewPresenter createPresenter() {
        return new SweepCodeWebViewPresenter(this);
    }

    @Autowired(name = "item_data")
    public BlackboardListBean blackboardListBean;

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }



    /**
     * The click listeners are set again on every show, which replaces the earlier ones; the popup
     * is 40% of the screen wide and placed 60dp from the top right, relative to the right title
     * view.
     */
    private void showAddWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_sweepcode_set)
                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.4f))
                    .setBackgroundDim(true)
                    .build();
        }
        mPopupWindow.getView(R.id.tv_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Rename uses a 3000 ms double-click window; the presenter fetches the current
                // name and returns it through setLabelName.
                if(!ButCommonUtils.isFastDoubleClick(3000))
                    mPresenter.getBlackboardLabel(blackboardListBean.getId());
            }
        });
        mPopupWindow.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if(!ButCommonUtils.isFastDoubleClick())
                    showQrcodeDialog();
            }
        });
        mPopupWindow.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if(!ButCommonUtils.isFastDoubleClick())
                    mPresenter.delBlackboard(blackboardListBean.getId());
            }
        });
        mPopupWindow.showAtLocation(titleLayout.getRightView(0), Gravity.TOP | Gravity.RIGHT, 0, ScreenUtil.dip2px(this, 60));
    }

    private void showQrcodeDialog() {
        int[] id = {R.id.iv_sweepcode_qrcode};
        // The dialog is 4/5 of the screen wide and 1/3 high, and the QR bitmap encodes the same
        // URL loaded in the WebView.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_qrcode, id, ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 3, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
            }
        });
        dialog.show();
        ImageView qrcode = dialog.findViewById(R.id.iv_sweepcode_qrcode);
        Bitmap qrbitmap = QRUtils.getInstance().createQRCode(blackboardListBean.getQrCodeUrl());
        // Any exception while setting the image is ignored, and the dialog stays open without it.
        try {
            qrcode.setImageBitmap(qrbitmap);
        } catch (Exception e) {
        }

    }

    private void showEditLabelDialog(String name) {
        int[] id = {R.id.but_cancel, R.id.but_ok};
        AppDialog dialog;
        // Big layouts get a dialog of full width and half height; all others get 4/5 width and 1/3
        // height.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            dialog = new AppDialog(this, R.layout.dialog_edit_label, id, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight() * 1 / 2, false);
        } else {
            dialog = new AppDialog(this, R.layout.dialog_edit_label, id, ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 3, false);
        }

        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_cancel:
                        break;
                    // A title made only of whitespace counts as empty, and the trimmed text is
                    // what gets sent.
                    case R.id.but_ok:
                        // The title must be non-blank after trimming, and the trimmed text is
                        // what gets sent.
                        if (et.getText().toString().trim().length() == 0) {
                            showPromptMessage("请输入新标题");
                        } else {
                            mPresenter.editBlackboardLabel(blackboardListBean.getId(), et.getText().toString().trim());
                        }
                        break;
                }
            }
        });
        dialog.show();
        // et is looked up after show, so it always points at the most recent dialog's field.
        et = dialog.findViewById(R.id.new_lab_name);
        TextView oldText = dialog.findViewById(R.id.original_lab_name);
        oldText.setText(name);
    }

    @Override
    public void setLabelName(String name) {
        showEditLabelDialog(name);
    }

    @Override
    public void setIsEdit(boolean isEdit) {
        this.isedt=isEdit;
    }

    @Override
    public void onBackPressed() {
        // Same order as title action 0: WebView history first, then presenter.goBack or finish
        // depending on isedt.
        if (mWebview.canGoBack()){
            mWebview.goBack();
        }else {
            if (isedt){
                mPresenter.goBack();
            }
            else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // muteAudioFocus is called before super.onDestroy runs.
        SystemUtil.muteAudioFocus(this, true);
        super.onDestroy();
    }
}
