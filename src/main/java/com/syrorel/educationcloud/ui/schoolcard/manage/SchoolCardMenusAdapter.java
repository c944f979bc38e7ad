/*
 * Binds each menu bean to a row that shows its name, an on/off toggle and a pair of begin and end
 * time fields. A status of "1" shows the time area, and any other status shows the disabled label
 * instead. Tapping the toggle flips the bean's status between "1" and "0" in place, redraws the
 * row and then notifies the callback. Tapping a time field passes both fields and the row position
 * to the callback. All three taps do nothing when ArrearsHelper.toastWithSimStatus(true) returns
 * true, and they reach the host only after setonClickCallBack has stored a callback.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SchoolCardMenusBean;
import com.syrorel.educationcloud.util.ArrearsHelper;

import java.util.List;

/**
 * 校园卡管理-功能菜单列表
 */

public class SchoolCardMenusAdapter extends BaseQuickAdapter<SchoolCardMenusBean, BaseViewHolder> {

    /**
     * Stays null until setonClickCallBack runs; every handler checks it for null before calling
     * it.
     */
    private onClickCallBack callBack;

    /**
     * onCbClick runs after the bean's status has already changed; the time callbacks receive the
     * tapped field, the adapter position and the opposite time field.
     */
    public interface onClickCallBack{
        void onCbClick();
        void onBeginClick(View v, int pos, View view2);
        void onEndClick(View v, int pos, View view1);
    }

    public SchoolCardMenusAdapter(@Nullable List<SchoolCardMenusBean> data) {
        super(R.layout.item_schoolcardmenus, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SchoolCardMenusBean item) {
        final LinearLayout llCb = helper.getView(R.id.ll_cb);
        final ImageView cb = helper.getView(R.id.cb);
        final RelativeLayout rl_set_time=helper.getView(R.id.rl_set_time);
        final TextView tv_status_disable=helper.getView(R.id.tv_status_disable);
        TextView tvName = helper.getView(R.id.tv_name);
        final EditText et_begin_time  = helper.getView(R.id.et_begin_time);
        final EditText et_end_time=helper.getView(R.id.et_end_time);
        tvName.setText(item.getMenuName());
        et_begin_time.setText(item.getStartUserTime());
        et_end_time.setText(item.getEndUserTime());
        // Resetting the color to black on every bind stops a recycled row from keeping a color
        // that an earlier row left on the same EditText.
        et_begin_time.setTextColor(mContext.getResources().getColor(R.color.black));
        et_end_time.setTextColor(mContext.getResources().getColor(R.color.black));
        // Only the exact string "1" counts as enabled; "0", null or any other value hides the time
        // area and shows the disabled label.
        if("1".equals(item.getStatus())){
            cb.setBackgroundResource(R.drawable.bt_choose_on);
            rl_set_time.setVisibility(View.VISIBLE);
            tv_status_disable.setVisibility(View.GONE);
        }else {
            cb.setBackgroundResource(R.drawable.bt_choose_off);
            rl_set_time.setVisibility(View.GONE);
            tv_status_disable.setVisibility(View.VISIBLE);
        }
        llCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result blocks the tap, so neither the bean nor the row changes.
                if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    // The bean is changed in place, so the new status stays in the adapter's data
                    // and survives a rebind; for example, "1" becomes "0", the time area hides and
                    // the disabled label shows.
                    if(("1").equals(item.getStatus())){
                        cb.setBackgroundResource(R.drawable.bt_choose_off);
                        rl_set_time.setVisibility(View.GONE);
                        tv_status_disable.setVisibility(View.VISIBLE);
                        item.setStatus("0");
                    }else{
                        cb.setBackgroundResource(R.drawable.bt_choose_on);
                        rl_set_time.setVisibility(View.VISIBLE);
                        tv_status_disable.setVisibility(View.GONE);
                        item.setStatus("1");
                    }
                    if (callBack!=null){
                        callBack.onCbClick();
                    }
                }
            }
        });
        //edittext不能输入
        et_begin_time.setInputType(0);
        // With input type 0 the keyboard cannot edit the field, so its time changes only through
        // what the callback does with the views it receives.
        et_begin_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    if (callBack!=null){
                        // The position is read at click time, not captured at bind, so it stays
                        // correct after rows move; it is RecyclerView.NO_POSITION (-1) while the
                        // row is being removed.
                        callBack.onBeginClick(et_begin_time,helper.getAdapterPosition(),et_end_time);
                    }
                }
            }
        });
        et_end_time.setInputType(0);
        et_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    if (callBack!=null){
                        // The arguments mirror onBeginClick: the end field comes first, then the
                        // begin field as the opposite bound.
                        callBack.onEndClick(et_end_time,helper.getAdapterPosition(),et_begin_time);
                    }
                }
            }
        });

    }

    /**
     * Replaces any earlier callback; with null, taps still flip the bean's status, but nothing is
     * notified.
     */
    public void setonClickCallBack(onClickCallBack callBack){
        this.callBack=callBack;
    }


}
