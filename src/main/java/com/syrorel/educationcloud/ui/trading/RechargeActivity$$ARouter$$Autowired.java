/*
 * Copies the intent's "item_data" string extra into RechargeActivity's money field when inject
 * runs; the activity later passes that value to the presenter, which shows it as the balance.
 */
package com.syrorel.educationcloud.ui.trading;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity) target;
    substitute.money = substitute.getIntent().getStringExtra("item_data");
  }
}
