/*
 * ARouter injects the fields of StoreSecondkillActivity through this class, copying the launching
 * intent's "storeCode" string extra into the activity's storeCode field.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreSecondkillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreSecondkillActivity substitute = (StoreSecondkillActivity)target;
    // getStringExtra returns null when the extra is absent, and that null then reaches every
    // presenter call that takes storeCode.
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
