/*
 * When ARouter injects a CommentResultActivity, fills its storeCode from the launching intent's
 * "storeCode" string extra. Any other target fails the cast, and storeCode stays null if the extra
 * is absent.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentResultActivity substitute = (CommentResultActivity)target;
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
