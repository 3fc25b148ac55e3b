/*
 * Injects ApplyRefundActivity's mProjectInfoBean from the serializable "projectInfoBean" extra of
 * the target's launch intent; the target must be that activity or the cast throws.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;

public class ApplyRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRefundActivity substitute = (ApplyRefundActivity)target;
    // A missing extra leaves the field null, and obtainData then skips all setup.
    substitute.mProjectInfoBean = (ProjectInfoBean)substitute.getIntent().getSerializableExtra("projectInfoBean");
  }
}
