// Stand-in for the SmartRefreshLayout 1.x library (not served): the part that a header or footer has in common.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    @NonNull View getView();

    @NonNull SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The layout started refreshing (header) or loading (footer). */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing or loading ended; returns how long the end state stays shown, in ms. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /** The user pulls: percent 1 is the trigger point. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
