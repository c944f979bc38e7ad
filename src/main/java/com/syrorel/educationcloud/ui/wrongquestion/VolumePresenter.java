/*
 * Loads the exercise-volume list one page at a time through VolumeModel and sends the rows to
 * VolumeView. Page 1 replaces the shown list and later pages are appended. The last page that
 * loaded is kept in pageIndex so that load-more can ask for the next one. Deleting volumes, or
 * coming back from the rename screen with result 100, reloads from page 1. File downloads go
 * through the model, and the result opens the view's success or failure dialog.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.libapppublic.bean.VolumeListBean;

import java.io.File;

public class VolumePresenter extends BasePresenter<VolumeModel, VolumeView> {

    /**
     * Every list request asks the server for 15 rows.
     */
    private final int PAGE_SIZE = 15;
    /**
     * Holds the number of the last page that loaded. It starts at 0, so a load-more before any
     * load asks for page 1.
     */
    private int pageIndex;

    VolumePresenter(Context context) {
        super(context);
    }

    @Override
    public VolumeModel bindModel() {
        return new VolumeModel();
    }


    /**
     * If page 2 was the last to load, this asks for page 3. pageIndex changes only on success, so
     * a failed load-more asks for the same page again next time.
     */
    public void loadMoreVolumeList() {
        getVolumeList(pageIndex + 1);
    }
    //获取习题册列表
    public void getVolumeList(int pageNum) {
        mModel.getVolumeList(pageNum, PAGE_SIZE, new BaseObserver<BaseResponse<BasePageDataBean<VolumeListBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<VolumeListBean>> baseResponse) {
                // This is set before the null check, so a page with a null list still counts as
                // loaded and the next load-more moves past it.
                pageIndex = pageNum;

                if (baseResponse.getData().getList() != null) {
                    if (pageNum == 1) {
                        mView.showVolumeList(baseResponse.getData().getList());
                    }
                    else {
                        mView.appendVolumeList(baseResponse.getData().getList());
                    }
                    // When the server reports the last page, load-more is turned off.
                    mView.setCanLoadMore(!baseResponse.getData().isLastPage());
                }
                else if (pageNum == 1) {
                    // A null first page clears the view, and the load-more flag is left as it was.
                    mView.showVolumeList(null);
                }
                else {
                    // A null later page keeps the shown list and ends load-more.
                    mView.setCanLoadMore(false);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // Errors are only handed to the base observer, so the view and pageIndex stay as
                // they were.
                super.onError(code, msg);
            }
        });
    }

    //删除习题册数据
    public void delVolumeList(String volumeId, String ids) {
        // On success the view shows a prompt and sets its hidden state. The list then reloads from
        // page 1 so the removed volumes are no longer shown.
        mModel.delVolumeList(volumeId, ids, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> baseResponse) {
                mView.showPromptMessage("删除成功");
                mView.setHide(true);
                getVolumeList(1);
            }
        });
    }

    //下载文件
    public void getFileDownLoadPath(String url, String name, String path) {
        mModel.getFileDownLoadPath(url, name, path, new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                // The view gets the absolute path of the downloaded file, not the path argument
                // passed in.
                mView.showDownloadSuccessDialog(file.getAbsolutePath());
            }

            // Progress updates are ignored, so no progress is shown during a download.
            @Override
            public void onProgress(long progress, long total) {

            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                mView.showDownloadFailDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request UPDATEVOLUMENAME that returns result 100 triggers a reload from page 1.
        if (requestCode == VolumeActivity.UPDATEVOLUMENAME && resultCode == 100) {
            getVolumeList(1);
        }
    }
}
