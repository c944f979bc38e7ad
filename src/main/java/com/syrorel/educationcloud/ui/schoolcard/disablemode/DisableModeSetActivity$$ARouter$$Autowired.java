/*
 * Fills the activity's disableModeBean from the launching intent when ARouter injection runs, so
 * the screen can tell editing an existing mode from adding a new one.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.DisableModeBean;

public class DisableModeSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DisableModeSetActivity substitute = (DisableModeSetActivity)target;
    // Null when the intent carries no item_data extra.
    substitute.disableModeBean = (DisableModeBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
