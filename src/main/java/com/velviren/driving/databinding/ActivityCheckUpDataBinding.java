/*
 * Binds the activity_check_up_data layout, whose root is a ConstraintLayout, and holds its one
 * required RecyclerView. inflate creates the tree and passes it to bind, which throws if that view
 * is missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityCheckUpDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRounteNotUp;

  private ActivityCheckUpDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRounteNotUp) {
    this.rootView = rootView;
    this.rvRounteNotUp = rvRounteNotUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckUpDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckUpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_up_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the exception can only name rv_rounte_not_up.
   */
  @NonNull
  public static ActivityCheckUpDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.rv_rounte_not_up;
      RecyclerView rvRounteNotUp = ViewBindings.findChildViewById(rootView, id);
      if (rvRounteNotUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCheckUpDataBinding((ConstraintLayout) rootView, rvRounteNotUp);
    }
    // Reached only when the RecyclerView lookup returned null; getResourceName turns its id into
    // the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
