/*
 * Keeps one shared, lazily created stack of Activity instances in push order (bottom oldest, top
 * newest) and closes them by instance or by exact class. Every close goes through
 * finishActivity(Activity), which calls finish() and then drops the entry, so the bulk methods
 * loop until the relevant end of the stack no longer qualifies. Class matching uses
 * getClass().equals, so subclasses never match. Readers treat the stack as empty until the first
 * non-null push creates it.
 */
package com.rennofen.user.core.view.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * 描述：Activity 堆栈管理
 */

public class ActivityStack {

    /*****************单例************************/

    private static ActivityStack instance;

    protected ActivityStack() {

    }

    /**
     * The lock is taken only while instance is still null, so later calls return without
     * synchronizing.
     */
    public static ActivityStack getInstance() {

        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }

        return instance;
    }

    /****************堆栈管理********************/

    private Stack<Activity> activityStack;

    public void pushActivity(Activity activity) {

        if (activity == null) {
            return;
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // There is no duplicate check, so the same activity pushed twice takes two entries.
        activityStack.add(activity);
    }

    //获取当前Activity，获取堆栈中最近一次压入栈的Activity
    public Activity getTopActivity() {

        if (activityStack == null || activityStack.empty()) {
            return null;
        } else {

            return activityStack.lastElement();
        }
    }

    //获取堆栈的底部Activity，即最早入栈的Activity
    public Activity getBottomActivity() {

        if (activityStack == null || activityStack.empty()) {
            return null;
        } else {

            return activityStack.firstElement();
        }
    }

    /**
     * 结束一个Activity
     *
     * @param activity 需要结束的Activity
     */
    public void finishActivity(Activity activity) {

        if (activity == null) {
            return;
        }

        if (activityStack == null || activityStack.isEmpty()) {

            return;
        }

        activity.finish();
        // remove(Object) drops only the lowest equal entry. finish() runs even for an activity
        // that was never pushed, as long as the stack is non-empty.
        activityStack.remove(activity);
    }

    /**
     * 结束某一类Activity中的第一个
     *
     * @param aClass
     */
    public void finishActivity(Class aClass) {

        if (activityStack == null) {
            return;
        }

        // The scan runs from the bottom, so the earliest-pushed match is the one closed. Breaking
        // right away avoids continuing to iterate a stack that finishActivity has just changed.
        for (Activity activity : activityStack) {

            if (activity != null && activity.getClass().equals(aClass)) {

                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 从栈底开始结束Activity，直到栈底为指定的Activity
     *
     * @param aClass 需要结束到的Activity
     */
    public void finishUntil(Class aClass) {

        Activity activity;
        // Each pass finishes the current bottom. For example, [A, B, C] with B.class closes A and
        // stops with B at the bottom, while a class absent from the stack closes everything.
        do {
            activity = getBottomActivity();
            if (activity == null) {
                return;
            }

            if (!activity.getClass().equals(aClass)) {
                finishActivity(activity);
            } else {
                break;
            }
        } while (true);


    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {

        Activity activity;
        do {
            activity = getTopActivity();
            if (activity == null) {
                return;
            }
            finishActivity(activity);

        } while (true);

    }

    //获取堆栈的数量
    public int getStackSize() {

        if (activityStack != null) {
            return activityStack.size();
        }

        return 0;
    }


    /**
     * 从栈顶开始结束连续的指定类Activity，遇到其他Activity时停止
     *
     * @param aClass
     */
    public void finishTopConsecutive(Class aClass) {

        Activity activity = null;
        // The walk goes down from the top and stops at the first non-match. For example, [A, C, C]
        // with C.class closes both C entries and keeps A. Removing index i only shifts entries
        // above i, so the next lower index stays valid.
        for (int i = getStackSize() - 1; i >= 0; i--) {

            if (activityStack != null && !activityStack.empty()) {
                activity = activityStack.get(i);
            }

            if (activity != null && activity.getClass().equals(aClass)) {

                finishActivity(activity);
            } else {
                break;
            }
        }
    }

    /**
     * 结束堆栈中所有指定类的Activity
     *
     * @param aClass
     */
    public void finishAllOf(Class aClass) {

        Activity activity = null;
        // This is the same top-down walk without stopping at a non-match. For example, [C, A, C]
        // with C.class closes index 2, then index 0, and keeps A.
        for (int i = getStackSize() - 1; i >= 0; i--) {

            if (activityStack != null && !activityStack.empty()) {

                activity = activityStack.get(i);
            }

            if (activity == null) {
                break;
            }

            if (activity.getClass().equals(aClass)) {

                finishActivity(activity);
            }
        }
    }


}
