/*
 * Carries the detail screen's two actions to the network and their results back to the view.
 * joinActivity passes the server's Boolean to refreshStatus. downloadFile saves the attachment in
 * the homework cache directory under a temporary name, hands the final path to the view and then
 * renames the file to that path.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.DownloadHelper;

import java.io.File;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailModel,ActivityDetailView> {

    ActivityDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ActivityDetailModel bindModel() {
        return new ActivityDetailModel();
    }

    public void joinActivity(String activityId) {
        mModel.joinActivity(activityId, new BaseObserver<UnionAppResponse<Boolean>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<Boolean> bean) {
                // A detached view or null data drops the result without any call to the view.
                if (mView != null && bean.getData() != null) {
                    mView.refreshStatus(bean.getData());
                }
            }
        });
    }

    /**
     * 文件下载
     */
    public void downloadFile(String id,String filePath,String fileType) {
        // For id 42 and type pdf, the file downloads as "42.pdftemp" in the cache directory, and
        // its final name is "42.pdf".
        DownloadHelper.downloadFile(filePath, FileUtil.HOMEWORK_CACHE_DIR, id + "." + fileType+"temp", new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                // The view receives the final path without the "temp" suffix, and the rename on
                // the next line moves the downloaded file to it.
                mView.showDownloadSuccessDialog(FileUtil.HOMEWORK_CACHE_DIR + id + "." + fileType);
                file.renameTo(new File(FileUtil.HOMEWORK_CACHE_DIR + id + "." + fileType));
            }

            @Override
            public void onDownloadFail(Throwable e) {
                // A failure hides the overlay and shows a retry prompt.
                mView.hideDownloadProgressDialog();
                mView.showPromptMessage("下载失败，请重试");
            }

            // Progress is ignored, so the overlay's bar is never advanced from 0.
            @Override
            public void onProgress(long progress, long total) {
            }
        });
    }

}
