// Stand-in for the SmartRefreshLayout 1.x library (not served): the states of the refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading, RefreshFinish,
    LoadFinish
}
