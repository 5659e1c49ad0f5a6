/*
 * Binds the activity_backup_course_study layout, whose StatusLayout root contains a
 * SmartRefreshLayout and a RecyclerView found by id. inflate inflates the layout and calls bind.
 * bind returns a binding only if both ids resolve; otherwise it throws a NullPointerException
 * naming the first one it could not find.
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

public final class ActivityBackupCourseStudyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvBackupCourse;

  /**
   * Same object as rootView: bind casts the root rather than searching for it by id.
   */
  @NonNull
  public final StatusLayout statusBackupCourse;

  private ActivityBackupCourseStudyBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvBackupCourse,
      @NonNull StatusLayout statusBackupCourse) {
    this.rootView = rootView;
    this.rootRefresh = rootRefresh;
    this.rvBackupCourse = rvBackupCourse;
    this.statusBackupCourse = statusBackupCourse;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupCourseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_backup_course_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupCourseStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // root_refresh is checked before rv_backup_course, so if both are absent the message names
      // root_refresh.
      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rv_backup_course;
      RecyclerView rvBackupCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvBackupCourse == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a StatusLayout still throws
      // NullPointerException first if an id is absent, and ClassCastException only when both views
      // exist.
      StatusLayout statusBackupCourse = (StatusLayout) rootView;

      return new ActivityBackupCourseStudyBinding((StatusLayout) rootView, rootRefresh,
          rvBackupCourse, statusBackupCourse);
    }
    // id holds whichever lookup failed; getResourceName turns it into the readable resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
