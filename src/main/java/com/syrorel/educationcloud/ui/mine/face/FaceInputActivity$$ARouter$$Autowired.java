/*
 * Copies the "item_from" int extra of the activity's launching intent into its from field, and
 * keeps the field's current value as the fallback when the extra is absent.
 */
package com.syrorel.educationcloud.ui.mine.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceInputActivity substitute = (FaceInputActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
  }
}
