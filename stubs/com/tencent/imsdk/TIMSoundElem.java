// Stand-in for the Tencent IM SDK's TIMSoundElem (in-memory IM service, no server).
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A voice clip. The sender's element keeps its local path; the receiver's copy has an empty path
 * and fetches the clip with getSoundToFile, which copies the sender's file (the service's store).
 */
public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private String uuid = UUID.randomUUID().toString();
    /**
     * Where the in-memory service keeps the clip: the file the sender recorded.
     */
    private String storedPath = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        this.storedPath = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Copies the stored clip to path. The progress callback gets one report when the copy is done,
     * then the callback is told.
     */
    public void getSoundToFile(String path, TIMValueCallBack<ProgressInfo> progressCallBack, TIMCallBack callBack) {
        File source = new File(storedPath);
        if (!source.isFile()) {
            callBack.onError(6004, "sound file not found");
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            callBack.onError(6004, e.getMessage());
            return;
        }
        if (progressCallBack != null) {
            progressCallBack.onSuccess(new ProgressInfo(source.length(), source.length()));
        }
        callBack.onSuccess();
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }

    @Override
    TIMElem copyForReceiver() {
        TIMSoundElem copy = new TIMSoundElem();
        copy.duration = duration;
        copy.uuid = uuid;
        copy.storedPath = storedPath;
        return copy;
    }
}
