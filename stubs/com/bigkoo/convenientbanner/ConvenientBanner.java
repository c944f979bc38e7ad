/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.ConvenientBanner): a banner of pages
 * on an androidx ViewPager, made by a CBViewHolderCreator; it can turn the pages on a timer
 * (wrapping round to the first) and shows a row of page-indicator dots.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private List<T> mData = new ArrayList<>();
    private int[] mIndicatorIds;
    private long mTurningTime;
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning && mData.size() > 0) {
                // From the last page this scrolls back to the first with the ViewPager's normal
                // animation, and a swipe stops at either end. The library's banner loops endlessly
                // by default, so its pages wrap round in both directions.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
                postDelayed(mTurnTask, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mIndicatorLayout, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePointViews();
            }
        });
    }

    /** Shows one page per item, each drawn by a Holder from the creator. */
    public void setPages(final CBViewHolderCreator holderCreator, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(holderCreator.getLayoutId(), container, false);
                Holder<T> holder = holderCreator.createHolder(view);
                holder.updateUI(mData.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (mIndicatorIds != null) {
            setPageIndicator(mIndicatorIds);
        }
    }

    public void setPointViewVisible(boolean visible) {
        mIndicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Two drawables: the dot of the other pages, then the dot of the current page. */
    public void setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        mIndicatorLayout.removeAllViews();
        mPointViews.clear();
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            mIndicatorLayout.addView(point, params);
            mPointViews.add(point);
        }
        updatePointViews();
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        // The align argument is never read, so the dots are always centred. The library's enum
        // also offers left and right alignments in place of centring.
        params.addRule(CENTER_HORIZONTAL);
        mIndicatorLayout.setLayoutParams(params);
    }

    private void updatePointViews() {
        if (mIndicatorIds == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    /** Turns to the next page every autoTurningTime ms until stopTurning. */
    public void startTurning(long autoTurningTime) {
        stopTurning();
        mTurningTime = autoTurningTime;
        // Touching the banner does not pause this timer here, whereas the library's banner stops
        // turning on touch-down and resumes on release.
        mTurning = true;
        postDelayed(mTurnTask, autoTurningTime);
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }
}
