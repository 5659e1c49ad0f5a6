/*
 * Wraps the dialog_driver_licence layout. inflate builds the view tree from that layout and hands
 * it to bind, which finds seven required child views by id and stores them, with the
 * ShapeLinearLayout root, in final fields. The one-argument inflate delegates to the
 * three-argument one with no parent. Callers use getRoot to install the tree and the public fields
 * to reach single views. An instance exists only if every required view was found.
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
import com.velviren.driving.view.widget.TagCloudView;

public final class DialogDriverLicenceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LicenseTimeView licenceTimeView;

  @NonNull
  public final TagCloudView tagType;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final View viewLine;

  private DialogDriverLicenceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull FrameLayout flClose,
      @NonNull LicenseTimeView licenceTimeView, @NonNull TagCloudView tagType,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flClose = flClose;
    this.licenceTimeView = licenceTimeView;
    this.tagType = tagType;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // always left to the explicit addView below, so a caller asking to attach must supply a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_driver_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverLicenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first view not found. Lookups run in the fixed order shown: a layout lacking both
    // tv_type and view_line reports tv_type.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.licence_time_view;
      LicenseTimeView licenceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (licenceTimeView == null) {
        break missingId;
      }

      id = R.id.tag_type;
      TagCloudView tagType = ViewBindings.findChildViewById(rootView, id);
      if (tagType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and throws ClassCastException if the
      // passed root is not a ShapeLinearLayout.
      return new DialogDriverLicenceBinding((ShapeLinearLayout) rootView, btnConfirm, flClose,
          licenceTimeView, tagType, tvTitle, tvType, viewLine);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
