// Stands in for BGAQRCode's QRCodeView, i.e. for the camera: there is no camera, so the frame the
// camera "sees" is the picture file named by the system property scanner.frame. While the camera
// is on and spotting, the frame is shown and decoded about twice a second (by the subclass, with
// zxing); the first code found goes to Delegate.onScanQRCodeSuccess on the main thread and stops
// spotting until startSpot is called again. A picture is before the camera for one scan: once its
// code is found, the camera sees nothing until the property names a picture again. The frame's brightness is reported when it changes.
// The flashlight changes nothing in a picture file.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** The system property naming the picture file used as the camera frame. */
    public static final String FRAME_PROPERTY = "scanner.frame";
    private static final long FRAME_INTERVAL_MS = 500;
    /** Mean luminance (0-255) below which the frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    protected final ScanBoxView mScanBoxView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mSpotting;
    private boolean mFlashlight;
    private Boolean mDark;
    private Bitmap mFrame;
    private final Runnable mSpot = new Runnable() {
        @Override
        public void run() {
            spotFrame();
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraOn = true;
        invalidate();
    }

    public void stopCamera() {
        stopSpot();
        mCameraOn = false;
        mFlashlight = false;
        mFrame = null;
        invalidate();
    }

    /** Starts decoding frames (opening the camera if needed). */
    public void startSpot() {
        startCamera();
        if (!mSpotting) {
            mSpotting = true;
            mHandler.post(mSpot);
        }
    }

    public void stopSpot() {
        mSpotting = false;
        mHandler.removeCallbacks(mSpot);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void openFlashlight() {
        mFlashlight = true;
    }

    public void closeFlashlight() {
        mFlashlight = false;
    }

    /** Switches the scan box to the wide barcode shape. */
    public void changeToScanBarcodeStyle() {
        mScanBoxView.setBarcodeStyle(true);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes a picture file and reports a code found in it to the delegate. */
    public void decodeQRCode(String picturePath) {
        decodeQRCode(picturePath == null ? null : BitmapFactory.decodeFile(picturePath));
    }

    /** Decodes a picture and reports a code found in it to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        final String result = bitmap == null ? null : processBitmap(bitmap);
        if (result != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                }
            });
        }
    }

    /** The text of the code in the picture, or null. */
    protected abstract String processBitmap(Bitmap bitmap);

    private void spotFrame() {
        if (!mSpotting || !mCameraOn) {
            return;
        }
        String path = System.getProperty(FRAME_PROPERTY);
        mFrame = path == null ? null : readFrame(path);
        invalidate();
        if (mFrame == null) {
            mHandler.postDelayed(mSpot, FRAME_INTERVAL_MS);
            return;
        }
        reportBrightness(mFrame);
        Bitmap area = mFrame;
        if (mScanBoxView.isOnlyDecodeScanBoxArea() && getWidth() > 0 && getHeight() > 0) {
            Rect box = mScanBoxView.getBoxRect();
            float sx = mFrame.getWidth() / (float) getWidth();
            float sy = mFrame.getHeight() / (float) getHeight();
            int left = Math.max(0, (int) (box.left * sx));
            int top = Math.max(0, (int) (box.top * sy));
            int width = Math.min(mFrame.getWidth() - left, (int) (box.width() * sx));
            int height = Math.min(mFrame.getHeight() - top, (int) (box.height() * sy));
            if (width > 0 && height > 0) {
                area = Bitmap.createBitmap(mFrame, left, top, width, height);
            }
        }
        String result = processBitmap(area);
        if (result == null) {
            mHandler.postDelayed(mSpot, FRAME_INTERVAL_MS);
            return;
        }
        mSpotting = false;
        System.clearProperty(FRAME_PROPERTY);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    private void reportBrightness(Bitmap frame) {
        long sum = 0;
        int samples = 0;
        int stepX = Math.max(1, frame.getWidth() / 32);
        int stepY = Math.max(1, frame.getHeight() / 32);
        for (int y = 0; y < frame.getHeight(); y += stepY) {
            for (int x = 0; x < frame.getWidth(); x += stepX) {
                int p = frame.getPixel(x, y);
                sum += (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
                samples++;
            }
        }
        boolean dark = samples > 0 && sum / samples < DARK_LUMINANCE;
        if (mDark == null || mDark != dark) {
            mDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpot();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCameraOn && mFrame != null) {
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
