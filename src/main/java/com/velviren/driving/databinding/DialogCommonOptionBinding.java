/*
 * Wraps the dialog_common_option layout, whose children include an OptionWheelLayout from the
 * wheelpicker library alongside three text views and a close frame. inflate builds the tree and
 * hands it to bind, which resolves the five children by id and constructs the binding only if all
 * are present.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.velviren.driving.R;

public final class DialogCommonOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout flClose;

  /**
   * The view with id option_view must be an OptionWheelLayout, or the typed assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final OptionWheelLayout optionView;

  @NonNull
  public final AppCompatTextView tvDesc;

  private DialogCommonOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnConfirm,
      @NonNull FrameLayout flClose, @NonNull OptionWheelLayout optionView,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.flClose = flClose;
    this.optionView = optionView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; adding it to parent is done below
    // only on request.
    View root = inflater.inflate(R.layout.dialog_common_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently sought, so a break leaves it set to the first missing one and
    // the code after this block can report it.
    missingId: {
      id = R.id.btn_add;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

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

      id = R.id.option_view;
      OptionWheelLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new DialogCommonOptionBinding((ConstraintLayout) rootView, btnAdd, btnConfirm,
          flClose, optionView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name, not the raw
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
