/*
 * Wraps the root of the activity_use_car layout. The layout exposes no child views by ID, so the
 * binding holds only the root, and bind has nothing to look up.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

public final class ActivityUseCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; instances are made only by bind, either directly or through inflate.
     */
    private ActivityUseCarBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUseCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the parent only supplies layout params. The
     * root is added to parent afterwards when attachToParent is true.
     */
    @NonNull
    public static ActivityUseCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_use_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUseCarBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // ConstraintLayout fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityUseCarBinding((ConstraintLayout) rootView);
    }
}
