/*
 * Copies the int extra "position" from the launching intent into CommentCenterActivity.position
 * during ARouter injection. When the extra is absent, the field's current value (0 unless changed)
 * is kept as the default.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentCenterActivity substitute = (CommentCenterActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
