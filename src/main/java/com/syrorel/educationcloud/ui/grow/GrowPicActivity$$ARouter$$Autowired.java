/*
 * Copies the launch extras onto a GrowPicActivity when ARouter injects it. The picture list comes
 * from "item_list", the start index from "item_position" and the source screen from "item_from".
 */
package com.syrorel.educationcloud.ui.grow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class GrowPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GrowPicActivity substitute = (GrowPicActivity)target;
    substitute.pendPicBeans = (ArrayList<com.syrorel.educationcloud.bean.PendPicBean>)substitute.getIntent().getSerializableExtra("item_list");
    // The field's current value is passed as the default, so the field keeps its value when the
    // extra is absent; a missing position stays 0.
    substitute.position = substitute.getIntent().getIntExtra("item_position", substitute.position);
    substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
  }
}
