/*
 * Binds activity_core_course_record, whose StatusLayout root has a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView found as descendants by id. inflate passes the new tree's
 * root to bind, which resolves those three ids in order. A missing one makes bind throw a
 * NullPointerException with that id's resource name. The root also fills corecourseRecordStatus
 * directly, so that field and getRoot refer to one object.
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

public final class ActivityCoreCourseRecordBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout corecourseRecordRefresh;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final StatusLayout corecourseRecordStatus;

  @NonNull
  public final RecyclerView rvCorecourseRecord;

  private ActivityCoreCourseRecordBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull SmartRefreshLayout corecourseRecordRefresh,
      @NonNull StatusLayout corecourseRecordStatus, @NonNull RecyclerView rvCorecourseRecord) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.corecourseRecordRefresh = corecourseRecordRefresh;
    this.corecourseRecordStatus = corecourseRecordStatus;
    this.rvCorecourseRecord = rvCorecourseRecord;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_core_course_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseRecordBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. For example, if cl_header is found but corecourse_record_refresh
    // is not, id equals R.id.corecourse_record_refresh when the throw runs.
    int id;
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.corecourse_record_refresh;
      SmartRefreshLayout corecourseRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (corecourseRecordRefresh == null) {
        break missingId;
      }

      // The root is itself the status view, so no lookup is done; this cast throws
      // ClassCastException if the root is another type.
      StatusLayout corecourseRecordStatus = (StatusLayout) rootView;

      id = R.id.rv_corecourse_record;
      RecyclerView rvCorecourseRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvCorecourseRecord == null) {
        break missingId;
      }

      // Runs only after all three lookups return views; rootView and the status field receive the
      // same StatusLayout.
      return new ActivityCoreCourseRecordBinding((StatusLayout) rootView, clHeader,
          corecourseRecordRefresh, corecourseRecordStatus, rvCorecourseRecord);
    }
    // The resource name replaces the bare integer id in the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
