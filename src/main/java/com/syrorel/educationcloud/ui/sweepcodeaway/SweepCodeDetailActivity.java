/*
 * Shows one blackboard item as an image in a preview fragment, with a title-bar menu to rename,
 * share, delete or download it. The item comes from the injected blackboardListBean, which
 * lazyLoad and every menu action dereference. Rename, delete and label lookup go through
 * SweepCodeDetailPresenter, which calls back into setLabelName and setIsEdit. Share draws a QR
 * code locally. Download first passes a storage permission check and then saves the preview's
 * image URL to the photo directory. The isedt flag decides how the screen exits: once a rename has
 * succeeded, leaving goes through the presenter so the caller gets RESULT_OK instead of a plain
 * finish.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bertsir.zbar.utils.QRUtils;
import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.preview.ImagePreviewFragment;
import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.LoggerUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = SweepCodeDetailActivity.path)
public class SweepCodeDetailActivity extends BaseSupportMvpActivity<SweepCodeDetailPresenter> implements SweepCodeDetailView {
    public static final String path = "/SweepCode/SweepCodeDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * Action id registered with addRightImage and checked in the title listener. Action 0 is
     * handled there as the back button.
     */
    private static final int ACTION_DETAIL = 1;
    @Autowired(name = "item_list")
    public BlackboardListBean blackboardListBean;
    private TitleLayout titleLayout;
    private ProgressHUD mProgressHUD;
    private BasePopupWindow mPopupWindow;
    private ImagePreviewFragment mFragment;
    private EditText et;
    /**
     * Stays false until the presenter reports a successful rename through setIsEdit. It picks
     * between goBack (result OK) and finish in both back paths.
     */
    private boolean isedt=false;

    @Override
    protected SweepCodeDetailPresenter createPresenter() {
        return new SweepCodeDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sweepcodedetail;
    }

    @Override
    public void onBindView() {
        //设置title
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_sweepcode_detail)).
                addRightImage(R.drawable.ic_sweepcode_detail, ACTION_DETAIL)

                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // This branch matches onBackPressedSupport, so the toolbar back button and
                        // the system back key report the same result.
                        if (action == 0) {//返回按钮
                            if (isedt){
                                mPresenter.goBack();
                            }else {
                                finish();
                            }
                        } else if (action == ACTION_DETAIL) {
                            // The menu is not opened when toastWithSimStatus(true) returns true.
                            if (ArrearsHelper.getInstance().toastWithSimStatus(true)){
                                return;
                            }
                            showAddWindow();
                        }
                    }
                });

    }

    @Override
    public void lazyLoad() {
        // The item's image path is appended to a fixed host. mFragment is kept because
        // downloadImage later reads its URL, so a download depends on this having run.
        mFragment= ImagePreviewFragment.newInstance(0,"https://gw.service.example"+blackboardListBean.getImageUrl(),200,AccountHelper.getInstance().getAccessToken());
        getSupportDelegate().loadRootFragment(R.id.fl_content,mFragment);

    }

    private void showAddWindow() {

        // The popup takes 40% of the screen width; on a 1080 px wide screen that is 432 px.
        int width = (int) (ScreenUtil.getScreenWidth() * 0.4f);
        // The popup is built once and reused. The click listeners below are set again on every
        // show and replace the previous ones.
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_sweepcode_set)
                    .setWidth(width)
                    .setBackgroundDim(true)
                    .build();
        }
        mPopupWindow.getView(R.id.v_download).setVisibility(View.VISIBLE);
        mPopupWindow.getView(R.id.tv_download).setVisibility(View.VISIBLE);

        mPopupWindow.getView(R.id.tv_rename).setOnClickListener(new View.OnClickListener() {//重命名
            @Override
            public void onClick(View v) {
                // The popup is dismissed on every tap, even when the double-click guard then skips
                // the action.
                mPopupWindow.dismiss();
                // Rename uses a 3000 ms double-click window, while the other entries use the
                // default. A successful lookup reaches setLabelName, which opens the edit dialog.
                if (!ButCommonUtils.isFastDoubleClick(3000)) {
                    mPresenter.getBlackboardLabel( blackboardListBean.getId());
                }
            }
        });

        mPopupWindow.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (!ButCommonUtils.isFastDoubleClick()) {
                    showQrcodeDialog();
                }
            }
        });
        mPopupWindow.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (!ButCommonUtils.isFastDoubleClick()) {
                    // When the delete succeeds, the presenter shows a prompt and leaves with
                    // RESULT_OK.
                    mPresenter.delBlackboard(blackboardListBean.getId());
                }
            }
        });
        mPopupWindow.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {//下载
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (!ButCommonUtils.isFastDoubleClick()) {
                    // The download does not start directly; it waits for the storage permission
                    // check.
                    checkPermissions();
                }
            }
        });

        // The popup is anchored to the first right-hand title view, with its top offset 60 dp
        // down.
        mPopupWindow.showAtLocation(titleLayout.getRightView(0), Gravity.TOP | Gravity.RIGHT, 0, ScreenUtil.dip2px(this, 60));
    }

    private void showQrcodeDialog() {
        int[] ids = {R.id.iv_sweepcode_qrcode};
        // The dialog is 4/5 of the screen width by 1/3 of the height. Multiplying before dividing
        // keeps integer precision: a 1080x1920 screen gives 864x640.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_qrcode, ids, ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 3, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {

            }

        });
        dialog.show();
        ImageView iv_qrcode = (ImageView) dialog.findViewById(R.id.iv_sweepcode_qrcode);

        // The QR code encodes the blackboard writing id, not the item id used by rename and
        // delete.
        Bitmap bmp = QRUtils.getInstance().createQRCode(blackboardListBean.getBlackboardWritingId());
        try {
            iv_qrcode.setImageBitmap(bmp);
        } catch (Exception e) {

        }
    }

    private void showEditLabelDialog(String name) {
        // Dialog大小
        int width = 0, height = 0;
        // 确定、取消按钮 的 id
        int[] ids = {R.id.but_cancel, R.id.but_ok};
        //获取布局
        AppDialog dialog;
        // Big layouts get a full-width, half-height dialog. Others get 4/5 width and 1/3 height.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            width = ScreenUtil.getScreenWidth();
            height = ScreenUtil.getScreenHeight() * 1 / 2;
            dialog = new AppDialog(this, R.layout.dialog_edit_label, ids, width, height, false);
        } else {
            width = ScreenUtil.getScreenWidth() * 4 / 5;
            height = ScreenUtil.getScreenHeight() * 1 / 3;
            dialog = new AppDialog(this, R.layout.dialog_edit_label, ids, width, height, false);
        }


        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                int id = v.getId();
                if (id == R.id.but_cancel) {

                } else if (id == R.id.but_ok) {
                    // et is assigned only after show(), but it is read here at click time, so it
                    // is set by then. Input of only spaces trims to empty and triggers the prompt.
                    String newName = et.getText().toString().trim();
                    if (newName.length() == 0) {
                        showPromptMessage("请输入新标题");
                    } else {
                        // On success the presenter calls setIsEdit(true), which makes later back
                        // presses return RESULT_OK.
                        mPresenter.editBlackboardLabel( blackboardListBean.getId(), newName);
                    }

                }
            }
        });
        dialog.show();
        et = (EditText) dialog.findViewById(R.id.new_lab_name);
        TextView tv_origin = (TextView) dialog.findViewById(R.id.original_lab_name);
        tv_origin.setText(name);
    }

    private void downloadImage() {
        // A new HUD is created for each download. Both the success and the failure callback
        // dismiss it.
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
        ProgressHUD.show(this, "下载中...", false, false, mProgressHUD);
        LoggerUtil.e("xyw","下载地址==="+mFragment.getImageUrl());
        // The saved name is the URL's last path segment plus ".png". For example, ".../img/b.jpg"
        // is saved as "b.jpg.png".
        DownloadHelper.downloadFile(mFragment.getImageUrl(), FileUtil.PHOTO_SAVE_DIR, getFileName(mFragment.getImageUrl()) + ".png",
                new FileDownloadObserver() {
                    @Override
                    public void onDownloadSuccess(Object o) {
                        // Rebuilds the same directory-plus-name path that was passed to
                        // downloadFile, so the file just written is refreshed.
                        FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR + getFileName(mFragment.getImageUrl()) + ".png");
                        mProgressHUD.dismiss();
                        showPromptMessage("保存成功");
                    }

                    @Override
                    public void onDownloadFail(Throwable e) {
                        showPromptMessage(e.getMessage());
                        mProgressHUD.dismiss();
                    }

                    @Override
                    public void onProgress(long progress, long total) {

                    }

                });
    }
    public static String getFileName(String pathandname){

        int start=pathandname.lastIndexOf("/");
        if(start>1){
            return pathandname.substring(start+1);
        }else{
            return "";
        }

    }
    /**
     * Called by the presenter after the label lookup succeeds. It opens the rename dialog showing
     * the current label.
     */
    @Override
    public void setLabelName(String lableName) {
        showEditLabelDialog(lableName);
    }

    @Override
    public void setIsEdit(boolean isedt) {
        // The presenter calls this after each rename attempt: true on success, and on failure
        // whatever earlier renames left.
        this.isedt=isedt;
    }
    @Override
    public void onBackPressedSupport() {
        if (isedt){
            mPresenter.goBack();
        }else {
            finish();
        }

    }

    private void checkPermissions() {
        String[] permissions = new String[]{Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, permissions, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                downloadImage();

            }

            @Override
            public void toRequestCallback(String[] permission, int requestCode) {
                // The runtime permission request API exists only from API 23.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(permission, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the user answers the system prompt, the callback re-enters checkPermissions from
        // the start.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                checkPermissions();
            }
        });
    }
}
