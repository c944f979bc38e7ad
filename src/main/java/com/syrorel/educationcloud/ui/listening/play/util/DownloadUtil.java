package com.syrorel.educationcloud.ui.listening.play.util;

import android.content.Context;

import cn.com.velveno.core.http.observer.FileDownloadObserver;

import com.syrorel.educationcloud.util.DownloadHelper;

import java.io.File;

/**
 * Downloads one audio file of the listening pages into a folder, as name + ".mp3", and reports
 * the saved path (or the failure) on the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil sInstance;

    public static synchronized DownloadUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        /**
         * Percent done, called on the thread that writes the file.
         */
        void onDownloading(int progress);

        void onDownloadFailed(String message);
    }

    public void download(Context context, String url, String name, String dir, final OnDownloadListener listener) {
        DownloadHelper.downloadFile(url, dir, name + ".mp3", new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                listener.onDownloadSuccess(file.getAbsolutePath());
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                listener.onDownloadFailed(throwable.getMessage());
            }

            @Override
            public void onProgress(long progress, long total) {
                if (total > 0) {
                    listener.onDownloading((int) (progress * 100 / total));
                }
            }
        });
    }
}
