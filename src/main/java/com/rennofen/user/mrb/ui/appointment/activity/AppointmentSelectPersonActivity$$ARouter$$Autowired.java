/*
 * Copies two serializable extras from the activity's launching Intent into its public routed
 * fields: "storeId" into mStoreInfoBean and "selectTime" into mTimeFlotBeanSelect. A missing extra
 * leaves that field null, and an extra of another type fails the cast.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.SplitByMinuteBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;

public class AppointmentSelectPersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentSelectPersonActivity t = (AppointmentSelectPersonActivity)target;
    t.mStoreInfoBean = (StoreInfoBean) t.getIntent().getSerializableExtra("storeId");
    t.mTimeFlotBeanSelect = (SplitByMinuteBean) t.getIntent().getSerializableExtra("selectTime");
  }
}
