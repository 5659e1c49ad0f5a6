/*
 * Binds the dialog_date_option layout to typed references. inflate builds the view tree from
 * R.layout.dialog_date_option and hands its root to bind. bind looks up eight descendants by id
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. The
 * resulting fields are final and set once, so callers read btnConfirm, optionView and the rest
 * directly after inflate or bind returns. If any descendant is absent, bind throws a
 * NullPointerException naming the first missing id and returns no partly filled binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.velviren.driving.R;

public final class DialogDateOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final DatimeWheelLayout optionView;

  @NonNull
  public final AppCompatRadioButton rbNo;

  @NonNull
  public final AppCompatRadioButton rbYes;

  @NonNull
  public final RadioGroup rvGroup;

  @NonNull
  public final AppCompatTextView tvDesc;

  private DialogDateOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull FrameLayout flClose,
      @NonNull LinearLayout llDate, @NonNull DatimeWheelLayout optionView,
      @NonNull AppCompatRadioButton rbNo, @NonNull AppCompatRadioButton rbYes,
      @NonNull RadioGroup rvGroup, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flClose = flClose;
    this.llDate = llDate;
    this.optionView = optionView;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rvGroup = rvGroup;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which is the
    // view bind must start from; parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_date_option, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches only the descendants of rootView, and the result is cast to the
      // declared type at assignment, so a view of another class under this id throws
      // ClassCastException.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.option_view;
      DatimeWheelLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.rb_no;
      AppCompatRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      AppCompatRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RadioGroup rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires rootView to be a
      // ConstraintLayout, as the inflated layout root is.
      return new DialogDateOptionBinding((ConstraintLayout) rootView, btnConfirm, flClose, llDate,
          optionView, rbNo, rbYes, rvGroup, tvDesc);
    }
    // Turns the failing id into its full resource name for the message, e.g.
    // com.velviren.driving:id/tv_desc when tv_desc is the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
