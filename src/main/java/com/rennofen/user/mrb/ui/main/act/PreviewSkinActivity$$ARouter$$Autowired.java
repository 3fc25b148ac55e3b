/*
 * Fills a PreviewSkinActivity's skinEntityTheme, position and isUsePreSkin fields from the Intent
 * extras of the same names. If the extra is absent, position and isUsePreSkin keep their current
 * field values as defaults.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.SkinEntityTheme;

public class PreviewSkinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewSkinActivity substitute = (PreviewSkinActivity)target;
    // If the extra is absent, the field becomes null.
    substitute.skinEntityTheme = (SkinEntityTheme) substitute.getIntent().getSerializableExtra("skinEntityTheme");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.isUsePreSkin = substitute.getIntent().getBooleanExtra("isUsePreSkin", substitute.isUsePreSkin);
  }
}
