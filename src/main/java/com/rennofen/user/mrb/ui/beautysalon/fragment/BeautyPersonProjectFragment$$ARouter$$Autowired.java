/*
 * Fills a BeautyPersonProjectFragment's beadId, beauCode and storeCode fields from its arguments
 * bundle, under keys of the same names, when ARouter injection runs with that fragment as the
 * target.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyPersonProjectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautyPersonProjectFragment substitute = (BeautyPersonProjectFragment)target;
    // An int key missing from the bundle reads as 0.
    substitute.beadId = substitute.getArguments().getInt("beadId");
    substitute.beauCode = substitute.getArguments().getString("beauCode");
    substitute.storeCode = substitute.getArguments().getString("storeCode");
  }
}
