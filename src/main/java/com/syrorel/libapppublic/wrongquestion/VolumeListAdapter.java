/*
 * Adapter that shows VolumeListBean rows in item_volumelist and tints the single row whose adapter
 * position matches the stored position. setPosition moves that highlight.
 */
package com.syrorel.libapppublic.wrongquestion;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.libapppublic.R;
import com.syrorel.libapppublic.bean.VolumeListBean;

import java.util.List;

class VolumeListAdapter extends BaseQuickAdapter<VolumeListBean, BaseViewHolder> {

  /**
   * Index of the highlighted row; it starts at 0, so the first row is highlighted at first.
   */
  private int position = 0;

  public VolumeListAdapter(@Nullable List<VolumeListBean> data) {
    super(R.layout.item_volumelist, data);
  }

  public void setPosition(int position) {
    // An unchanged index skips the refresh. Otherwise notifyDataSetChanged rebinds every row,
    // which repaints both the old and the new highlighted row.
    if (this.position != position) {
      this.position = position;
      notifyDataSetChanged();
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, VolumeListBean item) {
    helper.setText(R.id.volume_list_number, item.getNo());
    helper.setText(R.id.volume_list_name, item.getVolumeName());
    // createDate must be non-null and at least ten characters long. For a 19-character value, only
    // characters 0 to 9 are shown.
    helper.setText(R.id.volume_list_time, item.getCreateDate().substring(0, 10));

    if (position == helper.getAdapterPosition()) {
      helper.getView(R.id.rl_item_volume_list).setBackgroundColor(mContext.getResources().getColor(R.color.select_volumelist));
    } else {
      helper.getView(R.id.rl_item_volume_list).setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }
  }
}
