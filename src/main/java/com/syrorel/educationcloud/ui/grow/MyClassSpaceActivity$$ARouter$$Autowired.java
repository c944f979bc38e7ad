/*
 * Copies launch extras from the intent into the public fields of MyClassSpaceActivity when ARouter
 * injects it. Each string extra goes to its matching String field, and the two int extras go to
 * the int fields.
 */
package com.syrorel.educationcloud.ui.grow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyClassSpaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every injection, before the fields are set.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a MyClassSpaceActivity.
    MyClassSpaceActivity substitute = (MyClassSpaceActivity)target;
    substitute.sendUserCode = substitute.getIntent().getStringExtra("item_code");
    substitute.sendUserName = substitute.getIntent().getStringExtra("item_data");
    substitute.otherUserChildCode = substitute.getIntent().getStringExtra("item_list");
    substitute.classSpaceId = substitute.getIntent().getStringExtra("item_position");
    // Passing the field itself as the default keeps its current value, 0 unless already set, when
    // the extra is missing.
    substitute.userType = substitute.getIntent().getIntExtra("item_type", substitute.userType);
    substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
  }
}
