/*
 * Copies the bindKey string extra from the launching intent into a LoginMobileActivity's bindKey
 * field. The object passed to inject must be that activity, or the cast fails. It also looks up a
 * SerializationService through ARouter.
 */
package com.rennofen.user.mrb.ui.login.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginMobileActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginMobileActivity substitute = (LoginMobileActivity)target;
        substitute.bindKey = substitute.getIntent().getStringExtra("bindKey");
    }
}
