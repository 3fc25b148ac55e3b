/*
 * Called by ARouter with a MsgDetailsActivity as target, it copies the launching Intent's "userID"
 * String extra into that activity's public userID field, or null if the extra is absent.
 */
package com.rennofen.user.mrb.ui.msg.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgDetailsActivity substitute = (MsgDetailsActivity)target;
    substitute.userID = substitute.getIntent().getStringExtra("userID");
  }
}
