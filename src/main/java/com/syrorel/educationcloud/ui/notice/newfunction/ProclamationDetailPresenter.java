/*
 * Connects ProclamationDetailModel and the view. It requests a record and passes non-null data to
 * showDetail. It also downloads an attachment into the homework cache and reports success or
 * failure back to the view.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;

import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.DownloadHelper;

import java.io.File;

public class ProclamationDetailPresenter extends BasePresenter<ProclamationDetailModel, ProclamationDetailView> {

    ProclamationDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ProclamationDetailModel bindModel() {
        return new ProclamationDetailModel();
    }

    public void getProclamationDetail(String proclamationId) {
        mModel.getProclamationDetail(proclamationId, new BaseObserver<UnionAppResponse<ProclamationBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<ProclamationBean> response) {
                // The result is dropped when the view is gone or the response has no data, so
                // showDetail never receives null.
                if (mView != null && response.getData()!=null) {
                    mView.showDetail(response.getData());
                }
            }
        });
    }

    public void downloadFile(String name, String fileUrl,String fileType) {
        // The file downloads under a temporary name. For example, name "42" and type "pdf" become
        // "42.pdftemp", which is renamed to "42.pdf" on success.
        DownloadHelper.downloadFile(fileUrl, FileUtil.HOMEWORK_CACHE_DIR, name+"."+fileType+"temp", new FileDownloadObserver<File>() {

            @Override
            public void onDownloadSuccess(File response) {
                mView.showDownloadSuccessDialog(FileUtil.HOMEWORK_CACHE_DIR +name+"."+fileType);
                response.renameTo(new File(FileUtil.HOMEWORK_CACHE_DIR +name+"."+fileType));
            }

            @Override
            public void onDownloadFail(Throwable e) {
                // On failure, the loading panel is hidden and a retry prompt is shown through
                // BaseView's showPromptMessage.
                mView.hideDownloadProgressDialog();
                mView.showPromptMessage("下载失败，请重试");
            }

            @Override
            public void onProgress(long progress, long total) {

            }
        });
    }

}
