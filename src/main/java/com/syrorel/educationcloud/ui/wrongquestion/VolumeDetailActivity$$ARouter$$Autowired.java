/*
 * Reads the two extras the activity is launched with and stores them in its routed fields: the
 * serializable "item_data" goes into volumeListBean and the string "item_code" goes into volumeId.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.libapppublic.bean.VolumeListBean;

public class VolumeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VolumeDetailActivity substitute = (VolumeDetailActivity)target;
    // The cast expects the "item_data" extra to be a VolumeListBean. Any other serializable type
    // throws ClassCastException here, before the activity's views are set up.
    substitute.volumeListBean = (com.syrorel.libapppublic.bean.VolumeListBean)substitute.getIntent().getSerializableExtra("item_data");
    substitute.volumeId = substitute.getIntent().getStringExtra("item_code");
  }
}
