/*
 * Fills SosActivity's noticeBean by casting the launching intent's serializable extra stored under
 * "item_data" to NoticeBean. It also fetches ARouter's SerializationService into a field before
 * doing so.
 */
package com.syrorel.educationcloud.ui.notice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.NoticeBean;

public class SosActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SosActivity substitute = (SosActivity)target;
    substitute.noticeBean = (NoticeBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
