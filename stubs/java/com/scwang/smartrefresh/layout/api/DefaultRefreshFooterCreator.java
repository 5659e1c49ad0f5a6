// Stand-in for the SmartRefreshLayout 1.x library (not served): makes the footer of a layout that was given none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
