/*
 * Binds the activity_car_inspection layout, whose root is a StatusLayout, and holds six of its
 * views in final fields. inflate builds the tree and passes it to bind, and bind resolves each
 * required child by id in order, throwing on the first one absent. The root is exposed twice,
 * through getRoot and through inspectStatus, and both hold the same object.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.LicenseView;
import com.velviren.driving.view.widget.NestedExpandableListView;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Built only by bind through the private constructor; all references are final and never null once
 * constructed.
 */
public final class ActivityCarInspectionBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clRootInspect;

  @NonNull
  public final NestedExpandableListView expandableIstView;

  @NonNull
  public final SmartRefreshLayout inspecRefreshLayout;

  /**
   * Same object as rootView, because bind assigns it from the root itself rather than by a lookup.
   */
  @NonNull
  public final StatusLayout inspectStatus;

  @NonNull
  public final LicenseView viewLicense;

  private ActivityCarInspectionBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull ConstraintLayout clRootInspect,
      @NonNull NestedExpandableListView expandableIstView,
      @NonNull SmartRefreshLayout inspecRefreshLayout, @NonNull StatusLayout inspectStatus,
      @NonNull LicenseView viewLicense) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clRootInspect = clRootInspect;
    this.expandableIstView = expandableIstView;
    this.inspecRefreshLayout = inspecRefreshLayout;
    this.inspectStatus = inspectStatus;
    this.viewLicense = viewLicense;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params and addView does the
    // attaching; a true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_car_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child id that is not found; the order of the
   * lookups decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityCarInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_root_inspect;
      ConstraintLayout clRootInspect = ViewBindings.findChildViewById(rootView, id);
      if (clRootInspect == null) {
        break missingId;
      }

      id = R.id.expandable_ist_view;
      NestedExpandableListView expandableIstView = ViewBindings.findChildViewById(rootView, id);
      if (expandableIstView == null) {
        break missingId;
      }

      id = R.id.inspec_refresh_layout;
      SmartRefreshLayout inspecRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspecRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById skips the view it is
      // given and searches only its descendants, so it could not return the root; this step
      // records no id and fails only with ClassCastException.
      StatusLayout inspectStatus = (StatusLayout) rootView;

      id = R.id.view_license;
      LicenseView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      // Repeats the earlier cast of rootView, which has already succeeded, so it cannot fail here.
      return new ActivityCarInspectionBinding((StatusLayout) rootView, btnSubmit, clRootInspect,
          expandableIstView, inspecRefreshLayout, inspectStatus, viewLicense);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
