/*
 * Copies the launching intent's "verifyState" and "verifyRemark" extras into a
 * PersonalSettleStateActivity when ARouter injection runs with that activity as the target.
 */
package com.rennofen.user.mrb.ui.settle.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalSettleStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PersonalSettleStateActivity, otherwise the cast throws
    // ClassCastException.
    PersonalSettleStateActivity substitute = (PersonalSettleStateActivity)target;
    // If the extra is missing, the field keeps its current value, which is 0 unless set earlier
    // and falls to the activity's default case.
    substitute.verifyState = substitute.getIntent().getIntExtra("verifyState", substitute.verifyState);
    // Null when the extra is absent; obtainData's isEmpty check handles that.
    substitute.verifyRemark = substitute.getIntent().getStringExtra("verifyRemark");
  }
}
