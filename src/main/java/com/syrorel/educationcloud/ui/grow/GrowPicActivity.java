/*
 * Shows a swipeable preview of a list of growth-circle pictures in ImagePreviewFragment, with
 * download and delete buttons that depend on the launching screen. ARouter injects the launch
 * extras into pendPicBeans, position and from before onBindView builds the title bar, sets the
 * button visibility and loads the fragment. Download first passes a storage-permission check, then
 * DownloadHelper saves the fragment's current image URL under FileUtil.PHOTO_SAVE_DIR while a
 * ProgressHUD is shown. Delete either asks GrowPicPresenter to delete on the server, or removes
 * the item locally and returns the removed index to the caller.
 */
package com.syrorel.educationcloud.ui.grow;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.LoggerUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.ui.grow.preview.ImagePreviewFragment;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;

@Route(path =GrowPicActivity.path)
public class GrowPicActivity extends BaseSupportMvpActivity<GrowPicPresenter> implements GrowPicView {
    /**
     * Route key that ARouter resolves to this activity; other screens navigate here by this path.
     */
    public static final String path ="/GrowPic/GrowPicActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.but_download)
    ImageView mDown;
    @BindView(R.id.but_del)
    ImageView mDel;

    private ProgressHUD mProgressHUD;
    /**
     * Created in onBindView and stays null when no picture list was passed. Both buttons read the
     * current index and image URL from it.
     */
    private ImagePreviewFragment mFragment;
    @Autowired(name = "item_list")
    public ArrayList<PendPicBean> pendPicBeans;
    @Autowired(name = "item_position")
    public int position;
    @Autowired(name = "item_from")
    public int from;     //来自哪里，0.班级空间专辑详情 1.我家所有照片 2.老师所有照片 3.班级空间(只能删除）

    @Override
    public int getLayout() {
        return R.layout.activity_grow_pic;
    }

    @Override
    public void onBindView() {
        // Title-bar action code 0 is handled like back: the activity closes with RESULT_CANCELED.
        TitleLayoutUtil.loadDefaultTitleLayout(this,mRlTitle,getString(R.string.txt_grow_pic_detail)).setActionListener(code -> {
            if(code == 0){
                setResultFinish(RESULT_CANCELED);
            }
        });

        // Source 2 shows download only, 3 shows delete only, and 0 and 1 show both. Any other
        // value leaves the buttons as the layout declares them.
        if (from == 2){
            mDel.setVisibility(View.GONE);
            mDown.setVisibility(View.VISIBLE);
        }else if (from == 3){
            mDel.setVisibility(View.VISIBLE);
            mDown.setVisibility(View.GONE);
        }else if (from == 0||from == 1){
            mDel.setVisibility(View.VISIBLE);
            mDown.setVisibility(View.VISIBLE);
        }

        // The fragment opens at the injected position. Without a list, nothing is loaded into
        // fl_content.
        if (pendPicBeans!=null){
            mFragment = ImagePreviewFragment.newInstance(position,pendPicBeans);
            getSupportDelegate().loadRootFragment(R.id.fl_content,mFragment);
        }
    }

    @Override
    protected GrowPicPresenter createPresenter() {
        return new GrowPicPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @OnClick({R.id.but_download, R.id.but_del})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.but_download:
                // A fast repeat tap, or toastWithSimStatus(true) returning true, stops the action
                // before any permission prompt.
                if (ButCommonUtils.isFastDoubleClick()||ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    return;
                 }
                checkPermissions();
                break;
            case R.id.but_del:
                if (ButCommonUtils.isFastDoubleClick()||ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    return;
                 }
                // Source 0 deletes on the server by the current picture's id. GrowPicPresenter
                // then finishes this activity with RESULT_OK on success.
                if (from == 0){
                    if (pendPicBeans.get(mFragment.getIndex())!=null){
                        mPresenter.delGrowPic(pendPicBeans.get(mFragment.getIndex()).getId());
                    }
                }else if (from == 1||from == 3){
                    pendPicBeans.remove(mFragment.getIndex());
                    Intent intent =new Intent();
                    intent.putExtra("item_position",mFragment.getIndex());
                    setResultFinish(intent,RESULT_OK);
                }
                break;
        }
    }

    private void downloadImage() {
        // A new HUD is created for each download, and both the success and the failure callback
        // dismiss it.
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
        ProgressHUD.show(this, "下载中...", false, false, mProgressHUD);
        String filename = getFileName(mFragment.getImageUrl());
        LoggerUtil.e("xyw","下载地址==="+mFragment.getImageUrl());
        DownloadHelper.downloadFile(mFragment.getImageUrl(), FileUtil.PHOTO_SAVE_DIR, filename, new FileDownloadObserver() {

            @Override
            public void onDownloadSuccess(Object o) {
                // FileUtil.refreshPath gets the full saved path, the directory plus the derived
                // file name, before the HUD is dismissed.
                FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR+filename);
                mProgressHUD.dismiss();
                showPromptMessage("保存成功");
            }

            @Override
            public void onProgress(long l, long l1) {
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                showPromptMessage("下载失败");
                mProgressHUD.dismiss();
            }
        });
    }

    /**
     * Keeps the text after the last slash, then cuts it at the first question mark:
     * "a/b/pic.jpg?x=1" gives "pic.jpg?x=1", then "pic.jpg". A slash or question mark at index 0
     * or 1 is not treated as a separator, and a URL with no slash yields an empty name.
     */
    private String getFileName(String url) {
        String name = "";
        int lastIndex = url.lastIndexOf("/");
        if (lastIndex > 1) {
            name = url.substring(lastIndex + 1);
        }
        lastIndex = name.indexOf("?");
        if (lastIndex > 1) {
            name = name.substring(0, lastIndex);
        }
        return name;
    }

    private void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                downloadImage();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    /**
     * After the user answers, the helper may call back into checkPermissions, which runs the check
     * again and downloads if it now passes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                checkPermissions();
            }
        });
    }

    /**
     * System back closes with RESULT_CANCELED, the same as title-bar action code 0.
     */
    @Override
    public void onBackPressedSupport() {
        setResultFinish(RESULT_CANCELED);
    }
}
