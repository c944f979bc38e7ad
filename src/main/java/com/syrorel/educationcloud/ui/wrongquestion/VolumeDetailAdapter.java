/*
 * List adapter for one volume's wrong questions. Each row shows the question name, an optional
 * image and a checkbox icon, and a tap on the row content toggles the item's ifChoose flag. The
 * activity reads those flags later to build the removal id list. The token is stored at
 * construction but is not read in any of the adapter's methods.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public class VolumeDetailAdapter extends BaseQuickAdapter<WrongQuestionListBean, BaseViewHolder> {


    private String token;

    public VolumeDetailAdapter(@Nullable List<WrongQuestionListBean> data, String token) {
        super(R.layout.item_volume_detail_list, data);
        this.token = token;
    }
    /**
     * Sets every item's flag to the same value and redraws all rows, so the checkbox icons match
     * the flags again.
     */
    public void setChooseAll(boolean isSelect) {
        List<WrongQuestionListBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIfChoose(isSelect);
        }

        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionListBean item) {
        helper.setText(R.id.volume_detail_title, item.getWrongQuestionName());
        // The icon is redrawn from the item's flag on every bind, so recycled rows show the right
        // state.
        if (item.isIfChoose()) {
            helper.setImageResource(R.id.volume_detail_cb,
                    R.drawable.bt_choose_on);
        } else {
            helper.setImageResource(R.id.volume_detail_cb,
                    R.drawable.bt_choose_off);
        }
        // A null or empty path clears the image. Without this, a recycled row would still show the
        // previous item's picture.
        if (item.getWrongQuestionImgPath() != null && !"".equals( item.getWrongQuestionImgPath())) {
            GlideImageLoader.load(mContext, item.getWrongQuestionImgPath(), (ImageView) helper.getView(R.id.volume_detail_img));
        } else {
            ((ImageView) helper.getView(R.id.volume_detail_img)).setImageDrawable(null);
        }
        // The listener captures this row's holder and item and is replaced each time the row is
        // bound again. The tap changes the flag and the icon directly, with no notify call.
        helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the status check blocks the tap, neither the flag nor the icon changes.
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    if (!item.isIfChoose()) {
                        helper.setImageResource(R.id.volume_detail_cb,
                                R.drawable.bt_choose_on);
                        item.setIfChoose(true);
                    } else {
                        helper.setImageResource(R.id.volume_detail_cb,
                                R.drawable.bt_choose_off);
                        item.setIfChoose(false);
                    }
                }
            }
        });
    }
}
