/*
 * Binds the activity_course layout, a StatusLayout root holding a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView. inflate loads the layout and calls bind, which looks up
 * those three by id and uses the root itself as the status view. bind throws, naming the first
 * missing id. getRoot and courseStatus then refer to the same StatusLayout.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout courseRefresh;

  /**
   * Assigned from the root in bind, so it is the same object that rootView holds.
   */
  @NonNull
  public final StatusLayout courseStatus;

  @NonNull
  public final RecyclerView rvCourse;

  private ActivityCourseBinding(@NonNull StatusLayout rootView, @NonNull ClassicsHeader clHeader,
      @NonNull SmartRefreshLayout courseRefresh, @NonNull StatusLayout courseStatus,
      @NonNull RecyclerView rvCourse) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.courseRefresh = courseRefresh;
    this.courseStatus = courseStatus;
    this.rvCourse = rvCourse;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    // True requires a non-null parent. The root is added here because the inflater was told not to
    // attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is cl_header, course_refresh, rv_course; the first one absent is reported.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.course_refresh;
      SmartRefreshLayout courseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (courseRefresh == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so id does not change and no missing-view check
      // applies. A root that is not a StatusLayout throws ClassCastException here, after the first
      // two lookups have passed.
      StatusLayout courseStatus = (StatusLayout) rootView;

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      return new ActivityCourseBinding((StatusLayout) rootView, clHeader, courseRefresh,
          courseStatus, rvCourse);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
