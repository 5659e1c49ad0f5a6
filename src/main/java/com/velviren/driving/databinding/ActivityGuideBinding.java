/*
 * Binds the activity_guide layout: a ConstraintLayout root with two required PermissionItemView
 * children, view_common_1 and view_common_2. inflate builds the tree without attaching it through
 * the inflater and passes the top view to bind. bind finds both children, or throws naming the
 * first id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.PermissionItemView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PermissionItemView viewCommon1;

  @NonNull
  public final PermissionItemView viewCommon2;

  /**
   * Only bind calls this, and only after both PermissionItemView lookups have succeeded.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PermissionItemView viewCommon1, @NonNull PermissionItemView viewCommon2) {
    this.rootView = rootView;
    this.viewCommon1 = viewCommon1;
    this.viewCommon2 = viewCommon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout itself. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // view_common_1 is checked first, so when both children are absent the error names
    // view_common_1.
    missingId: {
      id = R.id.view_common_1;
      PermissionItemView viewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCommon1 == null) {
        break missingId;
      }

      id = R.id.view_common_2;
      PermissionItemView viewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCommon2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, viewCommon1, viewCommon2);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
