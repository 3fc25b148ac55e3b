/*
 * Fills ChatActivity's chatInfo field from the launching intent's serializable extra under the key
 * chatInfo, the same key startActivity writes. If the extra is missing, the field ends up null and
 * the activity skips configuring its chat panel.
 */
package com.rennofen.user.mrb.ui.newmsg.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.chatInfo = (ChatInfo) substitute.getIntent().getSerializableExtra("chatInfo");
  }
}
