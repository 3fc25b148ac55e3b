/*
 * Holds one lazily created, process-wide registry whose pending Runnable list is emptied by clear
 * under the instance lock.
 */
package com.rennofen.user.core.view.fragment.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面派发任务的登记处：进程内单例，宿主页面销毁时 clear() 丢弃未执行的任务
 */
public class TaskRegistry {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile TaskRegistry instance;

    private final List<Runnable> pendingTasks = new ArrayList<>();

    private TaskRegistry() {
    }

    public static TaskRegistry getInstance() {
        if (instance == null) {
            synchronized (TaskRegistry.class) {
                if (instance == null) {
                    instance = new TaskRegistry();
                }
            }
        }
        return instance;
    }

    public synchronized void clear() {
        pendingTasks.clear();
    }
}
