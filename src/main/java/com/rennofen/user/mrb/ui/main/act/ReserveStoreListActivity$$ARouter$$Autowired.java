/*
 * Fills ReserveStoreListActivity's projectId from the launching intent's "projectId" int extra,
 * keeping the field's current value when the extra is absent; it fetches the router's
 * serialization service first.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReserveStoreListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReserveStoreListActivity substitute = (ReserveStoreListActivity)target;
    substitute.projectId = substitute.getIntent().getIntExtra("projectId", substitute.projectId);
  }
}
