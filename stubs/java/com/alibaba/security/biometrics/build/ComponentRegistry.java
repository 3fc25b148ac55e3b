/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): one instance of each component or state class,
 * made on first use.
 */
package com.alibaba.security.biometrics.build;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object component = COMPONENTS.get(type);
        if (component == null) {
            try {
                component = type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("no component " + type.getName(), e);
            }
            COMPONENTS.put(type, component);
        }
        return type.cast(component);
    }
}
