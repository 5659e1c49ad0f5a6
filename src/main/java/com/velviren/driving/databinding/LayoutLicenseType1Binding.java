/*
 * Binds layout_license_type_1, a FrameLayout root around one LicenseModify01View found by the ID
 * license_modify01_view. inflate creates the tree and defers to bind, which returns the holder or
 * throws a NullPointerException naming that ID when the child is absent.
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
import com.velviren.driving.view.widget.LicenseModify01View;

/**
 * The holder keeps only two final references; each inflate call builds a fresh tree and a fresh
 * holder.
 */
public final class LayoutLicenseType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LicenseModify01View licenseModify01View;

  private LayoutLicenseType1Binding(@NonNull FrameLayout rootView,
      @NonNull LicenseModify01View licenseModify01View) {
    this.rootView = rootView;
    this.licenseModify01View = licenseModify01View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is always the layout root that bind expects; addView
    // attaches it when asked, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_license_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseType1Binding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.license_modify01_view;
      LicenseModify01View licenseModify01View = ViewBindings.findChildViewById(rootView, id);
      if (licenseModify01View == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutLicenseType1Binding((FrameLayout) rootView, licenseModify01View);
    }
    // Only one ID is ever tried, so the message always names license_modify01_view, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
