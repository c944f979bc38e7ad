/*
 * Detail screen for one proclamation, opened through its ARouter path with the id in the
 * "item_data" extra. lazyLoad asks ProclamationDetailPresenter for the record. showDetail fills in
 * the title, time and content, then decides how to show the attachment: image types load inline
 * and other types appear as a tappable file name. Tapping the name runs the storage-permission
 * check, then shows a loading panel in the layout and starts the download. The presenter later
 * either hides the panel and opens the file, or hides it and shows an error. proclamationBean is
 * the state shared by showDetail, loadPic and the download path.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * path is the key ARouter registers this activity under; navigation to the screen must use this
 * same string.
 */
@Route(path = ProclamationDetailActivity.path)
public class ProclamationDetailActivity extends BaseMvpActivity<ProclamationDetailPresenter> implements ProclamationDetailView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;

    @BindView(R.id.tv_activity_content)
    TextView mTvContent;

    @BindView(R.id.tv_activity_fujian)
    TextView mTvFujian;

    @BindView(R.id.web_pic)
    ImageView mTvPic;

    @BindView(R.id.tv_activity_file)
    TextView mTvFile;

    @BindView(R.id.tv_notice_time)
    TextView mTvTime;

    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;

    /**
     * A new bar is created on each showDownloadProgressDialog call; it has no bound view.
     */
    ProgressBar mPbLoading;

    /**
     * The field must be non-private because the injector assigns it directly.
     */
    @Autowired(name = "item_data")
    public String proclamationId;

    /**
     * Null until showDetail runs; the file-tap path reads its id, path and type.
     */
    private ProclamationBean proclamationBean;

    public static final String path = "/ProclamationDetail/ProclamationDetailActivity";

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState,this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_proclamation_detail));

    }

    @Override
    protected ProclamationDetailPresenter createPresenter() {
        return new ProclamationDetailPresenter(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_proclamation_detail;
    }


    @Override
    public void lazyLoad() {

        // The record comes back through showDetail only if the presenter receives non-null data.
        mPresenter.getProclamationDetail(proclamationId);


    }

    @Override
    public void showDetail(ProclamationBean proclamationBean) {
        this.proclamationBean = proclamationBean;
        mTvTitle.setText(this.proclamationBean.getName());
        mTvTime.setText(this.proclamationBean.getUpdateDate());
        mTvContent.setText(this.proclamationBean.getContent());
        // loadPic runs after the field is stored because it reads proclamationBean.
        loadPic();
    }

    private void loadPic() {
        RequestOptions options = new RequestOptions();
        // Attachment images are loaded without Glide's disk cache.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // A missing or empty file type means there is no attachment, so the attachment label is
        // hidden.
        if (CheckUtil.isNotEmpty(proclamationBean.getFileType())) {
            mTvFujian.setVisibility(View.VISIBLE);
            // The type is compared after toLowerCase, so "GIF" and "gif" both take the animated
            // path.
            if (proclamationBean.getFileType().toLowerCase().equals("gif")) {
                mTvPic.setVisibility(View.VISIBLE);
                mTvFile.setVisibility(View.GONE);
                Glide.with(this).asGif()
                        .load(proclamationBean.getFilePath())
                        .apply(options)
                        .into(mTvPic);
            } else if (proclamationBean.getFileType().toLowerCase().equals("bmp") || proclamationBean.getFileType().toLowerCase().equals("jpg") || proclamationBean.getFileType().toLowerCase().equals("png")) {
                mTvPic.setVisibility(View.VISIBLE);
                mTvFile.setVisibility(View.GONE);
                Glide.with(this).asBitmap()
                        .load(proclamationBean.getFilePath())
                        .apply(options)
                        .into(mTvPic);
            } else {
                mTvPic.setVisibility(View.GONE);
                mTvFile.setVisibility(View.VISIBLE);
                // The label is the attachment name plus the type, for example name "report" and
                // type "pdf" give "report.pdf".
                mTvFile.setText(proclamationBean.getAttachmentName() + "." + proclamationBean.getFileType());
            }
        } else {
            mTvFujian.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_activity_file)
    public void onClick(View v) {
        // Only the file label is wired to this handler, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.tv_activity_file:
                checkPermissions();
                break;
            default:
                break;
        }

    }

    public void showDownloadProgressDialog(boolean progress, String msg) {
        // Returns quietly once unbind has cleared the panel.
        if (mLlLoading == null) {
            return;
        }
        mLlLoading.setVisibility(View.VISIBLE);

        // The panel is rebuilt from scratch on every call, so repeated calls don't stack old bars
        // and labels.
        mLlLoading.removeAllViews();

        mLlLoading.setOnClickListener(null);

        // true gives an indeterminate spinner; false gives a horizontal bar 150 dp wide with a
        // range of 0 to 100.
        if (progress) {
            mPbLoading = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        } else {
            mPbLoading = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            mPbLoading.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mPbLoading.setProgress(0);
        mPbLoading.setMax(100);
        mLlLoading.addView(mPbLoading);

        TextView tv = new TextView(this);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setText(msg);
        mLlLoading.addView(tv);
    }


    @Override
    public void showDownloadSuccessDialog(String imageUrl) {
        hideDownloadProgressDialog();
        // The panel is hidden first, then the file at the given path is opened with an intent
        // built by FileUtil.
        FileUtil.openFileByIntent(this, FileUtil.getFileIntent(imageUrl), true);
    }

    @Override
    public void hideDownloadProgressDialog() {
        // The null check covers calls that arrive after the views are unbound.
        if (mLlLoading != null) {
            mLlLoading.setVisibility(View.GONE);
        }
    }

    private void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                // The proclamation id is passed as the downloaded file's base name.
                showDownloadProgressDialog(true, "加载中..");
                mPresenter.downloadFile(proclamationBean.getId(), proclamationBean.getFilePath(), proclamationBean.getFileType());
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                // Runtime permission requests exist only from API 23 (Android 6.0), so older
                // versions skip the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the user answers, the helper may call back into checkPermissions. That reruns the
        // check and starts the download if it now passes.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                checkPermissions();
            }
        });
    }
}
