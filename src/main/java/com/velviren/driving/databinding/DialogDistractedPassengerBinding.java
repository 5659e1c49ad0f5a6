/*
 * Binds the dialog_distracted_passenger layout to typed fields. inflate creates the view tree, and
 * bind looks up five descendants by id in the order they are declared. bind then hands them, with
 * the ConstraintLayout root, to the private constructor. Once built, the binding only stores
 * references, so getRoot returns the same root view that was passed to bind. A missing descendant
 * stops bind with a NullPointerException carrying the resource name of the first absent id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogDistractedPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tvPassengerTitle;

  @NonNull
  public final AppCompatTextView tvTmeContent;

  private DialogDistractedPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull FrameLayout flClose,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView tvPassengerTitle,
      @NonNull AppCompatTextView tvTmeContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flClose = flClose;
    this.icClose = icClose;
    this.tvPassengerTitle = tvPassengerTitle;
    this.tvTmeContent = tvTmeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistractedPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistractedPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_distracted_passenger, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistractedPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // A found view of the wrong class fails with ClassCastException at this assignment, not with
      // the missing-view exception below.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_passenger_title;
      AppCompatTextView tvPassengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tme_content;
      AppCompatTextView tvTmeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTmeContent == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout.
      return new DialogDistractedPassengerBinding((ConstraintLayout) rootView, btnCancel, flClose,
          icClose, tvPassengerTitle, tvTmeContent);
    }
    // id still holds the value that failed, for example R.id.ic_close when only that view is
    // missing, giving a name like com.velviren.driving:id/ic_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
