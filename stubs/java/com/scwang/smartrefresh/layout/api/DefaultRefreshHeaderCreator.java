// Stand-in for the SmartRefreshLayout 1.x library (not served): makes the header of a layout that was given none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
