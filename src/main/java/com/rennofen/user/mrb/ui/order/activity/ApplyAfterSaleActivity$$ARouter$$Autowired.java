/*
 * Fills ApplyAfterSaleActivity.mProjectInfoBean from the launching intent's serializable extra
 * named projectInfoBean. The target passed in must be that activity, or the cast fails.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;

public class ApplyAfterSaleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyAfterSaleActivity substitute = (ApplyAfterSaleActivity)target;
    // If the extra is absent, the field becomes null, and obtainData then skips filling the
    // screen.
    substitute.mProjectInfoBean = (AfterSaleModel)substitute.getIntent().getSerializableExtra("projectInfoBean");
  }
}
