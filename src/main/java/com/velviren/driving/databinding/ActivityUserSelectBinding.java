/*
 * Wraps the root view of the activity_user_select layout, which exposes no views by ID. The
 * binding carries only that root, cast to ConstraintLayout.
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

public final class ActivityUserSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; callers get instances from bind or from either inflate method.
     */
    private ActivityUserSelectBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent but without attaching, which keeps the parent's layout params on the
     * root. The root is added to parent afterwards when attachToParent is true.
     */
    @NonNull
    public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSelectBinding bind(@NonNull View rootView) {
        // The only validation bind performs: a null root throws NullPointerException naming
        // rootView. A non-ConstraintLayout root then fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityUserSelectBinding((ConstraintLayout) rootView);
    }
}
