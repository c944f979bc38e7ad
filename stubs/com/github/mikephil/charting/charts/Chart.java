// Stands in for MPAndroidChart's Chart base view: keeps the data, description, legend and
// selection listener, draws the data plainly in onDraw and selects the value nearest a tap.
// Animations and the library's renderers are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The selected value, or null. */
    protected Highlight mHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Selects the first given value; null or empty clears the selection. No listener is told. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    protected boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mPaint);
        }
    }

    protected abstract void drawChart(Canvas canvas);

    /** Height the legend takes at the bottom, 0 when disabled. */
    protected float legendHeight() {
        return mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(10) : 0f;
    }

    /** One colour square and label per data set (per slice for a pie), left to right. */
    protected void drawLegend(Canvas canvas) {
        // The colour square takes the legend text size here; the library sizes its legend form
        // separately (8dp by default) and can draw it as a circle or line.
        float size = dp(mLegend.getTextSize());
        float x = dp(5);
        float baseline = getHeight() - dp(5);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            // A data set with several colours gets one square here, in its first colour; the
            // library draws a square per colour and puts the set's label after the last one.
            int n = legendPerEntry() ? set.getEntryCount() : 1;
            for (int i = 0; i < n; i++) {
                String label = legendPerEntry() ? legendLabel(set.getEntryForIndex(i)) : set.getLabel();
                if (label == null || label.isEmpty()) {
                    continue;
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(x, baseline - size, x + size, baseline, mPaint);
                x += size + dp(4);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x, baseline, mPaint);
                x += mPaint.measureText(label) + dp(10);
            }
        }
    }

    protected boolean legendPerEntry() {
        return false;
    }

    protected String legendLabel(Entry entry) {
        return null;
    }

    /** The highlight for the value under a tap, or null if none is there. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    /** A tap selects the nearest value and tells the listener; tapping the selected one clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return false;
        }
        // Any finger lift counts as a tap here, including the end of a drag or pinch; the library
        // selects only on a single-tap gesture and uses drags to pan.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Entry e = h == null ? null : getEntryForHighlight(h);
            if (e == null || (mHighlight != null && mHighlight.getDataSetIndex() == h.getDataSetIndex()
                    && mHighlight.getX() == h.getX() && mHighlight.getY() == h.getY())) {
                mHighlight = null;
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                mHighlight = h;
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, h);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
