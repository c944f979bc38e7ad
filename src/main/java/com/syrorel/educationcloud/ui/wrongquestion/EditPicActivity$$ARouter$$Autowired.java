/*
 * Fills EditPicActivity's bean field from the Serializable intent extra keyed "item_list", which
 * matches the @Autowired name there.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public class EditPicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each injection, but it is not used for this
    // Serializable field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditPicActivity substitute = (EditPicActivity)target;
    substitute.bean = (WrongQuestionListBean) substitute.getIntent().getSerializableExtra("item_list");
  }
}
