// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.api.RefreshLayout): the v1 name
// of the served v2 interface (com.scwang.smart.refresh.layout.api.RefreshLayout), whose members
// (setEnableRefresh, finishRefresh, finishLoadMore, autoRefresh ...) carry the same names.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
