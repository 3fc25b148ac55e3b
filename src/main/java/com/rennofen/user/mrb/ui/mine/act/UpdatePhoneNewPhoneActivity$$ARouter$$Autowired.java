/*
 * Fills the route parameter of UpdatePhoneNewPhoneActivity. inject first obtains ARouter's
 * SerializationService, then casts the target to that activity and copies the launching intent's
 * "oldCode" string extra into its oldCode field.
 */
package com.rennofen.user.mrb.ui.mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdatePhoneNewPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdatePhoneNewPhoneActivity substitute = (UpdatePhoneNewPhoneActivity)target;
    substitute.oldCode = substitute.getIntent().getStringExtra("oldCode");
  }
}
