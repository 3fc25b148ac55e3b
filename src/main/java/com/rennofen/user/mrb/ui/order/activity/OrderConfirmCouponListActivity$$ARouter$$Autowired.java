/*
 * Copies the coupon screen's @Autowired fields from its launching intent when ARouter injects it,
 * reading each field from the extra key of the same name.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired dynamic helper class.
 */

public class OrderConfirmCouponListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        OrderConfirmCouponListActivity substitute = (OrderConfirmCouponListActivity) target;
        // getSerializableExtra gives null for a missing key, and obtainData's emptiness checks
        // treat null as an empty list.
        substitute.usableCoupons = (java.io.Serializable) substitute.getIntent().getSerializableExtra("usableCoupons");
        substitute.unUsableCoupons = (java.io.Serializable) substitute.getIntent().getSerializableExtra("unUsableCoupons");
        substitute.selectedUseCode = substitute.getIntent().getStringExtra("selectedUseCode");

        substitute.cartUsableCoupons = (java.io.Serializable) substitute.getIntent().getSerializableExtra("cartUsableCoupons");
        substitute.cartUnUsableCoupons = (java.io.Serializable) substitute.getIntent().getSerializableExtra("cartUnUsableCoupons");
        substitute.cartSelectedUseCode = substitute.getIntent().getStringExtra("cartSelectedUseCode");

        substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
        // The field's current value serves as the default, so without a type extra it keeps its
        // initial 0 and the screen takes the single-store path.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
