/*
 * Fills AppealDetailActivity.bean from the launching intent's "bean" serializable extra when
 * ARouter injects the activity. The target must be an AppealDetailActivity, or the cast fails.
 */
package com.rennofen.user.mrb.ui.mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;

public class AppealDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppealDetailActivity substitute = (AppealDetailActivity)target;
    // An intent without the extra leaves bean null, which initView handles by showing only the
    // title bar.
    substitute.bean = (AppealRecordModel)substitute.getIntent().getSerializableExtra("bean");
  }
}
