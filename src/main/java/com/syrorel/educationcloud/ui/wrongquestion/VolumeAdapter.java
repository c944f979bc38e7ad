/*
 * Renders each volume row and reports taps on it to a MyListener supplied by the activity.
 * Selection is kept in each bean's choose flag, not in the adapter. setShowChoose and setChooseAll
 * rewrite the flags of all rows and redraw, while the choose icon toggles one bean in place. The
 * activity builds the adapter with its own list, so its delete code reads these flags directly.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.libapppublic.bean.VolumeListBean;

import java.util.List;

public class VolumeAdapter extends BaseQuickAdapter<VolumeListBean, BaseViewHolder> {
    private MyListener mMyListener;
    /**
     * Whether the choose icon is shown, which is the case only in edit mode.
     */
    private boolean showChoose;

    /**
     * Switching the mode in either direction first clears every choose flag, so no old selection
     * carries into a new edit session.
     */
    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        List<VolumeListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIfChoose(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every loaded row to b. Rows loaded later are not touched here.
     */
    public void setChooseAll(boolean b) {
        List<VolumeListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIfChoose(b);
        }
        notifyDataSetChanged();
    }

    public VolumeAdapter(@Nullable List<VolumeListBean> data) {
        super(R.layout.item_volume_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolumeListBean item) {
        helper.setText(R.id.volume_tx_label, item.getVolumeName());
        // Reformats the creation time from a full timestamp to minutes, dropping the seconds.
        helper.setText(R.id.volume_tx_time, DateUtil.handlerTimeToTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.volume_tx_title, item.getSubjectName());
        // setGone shows the icon when showChoose is true and hides it otherwise.
        helper.setGone(R.id.volume_iv_choose, showChoose);
        if (item.isIfChoose()) {
            helper.setImageResource(R.id.volume_iv_choose, R.drawable.bt_choose_on);
        } else {
            helper.setImageResource(R.id.volume_iv_choose, R.drawable.bt_choose_off);
        }
        // Listeners are set again on each bind, so a recycled row reports its current item and
        // position.
        helper.getView(R.id.volume_rl_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mMyListener.onLongClick(v, helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.volume_rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyListener != null) {
                    mMyListener.onClick(v, helper.getPosition());
                }
            }
        });
        helper.getView(R.id.volume_iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggles the bean's flag and image directly without notifying the
                // adapter, so only this row changes.
                if (!item.isIfChoose()) {
                    helper.setImageResource(R.id.volume_iv_choose, R.drawable.bt_choose_on);
                    item.setIfChoose(true);
                } else {
                    helper.setImageResource(R.id.volume_iv_choose, R.drawable.bt_choose_off);
                    item.setIfChoose(false);
                }
            }
        });
        helper.getView(R.id.volume_iv_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview and send stop here when the status check returns true, before the
                // activity is told.
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) return;
                if (mMyListener != null) {
                    mMyListener.onClickPreview(v, helper.getPosition());
                }
            }
        });
        helper.getView(R.id.volume_iv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) return;
                if (mMyListener != null) {
                    mMyListener.onClickSend(v, helper.getPosition());
                }
            }
        });
    }

    public void setMyListener(MyListener mMyListener) {
        this.mMyListener = mMyListener;
    }

    /**
     * Callbacks to the screen, each given the tapped view and the row position. The value returned
     * by onLongClick is passed back to the view.
     */
    public interface MyListener {
        void onClick(View view, int position);

        boolean onLongClick(View view, int position);

        void onClickPreview(View view, int position);

        void onClickSend(View view, int position);
    }
}
