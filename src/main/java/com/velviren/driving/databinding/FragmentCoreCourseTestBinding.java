/*
 * Binds the fragment_core_course_test layout, a ConstraintLayout root with a single RecyclerView
 * descendant, to typed fields. inflate builds the tree and hands it to bind, which looks up the
 * RecyclerView by ID and then casts the root to build the instance.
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

public final class FragmentCoreCourseTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrafficDetail;

  private FragmentCoreCourseTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTrafficDetail) {
    this.rootView = rootView;
    this.rvTrafficDetail = rvTrafficDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added through addView before
   * bind runs, so a missing ID throws after the root is already attached.
   */
  @NonNull
  public static FragmentCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_core_course_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the labeled block has one exit to the error path. Reaching it
   * always means rv_traffic_detail was not found below the root.
   */
  @NonNull
  public static FragmentCoreCourseTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_traffic_detail;
      RecyclerView rvTrafficDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrafficDetail == null) {
        break missingId;
      }

      // The root cast happens here, after the lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once the child has been found.
      return new FragmentCoreCourseTestBinding((ConstraintLayout) rootView, rvTrafficDetail);
    }
    // id can only hold R.id.rv_traffic_detail at this point, so the message always names that ID
    // in the form <package>:id/rv_traffic_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
