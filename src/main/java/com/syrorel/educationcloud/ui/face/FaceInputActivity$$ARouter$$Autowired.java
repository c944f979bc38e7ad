/*
 * Copies the launching intent's "item_data" and "item_from" int extras into FaceInputActivity's
 * isBack and from. When an extra is absent, the field keeps its current value, which is 0 for a
 * field that was never set.
 */
package com.syrorel.educationcloud.ui.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceInputActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FaceInputActivity substitute = (FaceInputActivity)target;
        substitute.isBack = substitute.getIntent().getIntExtra("item_data", substitute.isBack);
        substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
    }
}
