/*
 * Fills DetailActivity's bean field from the serializable "item_data" extra of its launching
 * intent, cast to WrongQuestionListBean. The activity reads that field in onBindView, so inject
 * must run first.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    substitute.bean = (WrongQuestionListBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
