/*
 * Wraps the activity_core_course_test layout, whose only bound child is a RecyclerViewPager.
 * inflate loads the layout and calls bind, which finds that child by id and pairs it with the
 * ConstraintLayout root, throwing if the child is missing.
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
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager;

public final class ActivityCoreCourseTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewPager rvPager;

  private ActivityCoreCourseTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPager rvPager) {
    this.rootView = rootView;
    this.rvPager = rvPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_course_test, parent, false);
    // Attaching needs a non-null parent. The inflater is always told not to attach, so the view
    // added here is the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With only one lookup, id can only hold rv_pager when the block is left early.
      id = R.id.rv_pager;
      RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivityCoreCourseTestBinding((ConstraintLayout) rootView, rvPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
