/*
 * Binds layout_license_type_3, a FrameLayout root holding one LicenseModify03View under the ID
 * license_modify03_view. inflate expands the layout and passes its root to bind, which returns a
 * holder for the two views or throws a NullPointerException naming that ID.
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
import com.velviren.driving.view.widget.LicenseModify03View;

public final class LayoutLicenseType3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LicenseModify03View licenseModify03View;

  private LayoutLicenseType3Binding(@NonNull FrameLayout rootView,
      @NonNull LicenseModify03View licenseModify03View) {
    this.rootView = rootView;
    this.licenseModify03View = licenseModify03View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied as layout params; the code
    // that adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is the layout root bind
    // needs; addView attaches it, throwing NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_license_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseType3Binding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.license_modify03_view;
      LicenseModify03View licenseModify03View = ViewBindings.findChildViewById(rootView, id);
      if (licenseModify03View == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new LayoutLicenseType3Binding((FrameLayout) rootView, licenseModify03View);
    }
    // The single break leaves id equal to R.id.license_modify03_view, so that is the only name
    // this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
