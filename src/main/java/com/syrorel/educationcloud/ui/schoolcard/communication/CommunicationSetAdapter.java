/*
 * Draws each contact row with a background chosen by its position, an avatar that marks emergency
 * contacts, an admin tag, and the contact's name and number. Taps on the row container are
 * reported to the item child click listener, and the activity handles them by position.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommunicationBean;

import java.util.List;

class CommunicationSetAdapter extends BaseQuickAdapter<CommunicationBean, BaseViewHolder> {
    public CommunicationSetAdapter(List<CommunicationBean> data) {
        super(R.layout.item_communication_set,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationBean item) {

        RelativeLayout rt_all = helper.getView(R.id.rt_content);
        RecyclerView.LayoutParams  layoutParams = (RecyclerView.LayoutParams) rt_all.getLayoutParams() ;
        int px = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_size_8);
        // Margins are reset first because rows are reused. Only row 0 then gets a bottom gap, px
        // taken from margin_size_8.
        layoutParams.setMargins(0,0,0,0);

        // Row 0 uses rect_0_0_10_10_white. Row 1 uses rect_10_white when the list has exactly two
        // rows, and rect_10_10_0_0_white otherwise. Later rows use solid_white.
        switch (helper.getAdapterPosition()) {
            case 0:
                layoutParams.setMargins(0,0,0,px);
                rt_all.setBackgroundResource(R.drawable.rect_0_0_10_10_white);
                break;
            case 1:
                if(mData.size()==2){
                    rt_all.setBackgroundResource(R.drawable.rect_10_white);
                }else {
                    rt_all.setBackgroundResource(R.drawable.rect_10_10_0_0_white);
                }
                break;
            default:
                rt_all.setBackgroundResource(R.drawable.solid_white);
                break;
        }
        // The last row switches to rect_0_0_10_10_white, except when there are exactly two rows,
        // where row 1 keeps rect_10_white. With four rows, row 3 ends up with the same background
        // as row 0.
        if (helper.getAdapterPosition() == mData.size()-1) {
            if(mData.size()==2){
            }else {
                rt_all.setBackgroundResource(R.drawable.rect_0_0_10_10_white);
            }
        }
        // Only the flag value "1" selects the emergency avatar. A null or any other value uses the
        // default.
        if (item.getEmergencyContactFlag()!=null && "1".equals(item.getEmergencyContactFlag())) {
            helper.getView(R.id.civ_avatar).setBackground(mContext.getResources().getDrawable(R.drawable.ic_avatar_communication_emergency));
        } else {
            helper.getView(R.id.civ_avatar).setBackground(mContext.getResources().getDrawable(R.drawable.ic_avatar_communication_default));
        }
        // In this adapter library, setGone's boolean means visible, so the admin tag shows only
        // when isAdmin is 1.
        if(item.getIsAdmin()==1){
            helper.setGone(R.id.tv_isadmin,true);
        }else {
            helper.setGone(R.id.tv_isadmin,false);
        }
        helper.setText(R.id.tv_communication_name,item.getTelName());
        helper.setText(R.id.tv_communication_phone,item.getTel());
        // Registers the row container for child clicks.
        helper.addOnClickListener(R.id.rt_content);
    }
}
