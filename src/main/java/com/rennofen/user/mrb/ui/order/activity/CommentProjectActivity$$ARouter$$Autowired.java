/*
 * Fills CommentProjectActivity's id and projectId from launch Intent extras with the same names. A
 * missing extra passes the field's current value as the default, so that field keeps what it
 * already held.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    CommentProjectActivity substitute_ = (CommentProjectActivity)target;
    substitute_.id = substitute_.getIntent().getIntExtra("id", substitute_.id);
    substitute_.projectId = substitute_.getIntent().getIntExtra("projectId", substitute_.projectId);
  }
}
