// Stand-in for the SmartRefreshLayout 1.x library (not served): a view shown below the content while the next page loads.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
