package com.syrorel.educationcloud.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.provider.FileProviderUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.DownloadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BasePresenter<SettingModel, SettingView> {

    private VersionInfoBean data;

    /**
     * Progress is reported on the thread that writes the file; this hands it to the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mView != null) {
                mView.setDialogProgress(msg.what);
            }
        }
    };

    public SettingPresenter(Context context) {
        super(context);
    }

    @Override
    public SettingModel bindModel() {
        return new SettingModel();
    }

    /**
     * 设置选项及当前版本号
     */
    public void initOptionData() {
        List<OptionItemBean<String>> options = new ArrayList<>();
        options.add(new OptionItemBean<String>(R.string.txt_setting_update_password, 0, null, "/AccountManager/AccountManagerActivity"));
        options.add(new OptionItemBean<String>(R.string.txt_setting_version_update, 0, null, null));
        options.add(new OptionItemBean<String>(R.string.txt_setting_exit, 0, null, null));
        mView.showOption(options);
        mView.showSerialNumber("版本号：V" + AccountHelper.getInstance().getAppVersionName());
    }

    /**
     * 检查新版本：有新版本时显示更新窗口
     */
    public void checkVersion() {
        mModel.checkVersion(new BaseObserver<UnionAppResponse<VersionInfoBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<VersionInfoBean> response) {
                if (mView == null) return;
                if (response.getData() != null && AccountHelper.getInstance().getAppVersionCode() < response.getData().getNum()) {
                    data = response.getData();
                    mView.showVersionWindow(data);
                } else {
                    mView.showPromptMessage("当前已是最新版本");
                }
            }
        });
    }

    /**
     * 下载新版本安装包，完成后打开安装
     */
    public void download() {
        String fileName = new File(data.getName() + data.getNum() + DateUtil.getTime() + ".apk").getName();
        DownloadHelper.downloadFile(data.getUrl(), FileUtil.APK, fileName, new FileDownloadObserver<File>() {

            @Override
            public void onDownloadSuccess(File file) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    ((Activity) mContext).startActivityForResult(intent, 10086);
                } else {
                    Intent intent = FileUtil.getFileIntent(file.getAbsolutePath(), FileProviderUtil.FILE_PROVIDER);
                    mContext.startActivity(intent);
                }
                if (mView != null) {
                    mView.dismissProgressDialog();
                }
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                if (mView != null) {
                    mView.showPromptMessage("下载失败，请稍后再试。");
                    mView.dismissProgressDialog();
                }
            }

            @Override
            public void onProgress(long progress, long total) {
                if (total > 0) {
                    handler.sendEmptyMessage((int) (progress * 100 / total));
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        String loginMobile = "";
        if (AccountHelper.getInstance().getUserData() != null) {
            loginMobile = AccountHelper.getInstance().getUserData().getMobile();
        }
        AccountHelper.getInstance().logout();
        Postcard postcard = mView.getPostcard("/Login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withString("login_mobile", loginMobile);
        mView.toActivity(postcard, true);
    }
}
