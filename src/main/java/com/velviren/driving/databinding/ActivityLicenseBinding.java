/*
 * Binds the license screen's layout, whose root is a status layout, to typed fields for its
 * refresh container, its two list sections (added and not added) and a manager text view. Both
 * inflate overloads build the view tree from R.layout.activity_license and pass its root to bind,
 * which finds each required child by ID. bind stops at the first child it cannot find and throws,
 * so a binding is only ever built with every field set. Callers use getRoot as the content view
 * and reach children through the public fields.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityLicenseBinding implements ViewBinding {
  /**
   * Holds the same object as licenceStatus, because the layout's root view is itself the status
   * layout.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout licenceStatus;

  @NonNull
  public final SmartRefreshLayout licenseRefresh;

  @NonNull
  public final LinearLayout llAdded;

  @NonNull
  public final LinearLayout llNotAdded;

  @NonNull
  public final RecyclerView rvLicenseAdded;

  @NonNull
  public final RecyclerView rvLicenseNotAdded;

  @NonNull
  public final AppCompatTextView tvManager;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityLicenseBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout licenceStatus, @NonNull SmartRefreshLayout licenseRefresh,
      @NonNull LinearLayout llAdded, @NonNull LinearLayout llNotAdded,
      @NonNull RecyclerView rvLicenseAdded, @NonNull RecyclerView rvLicenseNotAdded,
      @NonNull AppCompatTextView tvManager) {
    this.rootView = rootView;
    this.licenceStatus = licenceStatus;
    this.licenseRefresh = licenseRefresh;
    this.llAdded = llAdded;
    this.llNotAdded = llNotAdded;
    this.rvLicenseAdded = rvLicenseAdded;
    this.rvLicenseNotAdded = rvLicenseNotAdded;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but with attach set to false, so the root gets layout params from the
    // parent without being added to it yet; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed and the
    // error can name it.
    int id;
    missingId: {
      // The root is not looked up; it is cast directly, and a root of any other type fails here
      // with a ClassCastException.
      StatusLayout licenceStatus = (StatusLayout) rootView;

      id = R.id.license_refresh;
      // Lookups go through the root's children, in the same order as the constructor's parameters;
      // the first one that is null breaks out with id still set to it.
      SmartRefreshLayout licenseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (licenseRefresh == null) {
        break missingId;
      }

      id = R.id.ll_added;
      LinearLayout llAdded = ViewBindings.findChildViewById(rootView, id);
      if (llAdded == null) {
        break missingId;
      }

      id = R.id.ll_not_added;
      LinearLayout llNotAdded = ViewBindings.findChildViewById(rootView, id);
      if (llNotAdded == null) {
        break missingId;
      }

      id = R.id.rv_license_added;
      RecyclerView rvLicenseAdded = ViewBindings.findChildViewById(rootView, id);
      if (rvLicenseAdded == null) {
        break missingId;
      }

      id = R.id.rv_license_not_added;
      RecyclerView rvLicenseNotAdded = ViewBindings.findChildViewById(rootView, id);
      if (rvLicenseNotAdded == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      return new ActivityLicenseBinding((StatusLayout) rootView, licenceStatus, licenseRefresh,
          llAdded, llNotAdded, rvLicenseAdded, rvLicenseNotAdded, tvManager);
    }
    // For example, if ll_not_added is absent, id is R.id.ll_not_added and the message ends with
    // its full resource name, in package:id/ll_not_added form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
