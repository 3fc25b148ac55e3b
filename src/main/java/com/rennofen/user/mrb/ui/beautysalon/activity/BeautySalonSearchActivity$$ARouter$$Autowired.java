/*
 * Fills BeautySalonSearchActivity fields from its launching intent when ARouter injects it; the
 * target must be that activity or the cast throws.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautySalonSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautySalonSearchActivity substitute = (BeautySalonSearchActivity)target;
    // The field's current value is the default, so without a "currPositon" extra it keeps its
    // prior value, which is 0 on a fresh instance.
    substitute.currPositon = substitute.getIntent().getIntExtra("currPositon", substitute.currPositon);
  }
}
