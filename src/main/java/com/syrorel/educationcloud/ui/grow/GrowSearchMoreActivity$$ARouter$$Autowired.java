/*
 * Copies the launching intent's extras into GrowSearchMoreActivity's routed fields: "item_from"
 * into from, keeping its current value when absent, and "item_code" into keyword, which becomes
 * null when absent.
 */
package com.syrorel.educationcloud.ui.grow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GrowSearchMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GrowSearchMoreActivity substitute = (GrowSearchMoreActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
    substitute.keyword = substitute.getIntent().getStringExtra("item_code");
  }
}
