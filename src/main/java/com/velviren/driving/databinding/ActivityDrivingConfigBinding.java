/*
 * Binds the activity_driving_config layout, a ConstraintLayout root with two AppCompatTextView
 * children, tv_distracted_count and tv_sharp_count. inflate produces the tree and delegates to
 * bind, which returns a binding only when both children are found and otherwise throws naming the
 * missing one.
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
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityDrivingConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDistractedCount;

  @NonNull
  public final AppCompatTextView tvSharpCount;

  private ActivityDrivingConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDistractedCount, @NonNull AppCompatTextView tvSharpCount) {
    this.rootView = rootView;
    this.tvDistractedCount = tvDistractedCount;
    this.tvSharpCount = tvSharpCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_driving_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingConfigBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both text views are missing, tv_distracted_count is the one reported, because it is
      // looked up first.
      id = R.id.tv_distracted_count;
      AppCompatTextView tvDistractedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistractedCount == null) {
        break missingId;
      }

      id = R.id.tv_sharp_count;
      AppCompatTextView tvSharpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSharpCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDrivingConfigBinding((ConstraintLayout) rootView, tvDistractedCount,
          tvSharpCount);
    }
    // id holds whichever lookup failed; its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
