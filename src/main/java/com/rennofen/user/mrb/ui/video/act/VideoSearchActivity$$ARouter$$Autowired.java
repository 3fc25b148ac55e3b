/*
 * Fills VideoSearchActivity.searchKeyWords from the launching intent's "searchKeyWords" string
 * extra, which leaves it null when that extra is absent. inject also looks up ARouter's
 * SerializationService into a field.
 */
package com.rennofen.user.mrb.ui.video.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoSearchActivity substitute = (VideoSearchActivity)target;
    substitute.searchKeyWords = substitute.getIntent().getStringExtra("searchKeyWords");
  }
}
