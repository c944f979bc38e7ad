package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;

import java.util.List;

/**
 * Binds subject names and highlights the row at choosePosition with the underline view and the
 * primary colour; every other row gets a hidden line and black text.
 */
public class SweepCodeSubjectAdapter extends BaseQuickAdapter<SweepCodeSubjectBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until setChoosePosition is called.
     */
    private int choosePosition = -1;

    public SweepCodeSubjectAdapter(@Nullable List<SweepCodeSubjectBean> data) {
        super(R.layout.item_sweepcode_subject, data);

    }

    /**
     * Setting the same position does nothing, and a new position redraws the whole list.
     */
    public void setChoosePosition(int choosePosition) {
        if (this.choosePosition != choosePosition) {
            this.choosePosition = choosePosition;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SweepCodeSubjectBean item) {
        TextView tvPaperSubject = helper.getView(R.id.tv_paper_subject);
        tvPaperSubject.setText(item.getDirName());
        // The check uses the holder's adapter position, so the highlight follows the list position
        // and not the item.
        if (choosePosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.v_line,true);
            tvPaperSubject.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // Only the selected label becomes focusable in touch mode, so in touch mode only its
            // requestFocus can take focus; the others call requestFocus after losing that ability.
            tvPaperSubject.setFocusableInTouchMode(true);
            tvPaperSubject.requestFocus();
        } else {
            helper.setVisible(R.id.v_line,false);
            tvPaperSubject.setTextColor(mContext.getResources().getColor(R.color.black));
            tvPaperSubject.setFocusableInTouchMode(false);
            tvPaperSubject.requestFocus();
        }
    }
}
