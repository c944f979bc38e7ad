/*
 * Turns an Rx stream's result or error into download callbacks, and provides saveFile() for the
 * upstream to write a response body to disk. onNext hands each item to onDownloadSuccess, and
 * onError hands the error to onDownloadFail. Subscribe and completion do nothing. saveFile runs on
 * whatever thread calls it, so onProgress fires on that thread too.
 */
package cn.com.velveno.core.http.observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 文件下载的 Observer：在 map 中调用 saveFile() 写文件，结果交给 onDownloadSuccess/onDownloadFail
 */
public abstract class FileDownloadObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onDownloadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownloadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 下载成功
     */
    public abstract void onDownloadSuccess(T t);

    /**
     * 下载失败
     */
    public abstract void onDownloadFail(Throwable throwable);

    /**
     * 下载进度；在写文件的线程上调用，total 未知时为 -1
     */
    public abstract void onProgress(long progress, long total);

    /**
     * 把响应体写到 destFileDir/destFileName（已有同名文件则覆盖），边写边回调 onProgress
     */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // OkHttp's contentLength() is -1 when the response gives no length, so total stays -1 and
        // cannot be turned into a fraction.
        long total = responseBody.contentLength();
        long progress = 0;
        byte[] buffer = new byte[8192];
        // FileOutputStream truncates an existing file of that name, which is how overwriting
        // happens. Both streams close when the block ends, even after an IOException.
        try (InputStream is = responseBody.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                progress += len;
                // Fires once per chunk of up to 8192 bytes. For example, a 20000-byte body reports
                // 8192, then 16384, then 20000.
                onProgress(progress, total);
            }
            fos.flush();
        } finally {
            responseBody.close();
        }
        return file;
    }
}
