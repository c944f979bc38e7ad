/*
 * Item decoration that asks a DividerLookup, for each adapter position, for a divider under the
 * item and one to its right. getItemOffsets reserves the divider sizes as bottom and right
 * offsets. onDraw paints filled rectangles into that space for each attached child, recolouring
 * one shared paint for each divider. Without a lookup, nothing is reserved or drawn.
 */
package cn.com.velveno.core.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the dividers a DividerLookup gives for each adapter position: a horizontal divider below
 * the item and a vertical divider to its right. A null divider (or size 0) draws nothing.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read on every offset and draw call; null turns the decoration off.
     */
    private DividerLookup mDividerLookup;

    public DividerItemDecoration() {
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDividerLookup(DividerLookup dividerLookup) {
        this.mDividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound report NO_POSITION and get no space.
        if (mDividerLookup == null || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Divider horizontal = mDividerLookup.getHorizontalDivider(position);
        Divider vertical = mDividerLookup.getVerticalDivider(position);
        // Only the right and bottom offsets grow. With a 2 px vertical and a 1 px horizontal
        // divider, the item gets (0, 0, 2, 1).
        outRect.set(0, 0, vertical == null ? 0 : vertical.getSize(), horizontal == null ? 0 : horizontal.getSize());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDividerLookup == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Divider horizontal = mDividerLookup.getHorizontalDivider(position);
            if (horizontal != null && horizontal.getSize() > 0) {
                // Starts just below the child's bottom margin, inside the space reserved by
                // getItemOffsets.
                int top = child.getBottom() + lp.bottomMargin;
                mPaint.setColor(horizontal.getColor());
                // Spans the child's width including its side margins, shortened by the divider's
                // start and end insets.
                c.drawRect(child.getLeft() - lp.leftMargin + horizontal.getMarginStart(), top,
                        child.getRight() + lp.rightMargin - horizontal.getMarginEnd(), top + horizontal.getSize(), mPaint);
            }
            Divider vertical = mDividerLookup.getVerticalDivider(position);
            if (vertical != null && vertical.getSize() > 0) {
                int left = child.getRight() + lp.rightMargin;
                // The vertical line extends past the child's bottom by the horizontal divider's
                // size, so it also fills the corner. A child bottom of 100 with a 1 px horizontal
                // divider ends the line at 101 minus the end inset.
                int bottom = child.getBottom() + lp.bottomMargin + (horizontal == null ? 0 : horizontal.getSize());
                mPaint.setColor(vertical.getColor());
                c.drawRect(left, child.getTop() - lp.topMargin + vertical.getMarginStart(),
                        left + vertical.getSize(), bottom - vertical.getMarginEnd(), mPaint);
            }
        }
    }

    /**
     * Supplies the divider for each adapter position; null means none.
     */
    public interface DividerLookup {
        Divider getHorizontalDivider(int position);

        Divider getVerticalDivider(int position);
    }
}
