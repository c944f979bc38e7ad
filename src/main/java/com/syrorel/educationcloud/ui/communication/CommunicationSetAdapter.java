/*
 * Binds each CommunicationBean to an item_communication_set row. The avatar background shows an
 * emergency or default drawable depending on the flag, and the name and phone texts are filled in.
 * Three child views are registered as click targets, so the activity's child-click listener
 * receives their taps together with the row position.
 */
package com.syrorel.educationcloud.ui.communication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommunicationBean;

import java.util.List;

 class CommunicationSetAdapter extends BaseQuickAdapter<CommunicationBean,
        BaseViewHolder
        > {
    public CommunicationSetAdapter(List<CommunicationBean> data) {
        super(R.layout.item_communication_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationBean data) {
        // Flag "1" marks an emergency contact; null or any other value, such as "2", gets the
        // default avatar.
        if (data.getEmergencyContactFlag() != null && "1".equals(data.getEmergencyContactFlag())) {
            helper.getView(R.id.civ_avatar).setBackground(mContext.getResources().getDrawable(R.drawable.ic_avatar_communication_emergency));
        } else {
            helper.getView(R.id.civ_avatar).setBackground(mContext.getResources().getDrawable(R.drawable.ic_avatar_communication_default));
        }
        helper.setText(R.id.tv_communication_name, data.getTelName());
        helper.setText(R.id.tv_communication_phone, data.getTel());
        // Without these registrations the activity's onItemChildClick would never fire for these
        // views.
        helper.addOnClickListener(R.id.rt_content);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_communication_delete);
    }

}
