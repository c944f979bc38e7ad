// Stands in for zbar's ScanView: the scan frame drawn over the camera preview, a square for QR
// codes (type 1) or a wide box for barcodes (type 2), with coloured corners and a scan line
// across its middle. The line's animation (speed, style) is not rebuilt.
package cn.bertsir.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ScanView extends View {

    private int mType = 1;
    private int mCornerColor = Color.GREEN;
    private int mLineColor = Color.GREEN;
    private int mLineSpeed;
    private int mLineStyle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setCornerColor(int color) {
        mCornerColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    public void setLineSpeed(int speed) {
        mLineSpeed = speed;
    }

    public void setScanLineStyle(int style) {
        mLineStyle = style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() * (mType == 2 ? 0.8f : 0.65f);
        float height = mType == 2 ? width / 2f : width;
        RectF box = new RectF((getWidth() - width) / 2f, (getHeight() - height) / 2f,
                (getWidth() + width) / 2f, (getHeight() + height) / 2f);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), box.top, mPaint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, mPaint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, mPaint);
        float corner = width / 10f;
        float thick = getResources().getDisplayMetrics().density * 3;
        mPaint.setColor(mCornerColor);
        for (float[] c : new float[][]{{box.left, box.top, 1, 1}, {box.right, box.top, -1, 1},
                {box.left, box.bottom, 1, -1}, {box.right, box.bottom, -1, -1}}) {
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * corner), Math.min(c[1], c[1] + c[3] * thick),
                    Math.max(c[0], c[0] + c[2] * corner), Math.max(c[1], c[1] + c[3] * thick), mPaint);
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * thick), Math.min(c[1], c[1] + c[3] * corner),
                    Math.max(c[0], c[0] + c[2] * thick), Math.max(c[1], c[1] + c[3] * corner), mPaint);
        }
        mPaint.setColor(mLineColor);
        canvas.drawRect(box.left + thick, box.centerY() - thick / 3, box.right - thick, box.centerY() + thick / 3, mPaint);
    }
}
