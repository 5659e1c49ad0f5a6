/*
 * Wraps the inflated layout_license view tree and exposes its plate entry field etLicense, so
 * callers reach it without a lookup. Both inflate overloads end in bind, which looks the field up
 * once and either builds the binding or throws a NullPointerException naming the missing ID.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velviren.driving.R;

/**
 * Binds layout_license, the plate entry row of LicenseView.
 */
public final class LayoutLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etLicense;

  private LayoutLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etLicense) {
    this.rootView = rootView;
    this.etLicense = etLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching happens below only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after the break the message names the view that was not
    // found.
    missingId: {
      id = R.id.et_license;
      AppCompatEditText etLicense = ViewBindings.findChildViewById(rootView, id);
      if (etLicense == null) {
        break missingId;
      }

      return new LayoutLicenseBinding((ConstraintLayout) rootView, etLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
