package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;

public class SelectAfterSaleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched but not used in this injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAfterSaleActivity substitute = (SelectAfterSaleActivity)target;
    // The key must match "projectInfoBean" as sent by VerifiedAfterSaleClickListener. The cast fails if
    // another type was stored under it.
    substitute.mProjectInfoBean = (ProjectInfoBean)substitute.getIntent().getSerializableExtra("projectInfoBean");
  }
}
