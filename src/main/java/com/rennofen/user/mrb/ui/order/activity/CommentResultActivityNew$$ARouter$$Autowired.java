/*
 * Fills the storeCode field of a CommentResultActivityNew from the "storeCode" string extra of its
 * launching intent, after fetching the router's serialization service; the target passed in must
 * be that activity type.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentResultActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentResultActivityNew substitute = (CommentResultActivityNew)target;
    // Null when the intent carries no "storeCode" extra.
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
