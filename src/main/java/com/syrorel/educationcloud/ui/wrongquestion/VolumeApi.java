/*
 * Declares the network calls behind the volume screen, each reporting its result to a callback: a
 * paged list fetch, a download of one volume to a file, and a delete.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.libapppublic.bean.VolumeListBean;

import io.reactivex.Observer;

import java.io.File;

public interface VolumeApi {
    void getVolumeList(int page, int pageSize, Observer<BaseResponse<BasePageDataBean<VolumeListBean>>> callback);

    void getFileDownLoadPath(String savePath, String fileName, String id, FileDownloadObserver<File> callback);

    /**
     * ids and noIds are comma-separated strings of volume ids; the screen fills one and leaves the
     * other empty.
     */
    void delVolumeList(String ids, String noIds, BaseObserver<UnionAppResponse<String>> callback);
}
