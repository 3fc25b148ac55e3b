/*
 * Copies routing extras into a ProjectDetailActivity passed to inject. projectId keeps the field's
 * current value when the extra is absent. couponCode and storeCode become null when absent,
 * because getStringExtra has no default.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched from the ARouter instance again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectDetailActivity substitute = (ProjectDetailActivity)target;
    substitute.projectId = substitute.getIntent().getIntExtra("projectId", substitute.projectId);
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
