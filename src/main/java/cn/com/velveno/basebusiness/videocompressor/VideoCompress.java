package cn.com.velveno.basebusiness.videocompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 视频压缩。
 * <p>
 * No real transcoding here: that needs the device's MediaCodec, which the JVM (Robolectric) host
 * does not have. compressVideoMedium copies the source file to the destination unchanged and
 * reports onStart, onProgress and onSuccess (or onFail when the copy fails), on the calling thread.
 * Since a copy can never be smaller than its source, asking it to compress one of its own outputs
 * again (what callers do when the result is still too large) reports onFail instead of copying
 * forever.
 */
public class VideoCompress {

    private static final Set<String> sOutputs = Collections.synchronizedSet(new HashSet<String>());

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        if (sOutputs.contains(new File(srcPath).getAbsolutePath())) {
            listener.onFail();
            return;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        long total = src.length();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                listener.onProgress(total > 0 ? done * 100f / total : 100f);
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFail();
            return;
        }
        sOutputs.add(dest.getAbsolutePath());
        listener.onSuccess();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /**
         * @param percent 0-100
         */
        void onProgress(float percent);
    }
}
