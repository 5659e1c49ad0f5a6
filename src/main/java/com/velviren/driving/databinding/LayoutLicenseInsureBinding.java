/*
 * Holds typed references to the views of the layout_license_insure layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by ID in a fixed order
 * and hands all of them to the private constructor. A binding therefore exists only once all
 * fourteen child views have been found, and the first missing one aborts bind with a
 * NullPointerException that names it. Every field is final and set once, so a binding stays tied
 * to the single view tree it was built from.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutLicenseInsureBinding implements ViewBinding {
  /**
   * The inflated root, which callers reach only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final AppCompatEditText et1;

  @NonNull
  public final AppCompatEditText et2;

  @NonNull
  public final AppCompatEditText et3;

  @NonNull
  public final AppCompatEditText et4;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUnit2;

  @NonNull
  public final AppCompatTextView tvUnit3;

  @NonNull
  public final AppCompatTextView tvUnit4;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes in.
   */
  private LayoutLicenseInsureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout cl4, @NonNull AppCompatEditText et1, @NonNull AppCompatEditText et2,
      @NonNull AppCompatEditText et3, @NonNull AppCompatEditText et4,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvUnit2, @NonNull AppCompatTextView tvUnit3,
      @NonNull AppCompatTextView tvUnit4, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and the
   * view stays detached for the caller to place.
   */
  @NonNull
  public static LayoutLicenseInsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only lets the root get layout
    // params suited to that parent. Attaching by hand below keeps the return value the layout
    // root, whereas inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_license_insure, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseInsureBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out of the labeled block it
    // still holds the ID that was not found.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if cl_1 through et_1 are
    // found but et_2 is not, the break leaves id as R.id.et_2, and none of the later views are
    // checked.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.et_1;
      AppCompatEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      AppCompatEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      AppCompatEditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et_4;
      AppCompatEditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      AppCompatTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit_3;
      AppCompatTextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit_4;
      AppCompatTextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // is reached only after all fourteen lookups succeed.
      return new LayoutLicenseInsureBinding((ConstraintLayout) rootView, cl1, cl2, cl3, cl4, et1,
          et2, et3, et4, tvTitle, tvUnit, tvUnit2, tvUnit3, tvUnit4, viewLine);
    }
    // getResourceName turns the int ID into its package:type/entry name, for example one ending in
    // id/et_2, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
