/*
 * Fills the target activity's route fields from its launching intent; the target must be a
 * LinkedToStoreActivity or the cast throws.
 */
package com.rennofen.user.mrb.ui.settle.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the route's extras into LinkedToStoreActivity (the form ARouter's processor gives).
 */
public class LinkedToStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LinkedToStoreActivity substitute = (LinkedToStoreActivity)target;
    // mStoreCode becomes null when the intent has no "storeCode" extra.
    substitute.mStoreCode = substitute.getIntent().getStringExtra("storeCode");
    // A missing "type" extra leaves the field's current value in place.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
