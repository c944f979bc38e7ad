package cn.com.velveno.core.downfile;

import android.os.Message;

import com.lzy.okgo.model.Progress;

/**
 * LogDownloadListener 的下载回调
 */
public interface DownLoadCallBack {

    void onProgress(Progress progress);

    /**
     * @param message what 为 11894，obj 为失败的 Progress
     */
    void onFail(Message message);

    /**
     * @param position 下载项位置
     * @param path     下载好的文件路径
     */
    void onSuccess(int position, String path);
}
