/*
 * Gives typed access to the root of the activity_resent_use_car layout; the inflate overloads
 * inflate it and hand it to bind, which only wraps that root.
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

public final class ActivityResentUseCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityResentUseCarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResentUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResentUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resent_use_car, parent, false);
    // Added by hand so root stays the layout root rather than the parent; a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResentUseCarBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this explicit check is its only null guard; a root that is not
    // a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityResentUseCarBinding((ConstraintLayout) rootView);
  }
}
