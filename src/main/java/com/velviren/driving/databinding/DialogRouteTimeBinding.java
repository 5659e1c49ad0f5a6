/*
 * Binds the route time dialog layout to eleven typed view fields, including three
 * OptionWheelLayout pickers and several text buttons. inflate builds the view tree from the layout
 * resource, optionally adds the root to a parent, and hands it to bind. bind looks up ten children
 * by id in a fixed order and constructs the binding only when all are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first id that failed, and no later ids
 * are checked.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.velviren.driving.R;

public final class DialogRouteTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnCustom;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final OptionWheelLayout tlDate;

  @NonNull
  public final AppCompatTextView tlMonth;

  @NonNull
  public final OptionWheelLayout tlTimeMonth;

  @NonNull
  public final OptionWheelLayout tlTimeYear;

  @NonNull
  public final AppCompatTextView tlYear;

  @NonNull
  public final AppCompatTextView tvRouteTitle;

  /**
   * Private, and bind is the sole caller. bind passes views only after each lookup has returned
   * non-null, so all ten public fields can be relied on without null checks.
   */
  private DialogRouteTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAll, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView btnCustom, @NonNull AppCompatImageView icClose,
      @NonNull OptionWheelLayout tlDate, @NonNull AppCompatTextView tlMonth,
      @NonNull OptionWheelLayout tlTimeMonth, @NonNull OptionWheelLayout tlTimeYear,
      @NonNull AppCompatTextView tlYear, @NonNull AppCompatTextView tvRouteTitle) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnConfirm = btnConfirm;
    this.btnCustom = btnCustom;
    this.icClose = icClose;
    this.tlDate = tlDate;
    this.tlMonth = tlMonth;
    this.tlTimeMonth = tlTimeMonth;
    this.tlTimeYear = tlTimeYear;
    this.tlYear = tlYear;
    this.tvRouteTitle = tvRouteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root that the caller must
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root rather than the
    // parent, which the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.dialog_route_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order starting with btn_all, so reordering them changes which
      // id is reported when several are missing.
      id = R.id.btn_all;
      AppCompatTextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      AppCompatTextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tl_date;
      OptionWheelLayout tlDate = ViewBindings.findChildViewById(rootView, id);
      if (tlDate == null) {
        break missingId;
      }

      id = R.id.tl_month;
      AppCompatTextView tlMonth = ViewBindings.findChildViewById(rootView, id);
      if (tlMonth == null) {
        break missingId;
      }

      id = R.id.tl_time_month;
      OptionWheelLayout tlTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tlTimeMonth == null) {
        break missingId;
      }

      id = R.id.tl_time_year;
      OptionWheelLayout tlTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tlTimeYear == null) {
        break missingId;
      }

      id = R.id.tl_year;
      AppCompatTextView tlYear = ViewBindings.findChildViewById(rootView, id);
      if (tlYear == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      AppCompatTextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several children share a
      // type, such as the three AppCompatTextView buttons, so swapping two of them would still
      // compile but wire the wrong fields.
      return new DialogRouteTimeBinding((ConstraintLayout) rootView, btnAll, btnConfirm, btnCustom,
          icClose, tlDate, tlMonth, tlTimeMonth, tlTimeYear, tlYear, tvRouteTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing tl_date yields a
    // message ending in id/tl_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
