/*
 * Downloads a file through Retrofit and RxJava and writes it to disk through the caller's
 * FileDownloadObserver. Both overloads first create the target directory if it is missing. They
 * fetch the body on the io scheduler, let the observer save it on the computation scheduler, and
 * deliver the saved File or the error to the observer on the main thread. The observer therefore
 * acts twice, first as the saver inside map and then as the subscriber.
 */
package com.syrorel.educationcloud.util;

import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;

import com.syrorel.educationcloud.api.ApiCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

/**
 * Description: 下载类
 */
public class DownloadHelper {

    /**
     * Description: 文件下载
     */
    public static void downloadFile(String url, final String filePath, final String fileName, final FileDownloadObserver observer) {
        if (!FileUtil.isExists(filePath)) {
            FileUtil.createDir(filePath);
        }

        ApiCreator.getInstance().getPlatformService()
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody responseBody) throws Exception {
                        // Any exception thrown while saving reaches the observer as an error on
                        // the main thread instead of a File.
                        return observer.saveFile(responseBody, filePath, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Description: 文件下载
     */
    public static void downloadFile(String url, final String filePath, final String fileName, WeakHashMap<String, Object> params, final FileDownloadObserver observer) {
        if (!FileUtil.isExists(filePath)) {
            FileUtil.createDir(filePath);
        }

        // This overload sends the request with params to the current student's school address, so
        // student data must already be set before it is called.
        ApiCreator.getInstance()
                .buildCustomService(AccountHelper.getInstance().getStudentData().getSchoolUrl())
                .downloadFile(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody responseBody) throws Exception {
                        return observer.saveFile(responseBody, filePath, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
