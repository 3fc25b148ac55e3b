/*
 * Fills UpdatePwdActivity.activityType from the launching intent's "activityType" int extra when
 * ARouter injects into the activity.
 */
package com.rennofen.user.mrb.ui.login.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdatePwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdatePwdActivity substitute = (UpdatePwdActivity)target;
    // Passing the field's own value as the default keeps ACTIVITY_UPDATE when no extra was sent.
    substitute.activityType = substitute.getIntent().getIntExtra("activityType", substitute.activityType);
  }
}
