/*
 * Fills ProjectCouponDetailActivity's id and type from the launching intent's "id" and "type" int
 * extras. When an extra is missing, the field keeps its current value. It also looks up a
 * serialization service through ARouter.
 */
package com.rennofen.user.mrb.ui.mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectCouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectCouponDetailActivity substitute = (ProjectCouponDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
