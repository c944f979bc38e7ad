/*
 * Renders a grid of identity choices (plain text cells plus one free-text cell at position 6) and
 * tracks which one the user picked. Tapping a text cell clears the shared edit box, stores that
 * cell's title and reports its position through the callback. Typing into the edit box reports
 * position 6 once per selection and keeps title equal to the typed text. The host then calls
 * setChoosePosition and refreshes, and onBindViewHolder restyles the chosen text cell or focuses
 * or clears the edit box. getTitle returns whatever the last tap or keystroke left.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.utils.SystemUtil;

import com.syrorel.educationcloud.R;

public class IdentityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private String[] mTitles;
    private final LayoutInflater mLayoutInflater;
    /**
     * Position highlighted on bind; -1 means nothing is chosen, so no text cell matches and the
     * edit box is cleared on bind.
     */
    int choosePosition = -1;
    /**
     * Single edit box shared by the whole adapter, assigned when the edit holder is created; the
     * text cells' click handler reads it, so they rely on the edit holder having been created
     * first.
     */
    private EditText mEdit;
    private onClickCallBack callBack;
    /**
     * Whether the edit box has already reported position 6 since the last text-cell tap; this
     * keeps each keystroke from re-triggering the callback and a full refresh.
     */
    private boolean isFirst = false;
    /**
     * Identity text to submit, either a tapped cell's title or the edit box's current text; it
     * stays empty until one of these happens.
     */
    private String title = "";

    public IdentityAdapter(Context context, String[] titles) {
        mTitles = titles;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so only position 6 inflates the edit layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_EDIT.ordinal()) {
            return new EidtTextHolder(mLayoutInflater.inflate(R.layout.item_identity_edit, parent, false));
        } else {
            return new TextViewHolder(mLayoutInflater.inflate(R.layout.item_identity_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).mText.setText(mTitles[position]);
            // Compares against the holder's current adapter position; with choosePosition 2, only
            // the third cell gets the filled background and white text, and the rest get the
            // outlined style.
            if (choosePosition == holder.getAdapterPosition()) {
                ((TextViewHolder) holder).mText.setBackgroundResource(R.drawable.rect_10_primary);
                ((TextViewHolder) holder).mText.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                ((TextViewHolder) holder).mText.setTextColor(mContext.getResources().getColor(R.color.color_item_text));
                ((TextViewHolder) holder).mText.setBackgroundResource(R.drawable.rect_10_white_with_stroke);
            }
            return;
        }
        if ((holder instanceof EidtTextHolder)) {
            // When another cell is chosen, or none (-1), typed text is wiped. The emptiness check
            // matters because setText fires afterTextChanged, which would overwrite a just-tapped
            // title with an empty string.
            if (choosePosition != 6) {
                if (!"".equals(mEdit.getText().toString())) {
                    mEdit.setText("");
                }
            } else {
                // Position 6 is chosen, so the box is made focusable and focused, letting typing
                // continue after the refresh that the first keystroke triggers.
                mEdit.setFocusable(true);
                mEdit.setFocusableInTouchMode(true);
                mEdit.requestFocus();
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Hard-wired to index 6, which matches the host's seventh array entry and its double-width
        // span; that entry's title is never shown because the edit holder ignores mTitles.
        if (position == 6)
            return ITEM_TYPE.ITEM_TYPE_EDIT.ordinal();
        else
            return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
    }

    /**
     * Only stores the value; the caller must refresh the adapter for the new highlight to appear.
     */
    public void setChoosePosition(int position) {
        choosePosition = position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return mTitles == null ? 0 : mTitles.length;
    }

    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    public enum ITEM_TYPE {
        /**
         * 编辑框
         **/
        ITEM_TYPE_EDIT,
        /**
         * 文本
         **/
        ITEM_TYPE_TEXT
    }

    public class EidtTextHolder extends RecyclerView.ViewHolder {

        EidtTextHolder(View itemView) {
            super(itemView);
            // Stored in the adapter field so text-cell taps and onBindViewHolder can reach the
            // box.
            mEdit = itemView.findViewById(R.id.tv_identity_edit);
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports position 6 only on the first non-empty text after a reset; later
                    // keystrokes only update title, and clearing the box yields an empty title
                    // without a callback.
                    if (!isFirst) {
                        if (!"".equals(s.toString())){
                            isFirst = true;
                            callBack.ChooseText(6);
                        }
                    }
                    title = s.toString();
                }
            });
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView mText;

        TextViewHolder(View itemView) {
            super(itemView);
            mText = (itemView.findViewById(R.id.tv_identity_text));
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing fires afterTextChanged, which sets title to empty, so the tapped
                    // title has to be assigned after this line.
                    mEdit.getText().clear();
                    mEdit.clearFocus();
                    SystemUtil.hideSoftInput(mEdit);
                    // getPosition gives this holder's position; for example, tapping the second
                    // cell sets title to the second array entry.
                    title = mTitles[getPosition()];
                    // Re-arms the edit box so the next typed text reports position 6 again.
                    isFirst = false;
                    callBack.ChooseText(getPosition());
                }
            });
        }
    }

    /**
     * Implemented by the host to apply a selection; it receives a text cell's position, or 6 for
     * the edit box.
     */
    public interface onClickCallBack {
        void ChooseText(int position);
    }
}
