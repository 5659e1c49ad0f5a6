/*
 * Gives typed access to the activity_core_course_test_detail layout, whose root is a StatusLayout
 * holding a SmartRefreshLayout and a RecyclerView. inflate loads the layout and calls bind, which
 * uses the root itself as the status view. bind then looks up the other two views by id and
 * throws, naming the first one that is absent.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityCoreCourseTestDetailBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final StatusLayout coreCourseDetailStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCorecourseDetail;

  private ActivityCoreCourseTestDetailBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout coreCourseDetailStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCorecourseDetail) {
    this.rootView = rootView;
    this.coreCourseDetailStatus = coreCourseDetailStatus;
    this.refreshLayout = refreshLayout;
    this.rvCorecourseDetail = rvCorecourseDetail;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_course_test_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseTestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The status view is the root, taken by a cast rather than an id lookup, so no id is set for
      // it. A root that is not a StatusLayout fails here with ClassCastException before any lookup
      // runs.
      StatusLayout coreCourseDetailStatus = (StatusLayout) rootView;

      // refresh_layout is checked before rv_corecourse_detail, so it is the id reported when both
      // are missing.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_corecourse_detail;
      RecyclerView rvCorecourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCorecourseDetail == null) {
        break missingId;
      }

      return new ActivityCoreCourseTestDetailBinding((StatusLayout) rootView,
          coreCourseDetailStatus, refreshLayout, rvCorecourseDetail);
    }
    // Only a break reaches this point, with id holding the view that was not found; it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
