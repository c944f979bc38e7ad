package com.syrorel.educationcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * A row of round avatars that overlap (a negative spacing) or are spaced apart. Avatars run from
 * the left, or from the right with setRightToLeft(true). Each avatar reports its index on click.
 */
public class PileLayout extends LinearLayout {
    private boolean mRightToLeft;
    private int mSpWidth;
    private int mSize = 30;
    private int mDrawableId;
    private OnHeadClickListener mOnHeadClickListener;

    public interface OnHeadClickListener {
        void toOtherClassSpace(int position);
    }

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setRightToLeft(boolean rightToLeft) {
        mRightToLeft = rightToLeft;
    }

    /**
     * Space between avatars in dp; a negative value makes them overlap.
     */
    public void setSpWidth(int spWidth) {
        mSpWidth = spWidth;
    }

    /**
     * Avatar size in dp.
     */
    public void setSize(int size) {
        mSize = size;
    }

    /**
     * Shown while an avatar loads and for an empty or failing url.
     */
    public void setDrawableId(int drawableId) {
        mDrawableId = drawableId;
    }

    public void setOnHeadClick(OnHeadClickListener listener) {
        mOnHeadClickListener = listener;
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        setLayoutDirection(mRightToLeft ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (mSize * density);
        RequestOptions options = RequestOptions.circleCropTransform();
        if (mDrawableId != 0) {
            options = options.placeholder(mDrawableId).error(mDrawableId);
        }
        for (int i = 0; i < urls.size(); i++) {
            ImageView head = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginStart(i == 0 ? 0 : (int) (mSpWidth * density));
            head.setLayoutParams(params);
            final int index = i;
            head.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeadClickListener != null) {
                        mOnHeadClickListener.toOtherClassSpace(index);
                    }
                }
            });
            addView(head);
            Glide.with(getContext()).load(urls.get(i)).apply(options).into(head);
        }
    }
}
