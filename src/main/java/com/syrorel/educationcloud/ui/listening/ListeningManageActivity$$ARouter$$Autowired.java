/*
 * Copies the launching Intent's "item_position" int extra into the activity's isShow field, and
 * keeps the field's current value when the extra is absent. ARouter's serialization service is
 * looked up before the copy.
 */
package com.syrorel.educationcloud.ui.listening;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ListeningManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ListeningManageActivity substitute = (ListeningManageActivity)target;
    substitute.isShow = substitute.getIntent().getIntExtra("item_position", substitute.isShow);
  }
}
