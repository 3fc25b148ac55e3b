/*
 * Fills VideoPlayActivity's four fields from the launching Intent's extras, using the field names
 * as keys. For position, queryType and isComment, the current field value is the default, so a
 * missing extra leaves them unchanged. A missing videoEntities extra sets that field to null.
 */
package com.rennofen.user.mrb.ui.video.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    substitute.videoEntities = (java.io.Serializable) substitute.getIntent().getSerializableExtra("videoEntities");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.queryType = substitute.getIntent().getIntExtra("queryType", substitute.queryType);
    substitute.isComment = substitute.getIntent().getBooleanExtra("isComment", substitute.isComment);
  }
}
