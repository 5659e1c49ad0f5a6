/*
 * Inflates the dialog_rra_common_option layout and exposes its confirm button, close frame, option
 * wheel and description text as final fields. Each view is found once, when the binding is built,
 * and the fields do not change afterwards.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.velviren.driving.R;

/** Binding of dialog_rra_common_option (RRACommonOptionDialog): the views it reads by id. */
public final class DialogRraCommonOptionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatButton btnConfirm;
  @NonNull public final FrameLayout flClose;
  @NonNull public final OptionWheelLayout optionView;
  @NonNull public final AppCompatTextView tvDesc;

  /**
   * Each lookup uses findViewById on the root, which searches the root and everything below it;
   * the results are stored exactly as returned, with no check.
   */
  private DialogRraCommonOptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.flClose = rootView.findViewById(R.id.fl_close);
    this.optionView = rootView.findViewById(R.id.option_view);
    this.tvDesc = rootView.findViewById(R.id.tv_desc);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRraCommonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent still supplies layout
    // params while the call returns the new root rather than the parent; attachToParent true needs
    // a non-null parent at the next line.
    View root = inflater.inflate(R.layout.dialog_rra_common_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException unless the layout's root element is a ConstraintLayout.
    return new DialogRraCommonOptionBinding((ConstraintLayout) root);
  }
}
