/*
 * Copies the "storeCode" string extra from the launching intent into the activity's public
 * storeCode field when ARouter injection runs. It also looks up ARouter's SerializationService
 * before the cast and copy.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentAllImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentAllImageActivity substitute = (CommentAllImageActivity)target;
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
