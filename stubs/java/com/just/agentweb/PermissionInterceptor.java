// Stand-in for the AgentWeb library (com.just.agentweb, not served): asked before a page is granted a permission; true refuses it.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
