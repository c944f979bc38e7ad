/*
 * ARouter injector for SweepCodeDetailActivity. inject() reads the serialized "item_list" extra
 * from the activity's intent and stores it in the activity's blackboardListBean field.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.BlackboardListBean;

public class SweepCodeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SweepCodeDetailActivity substitute = (SweepCodeDetailActivity)target;
    // If the extra is missing, the field is left null. A Serializable extra of any other type
    // throws ClassCastException at this cast.
    substitute.blackboardListBean = (BlackboardListBean)substitute.getIntent().getSerializableExtra("item_list");
  }
}
