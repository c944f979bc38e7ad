// Stands in for MPAndroidChart's PieChart: slices from the top clockwise, a hole with the centre
// text, and optional entry labels and values. Turning the pie by dragging is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Sizes the pie to the view minus the legend and draws each slice clockwise from the top, with a
 * sweep proportional to its absolute value. Value text and a white entry label sit midway between
 * the hole edge and the rim, then a white hole is painted and the centre text is wrapped to 90% of
 * the hole's width. Touch lookup inverts the same angles: values 1 and 3 end their slices at 90°
 * and 360°, so a touch at 120° picks index 1. Only the first data set is drawn, and a zero total
 * draws no slices.
 */
public class PieChart extends Chart<PieData> {

    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    /** In percent of the radius. */
    private float mHoleRadius = 50f;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight() - legendHeight()) / 2f - dp(5);
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight()) / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = mData.getDataSets().get(0);
        float total = total(set);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = radius * (1f + mHoleRadius / 100f) / 2f;
            float tx = cx + (float) Math.cos(mid) * r;
            float ty = cy + (float) Math.sin(mid) * r;
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.getValueFormatter().getPieLabel(e.getValue(), e), tx, ty, mPaint);
                ty += dp(set.getValueTextSize());
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(10));
                canvas.drawText(e.getLabel(), tx, ty, mPaint);
            }
            angle += sweep;
        }
        float hole = radius * mHoleRadius / 100f;
        if (hole > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }
        if (mCenterText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(mCenterTextColor);
            textPaint.setTextSize(dp(mCenterTextSize));
            int width = (int) Math.max(1, (hole > 0 ? hole : radius) * 2 * 0.9f);
            StaticLayout layout = new StaticLayout(mCenterText, textPaint, width, Layout.Alignment.ALIGN_CENTER,
                    1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected boolean legendPerEntry() {
        return true;
    }

    @Override
    protected String legendLabel(Entry entry) {
        return ((PieEntry) entry).getLabel();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        double distance = Math.hypot(dx, dy);
        if (distance > mCircle.width() / 2f || distance < mCircle.width() / 2f * mHoleRadius / 100f) {
            return null;
        }
        // Degrees clockwise from the top, where the first slice starts.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        PieDataSet set = mData.getDataSets().get(0);
        float total = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            start += Math.abs(e.getValue()) / total * 360f;
            if (angle <= start) {
                return new Highlight(i, e.getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
