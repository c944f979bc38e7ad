/*
 * Copies the "account_status" Intent extra into AccountManagerActivity.mAccountStatus, and keeps
 * the field's current value when the extra is absent. It also looks up ARouter's
 * SerializationService before injecting.
 */
package com.syrorel.educationcloud.ui.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountManagerActivity substitute = (AccountManagerActivity)target;
    substitute.mAccountStatus = substitute.getIntent().getIntExtra("account_status", substitute.mAccountStatus);
  }
}
