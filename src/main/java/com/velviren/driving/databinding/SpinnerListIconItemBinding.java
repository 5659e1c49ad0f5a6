/*
 * Binds the spinner_list_icon_item layout: a ConstraintLayout root with an AppCompatImageView and
 * an AppCompatTextView. Both inflate overloads end in bind, which finds the two children in order
 * and only then builds the binding, so neither field can be null.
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

import com.velviren.driving.R;

public final class SpinnerListIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSpinner;

  @NonNull
  public final AppCompatTextView textViewSpinner;

  /**
   * Private; bind is the only caller.
   */
  private SpinnerListIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSpinner, @NonNull AppCompatTextView textViewSpinner) {
    this.rootView = rootView;
    this.ivSpinner = ivSpinner;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets the parent's layout params, and adds it to the
    // parent only if attachToParent is set. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.spinner_list_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListIconItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If iv_spinner is missing, id still holds R.id.iv_spinner when the block exits, and
    // text_view_spinner is not searched.
    missingId: {
      id = R.id.iv_spinner;
      AppCompatImageView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.text_view_spinner;
      AppCompatTextView textViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SpinnerListIconItemBinding((ConstraintLayout) rootView, ivSpinner,
          textViewSpinner);
    }
    // Turns the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
