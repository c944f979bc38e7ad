/*
 * Extracts one frame of a local video as a Bitmap with MediaMetadataRetriever, returning null when
 * the source cannot be read or yields no frame; the retriever is released whether or not reading
 * succeeds.
 */
package cn.com.velveno.core.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

import lombok.SneakyThrows;

public class ImageUtil {
    /**
     * @param path  视频文件路径
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SneakyThrows
    public static Bitmap createVideoThumbnail(String path, int kind, int timeUs) {
        Bitmap targetBitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 本地视频获取 timeUs 处的视频帧
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            // timeUs is in microseconds; getFrameAtTime may return null, which is passed straight
            // to the caller.
            targetBitmap = retriever.getFrameAtTime(timeUs);
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return targetBitmap;
    }

}
