/*
 * Binds the fragment_core_course_home layout, whose root is a StatusLayout with a
 * SmartRefreshLayout and a RecyclerView among its descendants, to typed fields. inflate builds the
 * tree and passes it to bind. bind casts the root and looks up the two children by ID, then calls
 * the private constructor.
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

public final class FragmentCoreCourseHomeBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout coreCourseHomeStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCorecourseHome;

  private FragmentCoreCourseHomeBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout coreCourseHomeStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCorecourseHome) {
    this.rootView = rootView;
    this.coreCourseHomeStatus = coreCourseHomeStatus;
    this.refreshLayout = refreshLayout;
    this.rvCorecourseHome = rvCorecourseHome;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated unattached and then
   * added with addView, and bind runs after that, so a missing ID throws with the root already
   * inside parent.
   */
  @NonNull
  public static FragmentCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_core_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoreCourseHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // ahead of any missing-ID report. This field and rootView end up as the same object.
      StatusLayout coreCourseHomeStatus = (StatusLayout) rootView;

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_corecourse_home;
      RecyclerView rvCorecourseHome = ViewBindings.findChildViewById(rootView, id);
      if (rvCorecourseHome == null) {
        break missingId;
      }

      return new FragmentCoreCourseHomeBinding((StatusLayout) rootView, coreCourseHomeStatus,
          refreshLayout, rvCorecourseHome);
    }
    // Example: if refresh_layout is absent, id still holds R.id.refresh_layout and the message
    // names <package>:id/refresh_layout. rv_corecourse_home is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
