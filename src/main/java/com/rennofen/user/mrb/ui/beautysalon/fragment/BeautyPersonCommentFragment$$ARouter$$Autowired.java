/*
 * Copies the beauId integer from a BeautyPersonCommentFragment's arguments bundle into its beauId
 * field when ARouter injection runs with that fragment as the target.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyPersonCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautyPersonCommentFragment substitute = (BeautyPersonCommentFragment)target;
    // Reads the same "beauId" key that newInstance writes; a missing int key reads as 0.
    substitute.beauId = substitute.getArguments().getInt("beauId");
  }
}
