/*
 * Wraps the layout_passenger_view ConstraintLayout, exposing it a second time as passengerRootView
 * along with the tvLeftTime text. bind casts the root and the constructor fills both fields. If
 * tv_left_time is absent, it fails with a NullPointerException that names that ID.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding for layout_passenger_view. */
public final class LayoutPassengerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout passengerRootView;
  @NonNull
  public final AppCompatTextView tvLeftTime;

  private LayoutPassengerViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // passengerRootView is the same object as rootView, not a separate child, so changes through
    // either field affect the one root view.
    passengerRootView = rootView;
    tvLeftTime = find(rootView, R.id.tv_left_time);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPassengerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassengerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_passenger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPassengerViewBinding bind(@NonNull View rootView) {
    return new LayoutPassengerViewBinding((ConstraintLayout) rootView);
  }
}
