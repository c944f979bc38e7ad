/*
 * Relays download events to EventBus and to an optional DownLoadCallBack. Progress and finish
 * events reuse two Message objects created in the constructor, changing only their obj before each
 * post, while each error posts a new Message. On error, the file at folder plus file name is
 * deleted. On finish, the callback receives the position given at construction and the file path.
 * The one-argument constructor leaves the callback null and the position 0.
 */
package cn.com.velveno.core.downfile;

import android.os.Message;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class LogDownloadListener extends DownloadListener {
    private Message mMessageLoading;
    private Message mMessageFinish;
    private boolean mHandlerToken;
    private DownLoadCallBack downLoadCallBack;
    private int position;


    public LogDownloadListener(boolean handlerToken, int position, DownLoadCallBack down) {
        super("LogDownloadListener");
        mHandlerToken = handlerToken;
        mMessageLoading = new Message();
        // The what codes 11892, 11894 and 11895 tag the loading, error and finish messages for
        // EventBus subscribers.
        mMessageLoading.what = 11892;
        mMessageFinish = new Message();
        mMessageFinish.what = 11895;
        downLoadCallBack = down;
        this.position = position;
    }

    public LogDownloadListener(boolean handlerToken) {
        super("LogDownloadListener");
        mHandlerToken = handlerToken;
        mMessageLoading = new Message();
        mMessageLoading.what = 11892;
        mMessageFinish = new Message();
        mMessageFinish.what = 11895;
    }

    @Override
    public void onStart(Progress progress) {
        System.out.println("onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        System.out.println("onProgress: " + progress);
        // Because the same Message is reused, a subscriber that keeps it sees obj replaced by
        // later progress.
        mMessageLoading.obj = progress;
        if (downLoadCallBack != null) {
            downLoadCallBack.onProgress(progress);
        }
        EventBus.getDefault().post(mMessageLoading);
    }

    @Override
    public void onError(Progress progress) {
        System.out.println("onError: " + progress);
        Message message = new Message();
        message.what = 11894;
        // Assumes progress.exception is set on every error event; its message is also read below
        // as a status code.
        progress.exception.printStackTrace();
        message.obj = progress;
        EventBus.getDefault().post(message);
        if (downLoadCallBack != null) {
            downLoadCallBack.onFail(message);
        }
        //480 表示 Token 过期
        String code = progress.exception.getMessage();
        if ("480".equals(code)) {
            Log.e("down", "Token过期!");
            if (mHandlerToken) {

            }
        } else {
            Log.e("down", "code = " + code);
        }
        // The path is built by plain concatenation, so it names the downloaded file only if folder
        // ends with a separator.
        File file = new File(progress.folder + progress.fileName);
        if (file.exists()) file.delete();
    }

    @Override
    public void onFinish(File file, Progress progress) {
        System.out.println("onFinish: " + file.getPath());
        mMessageFinish.obj = progress;
        EventBus.getDefault().post(mMessageFinish);
        if (downLoadCallBack != null) {
            downLoadCallBack.onSuccess(position, file.getPath());
        }
    }

    @Override
    public void onRemove(Progress progress) {
        System.out.println("onRemove: " + progress);
    }

}
