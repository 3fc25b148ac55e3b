/*
 * Copies the "failMsg" string extra from the target activity's intent into its failMsg field.
 */
package com.rennofen.user.mrb.ui.mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancellationFailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CancellationFailActivity, otherwise this cast throws
    // ClassCastException.
    CancellationFailActivity substitute = (CancellationFailActivity)target;
    // If the intent carries no such extra, getStringExtra returns null, which replaces the field's
    // empty default.
    substitute.failMsg = substitute.getIntent().getStringExtra("failMsg");
  }
}
