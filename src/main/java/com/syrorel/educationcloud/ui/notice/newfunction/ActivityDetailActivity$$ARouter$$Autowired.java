/*
 * Copies the serializable intent extra "item_data" into ActivityDetailActivity's activityBean when
 * ARouter injects the target. Injection must happen before the activity reads the field, and a
 * missing extra leaves it null.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ActivityBean;

public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;

    // The key matches the name given in the field's @Autowired annotation.
    substitute.activityBean = (ActivityBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
