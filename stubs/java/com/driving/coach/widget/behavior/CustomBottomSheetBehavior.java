// Stand-in for the CustomBottomSheetBehavior of a driving-coach widget library (not served): material's
// BottomSheetBehavior whose sheet follows one chosen scrolling child (setScrollingChild) instead of the first
// nested-scrolling child it finds.
package com.driving.coach.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private WeakReference<View> scrollingChild;

    public CustomBottomSheetBehavior() {
        super();
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingChild(View child) {
        scrollingChild = new WeakReference<>(child);
        pointAtScrollingChild();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        pointAtScrollingChild();
        return handled;
    }

    /** The base class keeps the child it follows in a package-private field; this sets it to the chosen one. */
    private void pointAtScrollingChild() {
        if (scrollingChild == null || scrollingChild.get() == null) return;
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            field.set(this, new WeakReference<>(scrollingChild.get()));
        } catch (ReflectiveOperationException ignored) {
            // a material version without that field keeps following the first nested-scrolling child
        }
    }
}
