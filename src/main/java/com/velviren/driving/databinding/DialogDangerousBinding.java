/*
 * Binds the dialog_dangerous layout's confirm button and three message text views to final fields
 * around a ConstraintLayout root. inflate builds the tree and calls bind; bind resolves each child
 * by id and only constructs the binding when none is missing, otherwise throwing with the missing
 * view's name.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogDangerousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvMessageTitle;

  private DialogDangerousBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTips, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTips = tvMessageTips;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, for the caller to place in a container.
    return rootView;
  }

  @NonNull
  public static DialogDangerousBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDangerousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the new root rather than parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.dialog_dangerous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDangerousBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_confirm, tv_message_content, tv_message_tips, tv_message_title; a break
    // leaves id at the first that returned null.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Casting the root needs the layout's root element to be a ConstraintLayout.
      return new DialogDangerousBinding((ConstraintLayout) rootView, btnConfirm, tvMessageContent,
          tvMessageTips, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
