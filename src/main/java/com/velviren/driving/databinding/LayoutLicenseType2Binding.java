/*
 * Binds layout_license_type_2, whose FrameLayout root must contain a LicenseModify02View with the
 * ID license_modify02_view. Both inflate overloads end in bind, which returns a holder for the
 * root and that child or throws a NullPointerException naming the ID.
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
import com.velviren.driving.view.widget.LicenseModify02View;

/**
 * Holds just the root and one child; the references are final and are never looked up again after
 * bind.
 */
public final class LayoutLicenseType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LicenseModify02View licenseModify02View;

  private LayoutLicenseType2Binding(@NonNull FrameLayout rootView,
      @NonNull LicenseModify02View licenseModify02View) {
    this.rootView = rootView;
    this.licenseModify02View = licenseModify02View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout root;
    // attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_license_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseType2Binding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.license_modify02_view;
      LicenseModify02View licenseModify02View = ViewBindings.findChildViewById(rootView, id);
      if (licenseModify02View == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout throws ClassCastException here, even though the
      // child lookup succeeded.
      return new LayoutLicenseType2Binding((FrameLayout) rootView, licenseModify02View);
    }
    // Reached only through the single break, so id is R.id.license_modify02_view and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
