/*
 * Maps the layout_accident_info layout onto fourteen typed child references under a
 * ConstraintLayout root. The children are time and location rows with titles, tips and icons, a
 * vehicle edit field, and four divider views. Callers inflate through either inflate overload or
 * wrap an existing tree with bind. Both routes check every id in a fixed order, and bind either
 * returns a fully populated binding or throws naming the first missing id. Field types must match
 * the layout's elements, because each lookup is cast to its declared type.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutAccidentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, not an edit field, so the location element in the layout must
   * be a text view. Assigning an edit text class here works only if it extends that type.
   */
  @NonNull
  public final AppCompatTextView etLocation;

  /**
   * This is the only editable field in the binding, typed AppCompatEditText. It must be that class
   * or a subclass in the layout.
   */
  @NonNull
  public final AppCompatEditText etVehicle;

  @NonNull
  public final AppCompatImageView ivAccidentLocation;

  @NonNull
  public final AppCompatImageView ivAccidentTime;

  /**
   * locationLine and viewLine1 to viewLine3 are plain View fields. Their lookups accept any view
   * class, so only their presence is checked.
   */
  @NonNull
  public final View locationLine;

  @NonNull
  public final AppCompatTextView tvAccidentTime;

  @NonNull
  public final AppCompatTextView tvAccidentTimeTitle;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  @NonNull
  public final AppCompatTextView tvTipsLocation;

  @NonNull
  public final AppCompatTextView tvTipsTime;

  @NonNull
  public final AppCompatTextView tvVehicleTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private LayoutAccidentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etLocation, @NonNull AppCompatEditText etVehicle,
      @NonNull AppCompatImageView ivAccidentLocation, @NonNull AppCompatImageView ivAccidentTime,
      @NonNull View locationLine, @NonNull AppCompatTextView tvAccidentTime,
      @NonNull AppCompatTextView tvAccidentTimeTitle, @NonNull AppCompatTextView tvLocationTitle,
      @NonNull AppCompatTextView tvTipsLocation, @NonNull AppCompatTextView tvTipsTime,
      @NonNull AppCompatTextView tvVehicleTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.etVehicle = etVehicle;
    this.ivAccidentLocation = ivAccidentLocation;
    this.ivAccidentTime = ivAccidentTime;
    this.locationLine = locationLine;
    this.tvAccidentTime = tvAccidentTime;
    this.tvAccidentTimeTitle = tvAccidentTimeTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvTipsLocation = tvTipsLocation;
    this.tvTipsTime = tvTipsTime;
    this.tvVehicleTitle = tvVehicleTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccidentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached tree with
    // unresolved root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned root is the accident info layout itself. The
    // parent, when given, supplies only layout params.
    View root = inflater.inflate(R.layout.layout_accident_info, parent, false);
    if (attachToParent) {
      // Manual attaching needs a non-null parent. With attachToParent true and a null parent,
      // addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Fourteen ids are checked one after another. When location_line and view_line_3 are both
    // absent, the message names location_line, since it comes first.
    missingId: {
      id = R.id.et_location;
      // The generic lookup is cast to the declared type on assignment. An element of the wrong
      // class throws ClassCastException instead of reaching the null check.
      AppCompatTextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_vehicle;
      AppCompatEditText etVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etVehicle == null) {
        break missingId;
      }

      id = R.id.iv_accident_location;
      AppCompatImageView ivAccidentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAccidentLocation == null) {
        break missingId;
      }

      id = R.id.iv_accident_time;
      AppCompatImageView ivAccidentTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAccidentTime == null) {
        break missingId;
      }

      id = R.id.location_line;
      View locationLine = ViewBindings.findChildViewById(rootView, id);
      if (locationLine == null) {
        break missingId;
      }

      id = R.id.tv_accident_time;
      AppCompatTextView tvAccidentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentTime == null) {
        break missingId;
      }

      id = R.id.tv_accident_time_title;
      AppCompatTextView tvAccidentTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_location;
      AppCompatTextView tvTipsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLocation == null) {
        break missingId;
      }

      id = R.id.tv_tips_time;
      AppCompatTextView tvTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTime == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_title;
      AppCompatTextView tvVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTitle == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than found by id, so a layout whose root is
      // another class fails here even if every child was found.
      return new LayoutAccidentInfoBinding((ConstraintLayout) rootView, etLocation, etVehicle,
          ivAccidentLocation, ivAccidentTime, locationLine, tvAccidentTime, tvAccidentTimeTitle,
          tvLocationTitle, tvTipsLocation, tvTipsTime, tvVehicleTitle, viewLine1, viewLine2,
          viewLine3);
    }
    // id still holds the last value assigned before the break, which is the id that failed.
    // getResourceName expands it to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
