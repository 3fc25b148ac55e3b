/*
 * Copies the "storeCode" string extra from the launching Intent into the storeCode field of
 * OtherStoreActivity when ARouter runs field injection. If the extra is absent, the field ends up
 * null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the injected target to be an OtherStoreActivity; any other object throws
    // ClassCastException here.
    OtherStoreActivity substitute = (OtherStoreActivity)target;
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
