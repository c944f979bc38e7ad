// Stands in for BGAQRCode's ScanBoxView: the scan box drawn over the camera preview (a square
// for QR codes, a wide box in barcode style), the tip text under it, and the box area that is
// decoded when only that area should be.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {

    private int mTopOffset = -1;
    private String mTipText;
    private boolean mOnlyDecodeScanBoxArea;
    private boolean mBarcodeStyle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        super(context);
    }

    /** The box's distance from the top in px; by default the box is centred. */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
        invalidate();
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        mOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return mOnlyDecodeScanBoxArea;
    }

    void setBarcodeStyle(boolean barcodeStyle) {
        mBarcodeStyle = barcodeStyle;
        invalidate();
    }

    /** The box in this view's coordinates. */
    public Rect getBoxRect() {
        int width = (int) (getWidth() * (mBarcodeStyle ? 0.8f : 0.65f));
        int height = mBarcodeStyle ? width / 3 : width;
        int left = (getWidth() - width) / 2;
        int top = mTopOffset >= 0 ? mTopOffset : (getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect box = getBoxRect();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x33000000);
        canvas.drawRect(0, 0, getWidth(), box.top, mPaint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, mPaint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, mPaint);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density * 2);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(box, mPaint);
        if (mTipText != null && !mTipText.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(density * 14);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mTipText, box.centerX(), box.bottom + density * 24, mPaint);
        }
    }
}
