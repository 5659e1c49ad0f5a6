/*
 * Inflates or binds dialog_mode_message, a ConstraintLayout holding a close icon, title and
 * content text, and cancel and confirm buttons. bind resolves the five views in a fixed order
 * inside a labeled block, and each miss breaks out early. The failed id stays in a shared
 * variable, which the code after the block turns into one NullPointerException, so the error path
 * is written once rather than five times.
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

/**
 * Binding for dialog_mode_message. A titled message with cancel and confirm.
 */
public final class DialogModeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  private DialogModeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView tvMessageTitle, @NonNull AppCompatTextView tvMessageContent, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageContent = tvMessageContent;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mode_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // Only the return at the end of the block leaves bind normally; falling out of it means some
    // view was missing.
    missingId: {
      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogModeMessageBinding((ConstraintLayout) rootView, icClose, tvMessageTitle, tvMessageContent, btnCancel, btnConfirm);
    }
    // Example: icClose and tvMessageTitle are found but tv_message_content is not. Then id holds
    // R.id.tv_message_content, the message ends with that resource name, and the later ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
