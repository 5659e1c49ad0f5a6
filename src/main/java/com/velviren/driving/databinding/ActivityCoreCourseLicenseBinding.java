/*
 * Binds activity_core_course_license, whose StatusLayout root has three descendants found by id: a
 * ClassicsHeader, a SmartRefreshLayout and a RecyclerView. bind looks these up in that order and
 * throws a NullPointerException naming the first one it cannot find. The status field is not
 * looked up; it is taken from the root, so getRoot and corecourseLicenseStatus return the same
 * object.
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

public final class ActivityCoreCourseLicenseBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout corecourseLicenseRefresh;

  /**
   * Same instance as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final StatusLayout corecourseLicenseStatus;

  @NonNull
  public final RecyclerView rvCorecourseLicense;

  private ActivityCoreCourseLicenseBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull SmartRefreshLayout corecourseLicenseRefresh,
      @NonNull StatusLayout corecourseLicenseStatus, @NonNull RecyclerView rvCorecourseLicense) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.corecourseLicenseRefresh = corecourseLicenseRefresh;
    this.corecourseLicenseStatus = corecourseLicenseStatus;
    this.rvCorecourseLicense = rvCorecourseLicense;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root; the parent only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_core_course_license, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseLicenseBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; after a break it names the missing view in the exception
    // message.
    int id;
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.corecourse_license_refresh;
      SmartRefreshLayout corecourseLicenseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (corecourseLicenseRefresh == null) {
        break missingId;
      }

      // The status layout is the root itself, so it is cast rather than searched for and cannot
      // trigger the missing-view error; a root of another type throws ClassCastException here.
      StatusLayout corecourseLicenseStatus = (StatusLayout) rootView;

      id = R.id.rv_corecourse_license;
      RecyclerView rvCorecourseLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvCorecourseLicense == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root is passed twice, once as rootView and
      // once as the status field.
      return new ActivityCoreCourseLicenseBinding((StatusLayout) rootView, clHeader,
          corecourseLicenseRefresh, corecourseLicenseStatus, rvCorecourseLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
