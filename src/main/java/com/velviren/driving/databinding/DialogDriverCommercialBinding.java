/*
 * Binds the dialog_driver_commercial layout to typed fields, including two app widgets,
 * LinenceCommercialView and LicenseTimeView. The layout's root is a ShapeLinearLayout from the hjq
 * shape library. inflate creates the tree from R.layout.dialog_driver_commercial and passes its
 * root to bind, which resolves five descendants by id and then calls the private constructor.
 * Unlike the ConstraintLayout-rooted bindings, getRoot here returns a ShapeLinearLayout, so bind
 * must receive a view of that class. A missing descendant makes bind throw a NullPointerException
 * naming the first absent id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.LicenseTimeView;
import com.velviren.driving.view.widget.LinenceCommercialView;

public final class DialogDriverCommercialBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinenceCommercialView commercialView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LicenseTimeView licenceInspectTimeView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDriverCommercialBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull LinenceCommercialView commercialView,
      @NonNull FrameLayout flClose, @NonNull LicenseTimeView licenceInspectTimeView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commercialView = commercialView;
    this.flClose = flClose;
    this.licenceInspectTimeView = licenceInspectTimeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ShapeLinearLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_driver_commercial, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverCommercialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.commercial_view;
      // The generic lookup is cast to LinenceCommercialView at assignment, so another view class
      // under this id throws ClassCastException.
      LinenceCommercialView commercialView = ViewBindings.findChildViewById(rootView, id);
      if (commercialView == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.licence_inspect_time_view;
      LicenseTimeView licenceInspectTimeView = ViewBindings.findChildViewById(rootView, id);
      if (licenceInspectTimeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups passed; the root cast fails if bind was given a view other than a
      // ShapeLinearLayout.
      return new DialogDriverCommercialBinding((ShapeLinearLayout) rootView, btnConfirm,
          commercialView, flClose, licenceInspectTimeView, tvTitle);
    }
    // Example: a layout lacking tv_title gets through four lookups and reports
    // com.velviren.driving:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
