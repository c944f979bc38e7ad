/*
 * Hosts an ImagePreviewFragment that shows one image URL or a list of URLs, and sets up a title
 * bar whose right-hand action depends on type. With TYPE_SAVE the action runs a storage-permission
 * check that ends in downloadImage, which saves the fragment's current image. With TYPE_CHAT it
 * returns the option checkbox state as the activity result. With TYPE_BASE the title bar has no
 * right-hand action. Save reaches downloadImage through checkPermissions and the permission
 * callbacks, and it relies on mFragment, which is only set in lazyLoad.
 */
package com.syrorel.educationcloud.ui.preview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.com.velveno.basebusiness.preview.ImagePreviewFragment;
import cn.com.velveno.core.base.activities.BaseSupportActivity;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ToastUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.io.File;
import java.util.ArrayList;

@Route(path = ImagePreviewActivity.path)
public class ImagePreviewActivity extends BaseSupportActivity {
    public static final String path = "/ImagePreview/ImagePreviewActivity";
    /**
     * Save and send share this action id, so the title listener decides which to run from type,
     * not from the id.
     */
    private static final int ACTION_SAVE = 1;

    public static final int TYPE_BASE = 0;//基础预览
    public static final int TYPE_SAVE = 1;//保存
    public static final int TYPE_CHAT = 2;//聊天图片预览

    @Autowired(name = "image_index")
    public int position;
    @Autowired(name = "image_urls")
    public ArrayList<String> urls;
    @Autowired(name = "image_url")
    public String url;
    @Autowired(name = "action_type")
    public int type = TYPE_BASE;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_option)
    LinearLayout mLlOption;
    @BindView(R.id.cb_option)
    CheckBox mCbOption;

    private ImagePreviewFragment mFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void onBindView() {
        // Title stays null for any type other than the three constants.
        String title = null;
        switch (type) {
            case TYPE_BASE:
            case TYPE_SAVE:
                title = getString(R.string.txt_image_preview);
                break;
            case TYPE_CHAT:
                title = getString(R.string.chat_preview);
                break;
        }

        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, title)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // Action 0 closes the screen; ACTION_SAVE does nothing when type is
                        // TYPE_BASE, since neither branch below matches.
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_SAVE) {
                            if (type == TYPE_SAVE) {

                                checkPermissions();

                            } else if (type == TYPE_CHAT) {
                                Intent intent = new Intent();
                                // Only the checkbox state is returned, as a boolean under
                                // item_data, and the screen closes right after.
                                intent.putExtra("item_data", mCbOption.isChecked());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                });

        if (type == TYPE_SAVE) {
            titleLayout.addRightText(getString(R.string.txt_save), ACTION_SAVE);
        } else if (type == TYPE_CHAT) {
            titleLayout.addRightText(getString(R.string.chat_send), ACTION_SAVE);
        }

        // Only the chat mode shows the option row; its label adds a size read from url as a local
        // path, and File.length() gives 0 when no such file exists.
        if (type == TYPE_CHAT) {
            mLlOption.setVisibility(View.VISIBLE);
            if (url != null) {
                mCbOption.setText(getString(R.string.chat_original) + "(" + FileUtil.getFileSize(new File(url).length()) + ")");
            }
        }
    }

    private void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        downloadImage();
                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int requestCode) {
                        // Runtime permission requests exist only from API 23, so on older versions
                        // nothing is requested here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissions, requestCode);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(this,
                requestCode,
                permissions,
                grantResults,
                new PermissionsDialogHelper.ResultCallBack() {
                    @Override
                    public void resultCallBack() {
                        checkPermissions();
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // A non-empty single url takes precedence over the urls list; position is passed to the
        // fragment in both cases.
        if (null != url && !"".equals(url)) {
            mFragment = ImagePreviewFragment.newInstance(position, url);
        } else {
            mFragment = ImagePreviewFragment.newInstance(position, urls);
        }
        // mFragment is set only here, and downloadImage reads it, so saving is only possible after
        // this method has run.
        getSupportDelegate().loadRootFragment(R.id.fl_content, mFragment);
    }

    private void downloadImage() {
        // Saves into PHOTO_SAVE_DIR under a file name taken from the image URL the fragment
        // currently shows.
        DownloadHelper.downloadFile(mFragment.getImageUrl(), FileUtil.PHOTO_SAVE_DIR, FileUtil.getFileName(mFragment.getImageUrl()), new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                if (mFragment.getImageUrl().contains("?Expires")) {
                    // strip the signed query part from the saved file name
                    String name = FileUtil.getFileName(mFragment.getImageUrl());
                    // Everything from the first '?' is cut off, so a name such as
                    // photo.jpg?Expires=10 becomes photo.jpg.
                    String fileName = name.substring(0, name.indexOf("?"));
                    file.renameTo(new File(FileUtil.PHOTO_SAVE_DIR + fileName));
                    // The media refresh uses the renamed path, matching the file's new name.
                    FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR + fileName);
                } else {
                    FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR + FileUtil.getFileName(mFragment.getImageUrl()));
                }

                // The same success message is shown in both branches.
                ToastUtil.show("保存成功");
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                // Failures only show the throwable's message; nothing is retried.
                ToastUtil.show(throwable.getMessage());
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(long progress, long total) {

            }
        });
    }
}
