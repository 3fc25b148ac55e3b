/*
 * Sets the target MoveInSuccessActivity's mMoveInCode from the launching intent's "code" extra;
 * inject must receive that activity type or the cast throws.
 */
package com.rennofen.user.mrb.ui.settle.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the route's extras into MoveInSuccessActivity (the form ARouter's processor gives).
 */
public class MoveInSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoveInSuccessActivity substitute = (MoveInSuccessActivity)target;
    // When the extra is absent, the field keeps the value it had before inject.
    substitute.mMoveInCode = substitute.getIntent().getIntExtra("code", substitute.mMoveInCode);
  }
}
