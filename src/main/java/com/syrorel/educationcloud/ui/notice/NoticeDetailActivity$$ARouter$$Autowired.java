/*
 * Copies the notice passed under the "item_data" intent extra into
 * NoticeDetailActivity.noticeBean. The key matches the one NoticePresenter.toNoticeDetail writes.
 */
package com.syrorel.educationcloud.ui.notice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.NoticeBean;

public class NoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetailActivity substitute = (NoticeDetailActivity)target;
    // If the extra is missing, getSerializableExtra returns null and noticeBean ends up null.
    substitute.noticeBean = (NoticeBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
