/*
 * Wraps layout_license_not_added, whose FrameLayout root must contain a LicenceManagerView with
 * the ID licence_manager_view. inflate expands the layout and hands the root to bind, which either
 * returns a holder for both views or throws a NullPointerException naming that ID.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.LicenceManagerView;

public final class LayoutLicenseNotAddedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LicenceManagerView licenceManagerView;

  private LayoutLicenseNotAddedBinding(@NonNull FrameLayout rootView,
      @NonNull LicenceManagerView licenceManagerView) {
    this.rootView = rootView;
    this.licenceManagerView = licenceManagerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseNotAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseNotAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // FrameLayout; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_license_not_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseNotAddedBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.licence_manager_view;
      LicenceManagerView licenceManagerView = ViewBindings.findChildViewById(rootView, id);
      if (licenceManagerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though the child was
      // found.
      return new LayoutLicenseNotAddedBinding((FrameLayout) rootView, licenceManagerView);
    }
    // With a single lookup, id can only be R.id.licence_manager_view when this runs, so the
    // message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
