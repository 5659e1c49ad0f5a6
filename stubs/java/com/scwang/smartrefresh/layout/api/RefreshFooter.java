// Stand-in for the SmartRefreshLayout 1.x library (not served): a view shown below the content while the next page loads.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
