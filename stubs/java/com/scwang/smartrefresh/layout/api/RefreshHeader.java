// Stand-in for the SmartRefreshLayout 1.x library (not served): a view shown above the content while it is pulled down and refreshes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
