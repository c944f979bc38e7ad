/*
 * Copies five string extras from the launching intent (identifier, typeId, typeName, subTypeId,
 * subTypeName) into the complaint form's fields when the router injects it. Any absent extra
 * leaves its field null. Both sub-type fields stay null when the category list opens the form from
 * a group without sub-types.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatComplaintDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatComplaintDetailActivity substitute = (ChatComplaintDetailActivity)target;
    substitute.identifier = substitute.getIntent().getStringExtra("identifier");
    substitute.typeId = substitute.getIntent().getStringExtra("typeId");
    substitute.typeName = substitute.getIntent().getStringExtra("typeName");
    substitute.subTypeId = substitute.getIntent().getStringExtra("subTypeId");
    substitute.subTypeName = substitute.getIntent().getStringExtra("subTypeName");
  }
}
