/*
 * Fills the web view screen's blackboardListBean from the launching Intent's serializable
 * "item_data" extra, the same key goToPage writes; this has to happen before onBindView
 * dereferences the bean.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.BlackboardListBean;

public class SweepCodeWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SweepCodeWebViewActivity substitute = (SweepCodeWebViewActivity)target;
    // The field is null if the extra is missing, and the cast throws if the extra is of another
    // type.
    substitute.blackboardListBean = (BlackboardListBean)substitute.getIntent().getSerializableExtra("item_data");
  }
}
