/*
 * Fills the fragment's beauticianCode field from its arguments bundle under the key newInstance
 * writes. The target must be a BeautyPersonVideoFragment with arguments set, or the cast or the
 * getString call throws.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyPersonVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautyPersonVideoFragment substitute = (BeautyPersonVideoFragment)target;
    substitute.beauticianCode = substitute.getArguments().getString("beauticianCode");
  }
}
