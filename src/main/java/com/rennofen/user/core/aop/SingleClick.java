package com.rennofen.user.core.aop;

import com.blankj.utilcode.aop.ClickAspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击：标在点击方法上，同一个 View 在 value 毫秒内的再次点击由点击切面 ClickAspect 丢弃。
 * A negative value lets every click through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default ClickAspect.INTERVAL;
}
