/*
 * Binds the dialog_driver_inspect layout to final fields: a ShapeLinearLayout root holding a
 * confirm text view, a close container, a LicenseTimeView and a title. inflate builds the tree and
 * hands its root to bind, which resolves the four descendants by id and constructs the binding. If
 * any descendant is absent, bind throws a NullPointerException naming the first missing id. The
 * lookups are those of DialogDriverCommercialBinding without commercial_view.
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

public final class DialogDriverInspectBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LicenseTimeView licenceInspectTimeView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDriverInspectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull FrameLayout flClose,
      @NonNull LicenseTimeView licenceInspectTimeView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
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
  public static DialogDriverInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout root rather than parent, so false is passed here and attachment is
    // done separately.
    View root = inflater.inflate(R.layout.dialog_driver_inspect, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverInspectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Found views are cast to the field type at assignment; a mismatch throws ClassCastException
      // instead of the missing-view error.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // Reached only with all four views present; the root must be a ShapeLinearLayout.
      return new DialogDriverInspectBinding((ShapeLinearLayout) rootView, btnConfirm, flClose,
          licenceInspectTimeView, tvTitle);
    }
    // For instance, a missing fl_close leaves id at R.id.fl_close, reported as
    // com.velviren.driving:id/fl_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
