package cn.com.velveno.core.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Blank spacing around each item: half of leftRight on its left and right, half of topBottom
 * above and below, so neighbouring items end up leftRight / topBottom apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeftRight;
    private final int mTopBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.mLeftRight = leftRight;
        this.mTopBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = mLeftRight / 2;
        outRect.right = mLeftRight - mLeftRight / 2;
        outRect.top = mTopBottom / 2;
        outRect.bottom = mTopBottom - mTopBottom / 2;
    }
}
