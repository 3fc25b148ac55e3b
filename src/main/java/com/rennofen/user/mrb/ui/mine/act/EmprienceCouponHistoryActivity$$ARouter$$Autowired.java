/*
 * Fills EmprienceCouponHistoryActivity.position from the launching intent's "position" extra,
 * keeping the field's current value when the extra is absent.
 */
package com.rennofen.user.mrb.ui.mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmprienceCouponHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmprienceCouponHistoryActivity substitute = (EmprienceCouponHistoryActivity)target;
    // The fallback is the field's initializer value 0, so a missing extra selects the first tab.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
