/*
 * Fills an OnlineDetailsActivity's fields from the Intent that started it.
 */
package com.syrorel.educationcloud.ui.results;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;

public class OnlineDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OnlineDetailsActivity substitute = (OnlineDetailsActivity)target;
    // The "item_code" extra is read as Serializable and cast to OnlineResultsBean.
    substitute.bean = (OnlineResultsBean) substitute.getIntent().getSerializableExtra("item_code");
  }
}
