/*
 * Fills CommentAllActivity.projectId from the launching Intent's int extra "projectId", leaving
 * the field's current value when the extra is absent.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentAllActivity substitute = (CommentAllActivity) target;
    substitute.projectId = substitute.getIntent().getIntExtra("projectId", substitute.projectId);
  }
}
