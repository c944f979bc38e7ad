/*
 * Renders each sync test paper as a row with its name, creation date, an action button and a
 * delete button, and forwards taps to one OnPaperClickListener. The action button's label and
 * callback follow the paper's isAnswer value: 1 means answered, which shows the score and a review
 * action, and any other value shows the answer action. Every callback is skipped while no listener
 * is set.
 */
package com.syrorel.educationcloud.ui.test;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SyncTestBean;

import java.util.List;

/**
 * <p>描述：同步测试adapter</p>
 */
public class SyncTestAdapter extends BaseQuickAdapter<SyncTestBean, BaseViewHolder> {

    private int choosePosition = -1;
    private OnPaperClickListener mListener = null;

    public SyncTestAdapter(@Nullable List<SyncTestBean> data) {
        super(R.layout.item_synctest, data);
    }

    /**
     * Redraws only when the position changes; setting the same position again does nothing.
     */
    public void setChoosePosition(int position) {
        if (choosePosition != position) {
            this.choosePosition = position;
            notifyDataSetChanged();
        }
    }

    public void setOnPaperClickListener(OnPaperClickListener listener) {
        this.mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SyncTestBean item) {
        helper.setText(R.id.test_title, item.getPaperName());
        helper.setText(R.id.test_time, item.getCrtDate());
        // The score text is cleared on every bind so that a recycled row does not keep the score
        // of an answered paper.
        helper.setText(R.id.test_score, "");
        // The value 0 and any value other than 0 or 1 take the same path: the answer label and
        // onAnswerPaperClick.
        if (item.getIsAnswer() == 0) {//未答题
            helper.setText(R.id.test_dati, "答题");
            helper.getView(R.id.test_dati).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onAnswerPaperClick(item);
                    }
                }
            });
        } else if (item.getIsAnswer() == 1) {
            helper.setText(R.id.test_dati, "查阅");
            // The score value is shown only in this branch.
            helper.setText(R.id.test_score, item.getScore() + "分");
            // The listener is set again on every bind, so a tap reports the item bound to the row
            // at that moment.
            helper.getView(R.id.test_dati).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onAccessPaperClick(item);
                    }
                }
            });
        } else {
            helper.setText(R.id.test_dati, "答题");
            helper.getView(R.id.test_dati).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onAnswerPaperClick(item);
                    }
                }
            });
        }

        helper.getView(R.id.test_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The item is removed from the adapter's data only when a listener is set, and
                    // before the listener hears about it.
                    SyncTestAdapter.this.mData.remove(item);
                    mListener.onDeletePaperClick(item);
                }
            }
        });
        helper.getView(R.id.test_fenxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    /**
     * Callbacks for the row buttons, each given the paper bound to that row.
     */
    public interface OnPaperClickListener {
        void onAccessPaperClick(SyncTestBean syncTestBean);

        void onAnswerPaperClick(SyncTestBean syncTestBean);

        void onDeletePaperClick(SyncTestBean syncTestBean);
    }
}
