// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb.PermissionInterceptor).
package com.just.agentweb;

public interface PermissionInterceptor {
    /** True to refuse the permissions a page or download asks for. */
    boolean intercept(String url, String[] permissions, String action);
}
