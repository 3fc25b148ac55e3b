/*
 * Opens StoreIntroduceActivity for the store behind a discount row. ChildShopDiscountViewHolder
 * creates one per bind with that row's data. onClick wraps this listener, the view and a JoinPoint
 * in StoreIntroduceClickListener$AjcClosure1 and gives it to ClickAspect.aroundClick; when the
 * closure runs, onClickAroundBody0 builds the bundle and starts the activity. The static part of
 * the join point is built once when the class loads.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.user.mrb.entity.shoppingcart.CartChildModel;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreIntroduceActivity;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 跳转店铺介绍
class StoreIntroduceClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Row model captured at bind time; its item id becomes the shopId when clicked.
     */
    final CartChildModel data;
    final CartAdapter.ChildShopDiscountViewHolder holder;

    static {
        preClinit();
    }

    private static void preClinit() {
        // Built once at class load; onClick combines it with this listener and the view.
        Factory factory = new Factory("CartAdapter.java", StoreIntroduceClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.adapter.StoreIntroduceClickListener", "android.view.View", "v", "", "void"), 556);
    }

    StoreIntroduceClickListener(CartAdapter.ChildShopDiscountViewHolder childShopDiscountViewHolder, CartChildModel cartChildModel) {
        this.holder = childShopDiscountViewHolder;
        this.data = cartChildModel;
    }

    static final void onClickAroundBody0(StoreIntroduceClickListener listener, View view, JoinPoint joinPoint) {
        // The store is identified by the item id under the key "shopId"; the bundle and
        // StoreIntroduceActivity are passed to ActivityUtils.startActivity.
        Bundle bundle = new Bundle();
        bundle.putString("shopId", listener.data.getItemId());
        ActivityUtils.startActivity(bundle, StoreIntroduceActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            // The order this, view, join point matches the casts in the closure's run.
            Object[] args = new Object[]{this, view, makeJP};
            runner.aroundClick(new StoreIntroduceClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught throwable unchanged, checked or not, through a cast erased at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
