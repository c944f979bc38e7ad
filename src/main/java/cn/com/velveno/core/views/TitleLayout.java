/*
 * Builds a title bar on an already inflated root that holds a title text view and two horizontal
 * containers, one left and one right. Callers chain the setters and add methods, each of which
 * returns the same instance. Every added child gets a fixed slot ID chosen by its position, and
 * this object becomes its click listener. When an action code other than -1 is given, the slot ID
 * is mapped to that code; a later click looks up the clicked view's ID in the map and hands the
 * code to the registered listener. The constructor's lookups must find all three views, because
 * every later method uses them without a null check.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import cn.com.velveno.core.R;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 标题栏布局
 * </pre>
 */
public class TitleLayout implements View.OnClickListener {
    /**
     * Used to inflate layouts, to build themed child views and to read dimensions.
     */
    private Context mContext;
    LinearLayout mLlLeft;
    LinearLayout mLlRight;
    TextView mTvTitle;
    /**
     * Maps a view ID to the action code given when that view was added. It is the only state
     * onClick reads, and a later entry under the same ID replaces the earlier one.
     */
    private HashMap<Integer, Integer> map = new HashMap<>();
    /**
     * Marks "no action". Neither such an action nor a missing slot ID (getId returning -1) is ever
     * stored in the map.
     */
    private static final int  ACTION_NOTHING = -1;
    /**
     * Read only at click time, so it may be set before or after views are added. While it is null,
     * clicks are ignored.
     */
    onActionListener actionListener;

    public TitleLayout(Context context, View root) {
        this.mContext = context;
        mTvTitle = root.findViewById(R.id.tv_title);
        mLlLeft = root.findViewById(R.id.ll_left);
        mLlRight = root.findViewById(R.id.ll_right);
    }

    public TitleLayout setActionListener(onActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    /**
     * Only changes the text. Any click mapping set earlier by setTitle(String, int) stays in
     * place.
     */
    public TitleLayout setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * Reassigns the title's own ID so the map key matches what onClick reads from the view. With
     * action -1 nothing new is mapped, but the listener is still attached.
     */
    public TitleLayout setTitle(String title, int action) {
        mTvTitle.setText(title);
        mTvTitle.setId(R.id.tv_title);
        if (R.id.tv_title != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(R.id.tv_title, action);
        }
        mTvTitle.setOnClickListener(this);
        return this;
    }

    /**
     * setTextSize(float) reads titleSize in scaled pixels. The text is then set through the plain
     * setTitle, so no click action is added.
     */
    public TitleLayout setTitleSize(String title, int titleSize) {
        mTvTitle.setTextSize(titleSize);
        this.setTitle(title);
        return this;
    }

    /**
     * Same as setTitleSize, except the text goes through setTitle(String, int), so the title also
     * gets a click action.
     */
    public TitleLayout setTitle(String title, int action, int titleSize) {
        mTvTitle.setTextSize(titleSize);
        this.setTitle(title, action);
        return this;
    }

    public TitleLayout setTitle(@StringRes int title) {
        mTvTitle.setText(title);
        return this;
    }

    public TitleLayout addLeftView(@LayoutRes int newLayout) {
        return addLeftView(newLayout, ACTION_NOTHING);
    }

    public TitleLayout addLeftView(@LayoutRes int newLayout, int action) {
        // The left side holds at most three children, one per left slot ID. Past that, the call
        // returns without adding anything.
        if (mLlLeft.getChildCount() == 3) {
            return this;
        }
        // Inflated with the container as parent for layout params but not attached (false), so the
        // ID and listener are set before addView. The layout root's own ID is replaced by the slot
        // ID.
        View newView = LayoutInflater.from(mContext).inflate(newLayout,
                mLlLeft, false);
        // getId must run before addView because it reads the current child count. With two
        // children already present, the new view gets id_title_left_third.
        int id = getId(mLlLeft);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setOnClickListener(this);
        mLlLeft.addView(newView);
        return this;
    }

    public TitleLayout addLeftImage(@DrawableRes int newImage) {
        return addLeftImage(newImage, -1);
    }

    /**
     * Example: with one left child, addLeftImage(icon, 7) takes id_title_left_second and stores 7
     * under it, and a click on it calls action(7).
     */
    public TitleLayout addLeftImage(@DrawableRes int newImage, int action) {
        if (mLlLeft.getChildCount() == 3) {
            return this;
        }
        ImageView newView = new ImageView(
                new ContextThemeWrapper(mContext, R.style.TitleItem));
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlLeft);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        // Padding values are raw pixels, not dp.
        newView.setPadding(25, 0, 25, 0);
        newView.setImageResource(newImage);
        newView.setOnClickListener(this);
        mLlLeft.addView(newView);
        return this;
    }

    /**
     * Same as addLeftImage(int, int), except the left padding comes from iconMarginLeft, in
     * pixels.
     */
    public TitleLayout addLeftImage(@DrawableRes int newImage, int action, int iconMarginLeft) {
        if (mLlLeft.getChildCount() == 3) {
            return this;
        }
        ImageView newView = new ImageView(
                new ContextThemeWrapper(mContext, R.style.TitleItem));
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlLeft);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setPadding(iconMarginLeft, 0, 25, 0);
        newView.setImageResource(newImage);
        newView.setOnClickListener(this);
        mLlLeft.addView(newView);
        return this;
    }

    public TitleLayout addLeftIcon(@DrawableRes int newImage, int action) {
        if (mLlLeft.getChildCount() == 3) {
            return this;
        }
        ImageView newView = new ImageView(
                new ContextThemeWrapper(mContext, R.style.TitleItem));
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlLeft);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setPadding(25, 0, 25, 0);
        newView.setImageResource(newImage);
        newView.setOnClickListener(this);
        mLlLeft.addView(newView);
        return this;
    }

    public TitleLayout addRightImage(@DrawableRes int newImage) {
        return addRightImage(newImage,-1);
    }

    /**
     * Built from the plain context rather than the TitleItem style wrapper, and with no padding.
     * It stops at three children even though the right side has five slot IDs.
     */
    public TitleLayout addRightImage(@DrawableRes int newImage,int action) {
        if (mLlRight.getChildCount() == 3) {
            return this;
        }
        ImageView newView = new ImageView(mContext);
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlRight);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setImageResource(newImage);
        newView.setOnClickListener(this);
        mLlRight.addView(newView);
        return this;
    }

    /**
     * Allows up to five right children, one per right slot ID, with 20 pixels of padding on each
     * side.
     */
    public TitleLayout addRightIcon(@DrawableRes int newImage, int action) {
        if (mLlRight.getChildCount() == 5) {
            return this;
        }
        ImageView newView = new ImageView(mContext);
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlRight);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setPadding(20,0,20,0);
        newView.setImageResource(newImage);
        newView.setOnClickListener(this);
        mLlRight.addView(newView);
        return this;
    }

    public TitleLayout addRightView(@LayoutRes int newLayout) {
        return addRightView(newLayout, -1);
    }

    /**
     * Same inflation rules as addLeftView, capped at three right children.
     */
    public TitleLayout addRightView(@LayoutRes int newLayout, int action) {
        if (mLlRight.getChildCount() == 3) {
            return this;
        }
        View newView = LayoutInflater.from(mContext).inflate(newLayout,
                mLlRight, false);
        int id = getId(mLlRight);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setOnClickListener(this);
        mLlRight.addView(newView);
        return this;
    }

    public TitleLayout addRightText(String title) {
        return addRightText(title, ACTION_NOTHING);
    }

    /**
     * Styled with TitleItemText and capped at three right children.
     */
    public TitleLayout addRightText(String title, int action) {
        if (mLlRight.getChildCount() == 3) {
            return this;
        }
        TextView newView = new TextView(new ContextThemeWrapper(mContext,
                R.style.TitleItemText));
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlRight);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setText(title);
        newView.setOnClickListener(this);
        mLlRight.addView(newView);
        return this;
    }

    /**
     * Like addRightText, but allows five children and forces 20-pixel side padding and a 15sp text
     * size over the style.
     */
    public TitleLayout addRightTxt(String title, int action) {
        if (mLlRight.getChildCount() == 5) {
            return this;
        }
        TextView newView = new TextView(new ContextThemeWrapper(mContext,
                R.style.TitleItemText));
        newView.setLayoutParams(getLayoutParams());
        int id = getId(mLlRight);
        newView.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) {
            map.put(id, action);
        }
        newView.setPadding(20,0,20,0);
        newView.setTextSize(15);
        newView.setText(title);
        newView.setOnClickListener(this);
        mLlRight.addView(newView);
        return this;
    }

    /**
     * Creates fresh params for each child: content width, full container height, and the
     * margin_size_4 offset on all four sides, converted to whole pixels.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int margins = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_size_4);
        layoutParams.setMargins(margins, margins, margins, margins);
        return layoutParams;
    }

    // Picks a fixed view ID from the slot the next child will occupy; -1 when no slot is left
    private int getId(LinearLayout llLeftOrRight) {
        int id = -1;
        // Any container other than mLlLeft is treated as the right one.
        if (llLeftOrRight.equals(mLlLeft)) {
            switch (mLlLeft.getChildCount()) {
                case 0:
                    id = R.id.id_title_left_first;
                    break;
                case 1:
                    id = R.id.id_title_left_second;
                    break;
                case 2:
                    id = R.id.id_title_left_third;
                    break;
                default:
                    break;
            }
        } else {
            switch (mLlRight.getChildCount()) {
                case 0:
                    id = R.id.id_title_right_first;
                    break;
                case 1:
                    id = R.id.id_title_right_second;
                    break;
                case 2:
                    id = R.id.id_title_right_third;
                    break;
                case 3:
                    id = R.id.id_title_right_fourth;
                    break;
                case 4:
                    id = R.id.id_title_right_fifth;
                    break;
                default:
                    break;
            }
        }
        return id;
    }

    /**
     * The argument is a child index in insertion order, not a view ID. An index at or past the
     * child count returns null.
     */
    public View getLeftView(int id) {
        View view = null;
        if (mLlLeft.getChildCount() > id) {
            view = mLlLeft.getChildAt(id);
        }
        return view;
    }

    /**
     * Same index rule as getLeftView, applied to the right container.
     */
    public View getRightView(int id) {
        View view = null;
        if (mLlRight.getChildCount() > id) {
            view = mLlRight.getChildAt(id);
        }
        return view;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * Clicks on views with no map entry, such as those added with action -1, are dropped. The
     * value passed on is the stored action code, not the view ID.
     */
    @Override
    public void onClick(View v) {
        Integer integer = map.get(v.getId());
        if (actionListener != null && integer != null){
            actionListener.action(integer);
        }

    }

    /**
     * Receives the action code registered for the clicked view.
     */
    public interface onActionListener {
        void action(int id);
    }
}
