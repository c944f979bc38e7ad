/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): a row of titled tabs; the
 * current tab's title is coloured and underlined.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabStrip {
    private final Paint mIndicatorPaint = new Paint();
    private int mSelected;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indicator and title colours are fixed here; the library reads them, with sizes and
        // indicator style, from its layout attributes, which this stub ignores.
        mIndicatorPaint.setColor(ACCENT);
        setWillNotDraw(false);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        mSelected = currentTab;
        super.setCurrentTab(currentTab);
        invalidate();
    }

    @Override
    void styleTab(TextView title, boolean selected) {
        title.setTextColor(selected ? ACCENT : 0xFF666666);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected < getChildCount()) {
            android.view.View tab = getChildAt(mSelected);
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
