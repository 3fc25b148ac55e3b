/*
 * Copies the "storeCode" string extra from the activity's starting intent into
 * DynamicVideoListActivity.storeCode. inject casts its target to that activity, and a missing
 * extra leaves storeCode null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicVideoListActivity substitute = (DynamicVideoListActivity)target;
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
