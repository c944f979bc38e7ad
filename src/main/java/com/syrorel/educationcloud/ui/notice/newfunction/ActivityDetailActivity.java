/*
 * Shows one activity's details and lets the student sign up or open its attachment. The bean
 * arrives through the "item_data" extra. onBindView sets up the join button from the activity and
 * audit status, then lazyLoad fills the text fields and calls loadPic for the attachment and the
 * audit badge. A join tap passes the SIM check and goes to the presenter, which answers through
 * refreshStatus. A file tap passes the storage permission check and starts the presenter's
 * download, which reports back through the loading overlay methods.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ActivityBean;
import com.syrorel.educationcloud.bean.event.RefreshActivityListEvent;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package: com.syrorel.educationcloud.ui.notice.newfunction
 * @Description: 活动详情
 */
@Route(path = ActivityDetailActivity.path)
public class ActivityDetailActivity extends BaseMvpActivity<ActivityDetailPresenter> implements ActivityDetailView {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_level)
    TextView mTvLevel;
    @BindView(R.id.tv_activity_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_activity_end_time)
    TextView mTvEndTime;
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
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.iv_status)
    ImageView mTvStatus;
    //---------拓展附件下载

    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    /**
     * This progress bar is not bound from the layout; showDownloadProgressDialog creates a new one
     * on each call.
     */
    ProgressBar mPbLoading;

    /**
     * onBindView and lazyLoad dereference this field without a null check, so the screen must be
     * opened with the extra set.
     */
    @Autowired(name = "item_data")
    public ActivityBean activityBean;

    public static final String path = "/ActivityDetail/ActivityDetailActivity";

    @Override
    public void onBindView() {
        //设置title
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_activity_detail));
        // The button starts with the server's status name on grey. Only status 1 switches it to a
        // clickable primary "报名" button.
        String joinText= activityBean.getActivityStatusName();
        boolean isJoin=false;
        switch (activityBean.getActivityStatus()){
            case 0:
            case 2:
            case 3:
            case 4:
                mTvJoin.setBackgroundResource(R.drawable.rect_50_grey);
                break;
            case 1:
                mTvJoin.setBackgroundResource(R.drawable.rect_50_primary);
                joinText ="报名";
                isJoin=true;
                break;
        }
        // Any positive audit status means the student has already signed up, and it overrides the
        // status switch. For example, status 1 with audit 2 ends grey, reads "已报名" and cannot be
        // clicked.
        if(activityBean.getAuditStatus()>0){
            mTvJoin.setBackgroundResource(R.drawable.rect_50_grey);
            joinText ="已报名";
            isJoin=false;
        }
        mTvJoin.setText(joinText);
        // This flag decides whether a tap on the button can reach onClick.
        mTvJoin.setClickable(isJoin);
    }

    @Override
    protected ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        mTvTitle.setText(activityBean.getTitle());

        //活动级别1：低，2：一般，3：重要，4：其他
        if(activityBean.getLevel()==1){
            mTvLevel.setText(Html.fromHtml(String.format(getString(R.string.txt_activity_Level1),"低")));
        }else if(activityBean.getLevel()==2){
            mTvLevel.setText(Html.fromHtml(String.format(getString(R.string.txt_activity_Level2),"一般")));
        }else if(activityBean.getLevel()==3){
            mTvLevel.setText(Html.fromHtml(String.format(getString(R.string.txt_activity_Level3),"重要")));
        }else {
            mTvLevel.setText(Html.fromHtml(String.format(getString(R.string.txt_activity_Level4),"其他")));
        }

        // The server time is converted from the pattern with seconds to the pattern with minutes
        // before display.
        mTvBeginTime.setText("报名开始时间："+ DateUtil.handlerTimeToTime(activityBean.getBeginTime(),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"));
        mTvEndTime.setText("报名结束时间："+DateUtil.handlerTimeToTime(activityBean.getEndTime(),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"));
        mTvContent.setText(activityBean.getContent());
        loadPic();
    }

    /**
     * The audit badge is set first, then the attachment. The disk cache is turned off, so Glide
     * fetches each image from its path again.
     */
    private void loadPic() {
        changeState(activityBean.getAuditStatus());
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // The type check ignores case. gif loads as an animation, while bmp, jpg and png load as a
        // still bitmap. Any other non-empty type shows the text "name.type", which opens the
        // download when tapped. An empty type hides the attachment label.
        if (CheckUtil.isNotEmpty(activityBean.getFileType())) {
            mTvFujian.setVisibility(View.VISIBLE);
            if(activityBean.getFileType().toLowerCase().equals("gif")){
                mTvPic.setVisibility(View.VISIBLE);
                mTvFile.setVisibility(View.GONE);
                Glide.with(this)
                        .asGif()
                        .load(activityBean.getFilePath())
                        .apply(options)
                        .into(mTvPic);
            }else if (activityBean.getFileType().toLowerCase().equals("bmp")||activityBean.getFileType().toLowerCase().equals("jpg")||activityBean.getFileType().toLowerCase().equals("png")) {
                mTvPic.setVisibility(View.VISIBLE);
                mTvFile.setVisibility(View.GONE);
                Glide.with(this)
                        .asBitmap()
                        .load(activityBean.getFilePath())
                        .apply(options)
                        .into(mTvPic);
            } else {
                mTvPic.setVisibility(View.GONE);
                mTvFile.setVisibility(View.VISIBLE);
                mTvFile.setText(activityBean.getAttachmentName()+"."+activityBean.getFileType());
            }
        }else {
            mTvFujian.setVisibility(View.GONE);
        }


        // The creation date is shown as received, without the conversion used for the sign-up
        // times.
        mTvTime.setText(activityBean.getCreateDate());

    }

    @OnClick({R.id.tv_activity_file, R.id.tv_join})
    public void onClick(View mView) {
        // Only the two views bound in @OnClick reach this method.
        switch (mView.getId()) {
            case R.id.tv_activity_file:
                checkPermissions();
                break;
            case R.id.tv_join:
                //检测SIM卡状态
                if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    mPresenter.joinActivity(activityBean.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * b is the Boolean data from the join response, and false leaves the screen unchanged. The
     * event is posted sticky, so a list screen that subscribes later still receives the refresh.
     */
    @Override
    public void refreshStatus(boolean b) {
        if(b){
            //设置报名
            changeState(2);
            //按钮变灰
            mTvJoin.setBackgroundResource(R.drawable.rect_50_grey);
            mTvJoin.setText("已报名");
            mTvJoin.setClickable(false);
            EventBus.getDefault().postSticky(new RefreshActivityListEvent());
        }
    }

    /**
     * Values 1, 2 and 3 show the pass, waiting and rejected icons. Any other value, including 0,
     * hides the badge.
     */
    private void changeState(int type) {
        //活动报名状态 1：通过 2：等待审核 3：未通过
        if(type==1){
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setBackground(getDrawable(R.drawable.ic_leave_status_pass));
        }else if(type==2){
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setBackground(getDrawable(R.drawable.ic_leave_status_approval));
        }else if(type==3){
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setBackground(getDrawable(R.drawable.ic_leave_status_unpass));
        }else{
            mTvStatus.setVisibility(View.GONE);
        }

    }

    /**
     * isCancel true builds a default-style progress bar. False builds a 150dp-wide horizontal bar,
     * reset to 0 with a maximum of 100.
     */
    public void showDownloadProgressDialog(boolean isCancel, String dialogMessage) {
        // This return skips everything when the views are not bound.
        if (mLlLoading == null) {
            return;
        }
        mLlLoading.setVisibility(View.VISIBLE);
        // Old children are removed first, so repeated calls do not stack bars and texts.
        mLlLoading.removeAllViews();
        mLlLoading.setOnClickListener(null);

        if (isCancel) {
            mPbLoading = new ProgressBar(ActivityDetailActivity.this, null, android.R.attr.progressBarStyle);
        } else {
            mPbLoading = new ProgressBar(ActivityDetailActivity.this, null, android.R.attr.progressBarStyleHorizontal);
            mPbLoading.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(ActivityDetailActivity.this, 150), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mPbLoading.setProgress(0);
        mPbLoading.setMax(100);
        mLlLoading.addView(mPbLoading);

        TextView tvLoading = new TextView(ActivityDetailActivity.this);
        tvLoading.setTextSize(18);
        tvLoading.setGravity(Gravity.CENTER);
        tvLoading.setTextColor(Color.WHITE);
        tvLoading.setText(dialogMessage);
        mLlLoading.addView(tvLoading);
    }

    @Override
    public void showDownloadSuccessDialog(String desFilePath) {
        // The overlay is hidden before the file at the given path is opened through an intent.
        hideDownloadProgressDialog();
        FileUtil.openFileByIntent(this, FileUtil.getFileIntent(desFilePath), true);
    }

    @Override
    public void hideDownloadProgressDialog() {
        if (mLlLoading != null) mLlLoading.setVisibility(View.GONE);
    }

    /**
     * 权限检查
     */
    private void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(ActivityDetailActivity.this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",//写入手机储存
                        "android.permission.READ_EXTERNAL_STORAGE"},//读取手机储存
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        showDownloadProgressDialog(true, "加载中..");
                        mPresenter.downloadFile(activityBean.getId(),activityBean.getFilePath(),activityBean.getFileType());
                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int requestCode) {
                        // Runtime permission requests exist only from API 23, so below that
                        // nothing is requested here.
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(permissions, requestCode);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper reports the result, resultCallBack runs checkPermissions again, so a
        // granted request goes on to the download.
        PermissionsDialogHelper.onRequestPermissionsResult(ActivityDetailActivity.this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {

            @Override
            public void resultCallBack() {
                checkPermissions();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_activity_detail;
    }
}
