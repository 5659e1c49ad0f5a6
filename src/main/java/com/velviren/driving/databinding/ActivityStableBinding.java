/*
 * Wraps the activity_stable layout, whose root is a FrameLayout and which exposes no child views.
 * Both inflate overloads end in bind, which only casts the root, so no view can be reported
 * missing. A root of any other class fails with ClassCastException.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Binding for R.layout.activity_stable: the views its screen looks up.
 */
public final class ActivityStableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityStableBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here. attachToParent true adds the root by
    // hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStableBinding bind(@NonNull View rootView) {
    return new ActivityStableBinding((FrameLayout) rootView);
  }
}
