package com.blankj.utilcode.aop;

import android.os.SystemClock;
import android.view.View;

import com.rennofen.user.core.aop.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * The app's click aspect (the around advice of @SingleClick, already woven into the listeners):
 * a click goes on unless the same view was clicked less than the interval before.
 */
public class ClickAspect {
    /** Default interval between two clicks on one view, in milliseconds. */
    public static final long INTERVAL = 500L;

    private static final ClickAspect INSTANCE = new ClickAspect();

    private WeakReference<View> lastView;
    private long lastClickTime;

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        long interval = interval(joinPoint.getSignature());
        long now = SystemClock.elapsedRealtime();
        if (interval >= 0 && lastView != null && lastView.get() == view && now - lastClickTime < interval) {
            return null;
        }
        lastView = new WeakReference<>(view);
        lastClickTime = now;
        return joinPoint.proceed();
    }

    /** The interval that a @SingleClick on the clicked method gives, else the default. */
    private static long interval(Signature signature) {
        if (signature instanceof MethodSignature) {
            try {
                Method method = ((MethodSignature) signature).getMethod();
                SingleClick singleClick = method == null ? null : method.getAnnotation(SingleClick.class);
                if (singleClick != null) {
                    return singleClick.value();
                }
            } catch (RuntimeException ignored) {
                // the woven signature may name a declaring type that is not on the class path
            }
        }
        return INTERVAL;
    }
}
