/*
 * Packs the listener, the tapped view and the join point into AroundClosure state so ClickAspect
 * can run the real back-click body; run ignores its args and passes the saved three to
 * onClickBody.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 返回按钮点击的切面闭包，执行原始点击逻辑
 */
public class CouponDetailBackClickListener$OnClickClosure extends AroundClosure {

    public CouponDetailBackClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponDetailBackClickListener.onClickBody((CouponDetailBackClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
