// Stands in for zbar's CameraPreview, i.e. for the camera: there is no camera, so the frame the
// camera "sees" is the picture file named by the system property scanner.frame. While started,
// the preview shows that picture and decodes it with zxing about twice a second, reporting each
// code through the ScanCallback on the main thread. After a result it scans again after
// Symbol.looperWaitTime ms when Symbol.looperScan is on, else it stops scanning. Flash and zoom
// change nothing in a picture file.
package cn.bertsir.zbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.Qr.Symbol;

public class CameraPreview extends View {

    /** The system property naming the picture file used as the camera frame. */
    public static final String FRAME_PROPERTY = "scanner.frame";
    private static final long FRAME_INTERVAL_MS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScanCallback mCallback;
    private boolean mPreviewStart;
    private boolean mFlash;
    private Bitmap mFrame;
    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            scanFrame();
        }
    };

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanCallback(ScanCallback callback) {
        mCallback = callback;
    }

    /** Opens the "camera" and starts scanning; does nothing if already started. */
    public void start() {
        if (!mPreviewStart) {
            mPreviewStart = true;
            mHandler.post(mScan);
        }
    }

    public void stop() {
        mPreviewStart = false;
        mHandler.removeCallbacks(mScan);
    }

    public boolean isPreviewStart() {
        return mPreviewStart;
    }

    public void setFlash(boolean on) {
        mFlash = on;
    }

    /** Zooms the camera one step in or out; a picture file has nothing to zoom. */
    public void handleZoom(boolean zoomIn) {
    }

    private void scanFrame() {
        if (!mPreviewStart) {
            return;
        }
        String path = System.getProperty(FRAME_PROPERTY);
        mFrame = path == null ? null : readFrame(path);
        invalidate();
        String text = mFrame == null ? null : decode(mFrame);
        if (text == null) {
            mHandler.postDelayed(mScan, FRAME_INTERVAL_MS);
            return;
        }
        if (Symbol.looperScan) {
            mHandler.postDelayed(mScan, Math.max(Symbol.looperWaitTime, FRAME_INTERVAL_MS));
        }
        if (mCallback != null) {
            mCallback.onScanResult(new ScanResult(text));
        }
    }

    private static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (Symbol.scanType == 1) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
        } else if (Symbol.scanType == 2) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                    BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        }
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPreviewStart && mFrame != null) {
            canvas.drawBitmap(mFrame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    /** The picture file's bitmap, or null (read as bytes: the JVM's file streams stay the JVM's). */
    private static Bitmap readFrame(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }
}
