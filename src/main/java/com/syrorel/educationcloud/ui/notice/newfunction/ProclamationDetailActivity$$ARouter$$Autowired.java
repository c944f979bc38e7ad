/*
 * Fills ProclamationDetailActivity's proclamationId from the "item_data" string extra of the
 * launching intent when ARouter injects the activity.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProclamationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProclamationDetailActivity substitute = (ProclamationDetailActivity)target;
    // If the intent has no such extra, this is null, and lazyLoad then passes null to the
    // presenter.
    substitute.proclamationId = substitute.getIntent().getStringExtra("item_data");
  }
}
