/*
 * Detail screen for one wrong-question item passed in as bean. It shows a title built from the
 * item's name and hosts a WrongQuestionInfoFragment, which reports user actions back through
 * WrongQuestionInfoUiListener. Rename and delete go through DetailPresenter, and their result
 * callbacks close the screen with result code 100 or 200. Edit picture opens another routed screen
 * with the item. Download checks storage permissions, then saves the image to
 * FileUtil.PHOTO_SAVE_DIR while a progress dialog is shown.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.LoggerUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;
import com.syrorel.libapppublic.wrongquestion.WrongQuestionInfoFragment;
import com.syrorel.libapppublic.wrongquestion.WrongQuestionInfoUiListener;

/**
 * 错题本详情界面
 *
 */
@Route(path = DetailActivity.path)
public class DetailActivity extends BaseSupportMvpActivity<DetailPresenter> implements DetailView, WrongQuestionInfoUiListener {



    public final static String path = "/WrongQuestion/DetailActivity";

    /**
     * Must be set from "item_data" before onBindView, which reads its name and hands it to the
     * fragment.
     */
    @Autowired(name = "item_data")
    WrongQuestionListBean bean;


    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;


    private WrongQuestionInfoFragment wrongQuestionInfoFragment;
    /**
     * Created anew for each download and dismissed by either download outcome.
     */
    private ProgressHUD mProgressHUD;


    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    public void onBindView() {
        // Names under 11 characters are shown whole; longer ones keep the first 9 characters plus
        // "...", so a 12-character name shows as 9 characters followed by "...". A null name gives
        // an empty title.
        String titleName = "";
        if (bean.getWrongQuestionName() == null) {
            titleName = "";
        } else if (bean.getWrongQuestionName().length() < 11) {
            titleName = bean.getWrongQuestionName();
        } else {
            titleName = bean.getWrongQuestionName().substring(0, 9) + "...";
        }

        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, titleName)
                .setActionListener(index -> {
                    if (index == 0) {
                        finish();
                    }
                });

        // The fragment receives all its inputs (school-card flag, SIM status, listener, item and
        // access token) before loadRootFragment places it in fl_content.
        wrongQuestionInfoFragment = new WrongQuestionInfoFragment();
        wrongQuestionInfoFragment.setSchoolCard(false);
        wrongQuestionInfoFragment.setsimStatus(ArrearsHelper.getInstance().toastWithSimStatus(true, false));
        wrongQuestionInfoFragment.setWrongQuestionInfoListener(this);
        wrongQuestionInfoFragment.setbean(bean);
        wrongQuestionInfoFragment.setToekn(AccountHelper.getInstance().getAccessToken());
        getSupportDelegate().loadRootFragment(R.id.fl_content, wrongQuestionInfoFragment);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void showEditWrongQuestionNameState(boolean state, String msg) {
        // A prompt appears only when state is true; in either case the screen returns result code
        // 100 and closes.
        if (state) {
            showPromptMessage(state ? "更新成功" : msg);
        }
        Intent intent = new Intent();
        setResult(100, intent);
        finish();
    }

    @Override
    public void showDelWrongQuestionState(boolean state) {
        // Likewise, a failed delete shows nothing but still closes with result code 200.
        if (state) {
            showPromptMessage("删除" + (state ? "成功" : "失败"));
        }
        setResult(200);
        finish();
    }

    @Override
    public void delWrongQuestion(String studentCode) {

        // Deletes by the subject id and id of the bean this screen was opened with.
        mPresenter.delWrongQuestion(bean.getSubjectId(), bean.getId());
    }

    @Override
    public void editWrongQuestionLabel(String id, String label) {
        mPresenter.editWrongQuestionName(id, label);
    }

    @Override
    public void editPic(WrongQuestionListBean bean) {
        Postcard postcard = getPostcard("/WrongQuestion/EDitPicActivity");
        postcard.withSerializable("item_list", bean);
        toActivity(postcard, false);
    }

    @Override
    public void downLoadPic(WrongQuestionListBean bean) {
        checkPermissions(bean);
    }

    private void checkPermissions(WrongQuestionListBean bean) {
        String[] permission = new String[2];
        permission[0] = (Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission[1] = (Manifest.permission.READ_EXTERNAL_STORAGE);

        PermissionsDialogHelper.checkPermissions(this, permission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                downloadImage(bean);
            }

            @Override
            public void toRequestCallback(String[] requestPers, int requestCode) {
                // Runtime permission requests exist only from API 23 (M) onward, so on older
                // versions nothing is requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(requestPers, requestCode);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result callback passed here is empty; any handling of the grant results is left to
        // PermissionsDialogHelper.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults,
                new PermissionsDialogHelper.ResultCallBack() {
                    @Override
                    public void resultCallBack() {

                    }
                });
    }

    /**
     * 下载错题图片到相册目录
     *
     * @param bean 错题信息
     */
    private void downloadImage(WrongQuestionListBean bean) {
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
        ProgressHUD.show(this, "下载中...", false, false, mProgressHUD);
        LoggerUtil.e("xyw","下载地址==="+bean.getWrongQuestionImgPath());
        // The saved file is named by getFileName from the same URL that is downloaded; see its
        // rules for when that name comes out empty.
        String filename = getFileName(bean.getWrongQuestionImgPath());
        DownloadHelper.downloadFile(bean.getWrongQuestionImgPath(), FileUtil.PHOTO_SAVE_DIR, filename, new FileDownloadObserver() {
            @Override
            public void onDownloadSuccess(Object o) {


                //下載文件在  Android 中展示
                FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR + filename);
                mProgressHUD.dismiss();
                showPromptMessage("保存成功");
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                showPromptMessage(throwable.getMessage());
                mProgressHUD.dismiss();
            }

            @Override
            public void onProgress(long progress, long total) {

            }
        });
    }

    /**
     * 获取文件名
     *
     * @param url 下载地址
     * @return 文件名
     */
    private String getFileName(String url) {
        // Takes the part after the last slash, then strips a query string. Example:
        // "/img/b.jpg?x=1" has its last slash at index 4, giving "b.jpg?x=1", and the "?" at index
        // 5 cuts it to "b.jpg". A slash at index 0 or 1, or no slash at all, leaves the name
        // empty, and a "?" at index 0 or 1 of the name is not stripped.
        String fileName = "";
        int start = url.lastIndexOf("/");
        if (start > 1) {
            fileName = url.substring(start + 1);
        }
        //剔除查询参数
        int end = fileName.indexOf("?");
        if(end>1){
            fileName = fileName.substring(0, end);
        }
        return fileName;
    }

}
