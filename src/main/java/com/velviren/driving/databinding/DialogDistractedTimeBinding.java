/*
 * Binds the dialog_distracted_time layout, which pairs a number wheel picker with cancel and
 * confirm text views. inflate creates the tree, and bind resolves five descendants by id before
 * calling the private constructor with the ConstraintLayout root. Fields are final and assigned
 * once, so a caller reads tlTime and the buttons directly from the returned binding. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.velviren.driving.R;

public final class DialogDistractedTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final NumberWheelLayout tlTime;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvTmeContent;

  private DialogDistractedTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull NumberWheelLayout tlTime, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvTmeContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tlTime = tlTime;
    this.tvMode = tvMode;
    this.tvTmeContent = tvTmeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistractedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistractedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, so bind can search from it;
    // attaching happens below instead.
    View root = inflater.inflate(R.layout.dialog_distracted_time, parent, false);
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistractedTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Lookups run in the order written and stop at the first null, so no later view is searched
      // once one is missing.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tl_time;
      NumberWheelLayout tlTime = ViewBindings.findChildViewById(rootView, id);
      if (tlTime == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_tme_content;
      AppCompatTextView tvTmeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTmeContent == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast needs a ConstraintLayout root.
      return new DialogDistractedTimeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tlTime, tvMode, tvTmeContent);
    }
    // Builds the message from id, e.g. com.velviren.driving:id/tv_mode when tv_mode is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
