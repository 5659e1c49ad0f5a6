/*
 * Inflates or binds dialog_update_journey_type: a ConstraintLayout root with cancel and confirm
 * text buttons, an AppCompatCheckBox, a nested ConstraintLayout clAgreement and a message text.
 * bind checks the five ids in field order inside a labeled block. It throws one
 * NullPointerException, named after the first id it fails on, from the code after the block.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/** Views of dialog_update_journey_type. */
public final class DialogUpdateJourneyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  /**
   * A ConstraintLayout found by id below the root, a separate view from rootView although both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  private DialogUpdateJourneyTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatCheckBox cbAgreement, @NonNull ConstraintLayout clAgreement, @NonNull AppCompatTextView tvMessageContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.tvMessageContent = tvMessageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateJourneyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateJourneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_journey_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateJourneyTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the five checks skips the return and lands on the shared throw.
    missingId: {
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

      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // Found as a descendant, so cl_agreement must be on a child or deeper view, not on the root
      // itself.
      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      // On the success path the root is cast to ConstraintLayout, which throws ClassCastException
      // for any other type. The views are passed in field order.
      return new DialogUpdateJourneyTypeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, cbAgreement, clAgreement, tvMessageContent);
    }
    // Example: if cb_agreement is absent, btnCancel and btnConfirm were found, and the third check
    // breaks with id set to cb_agreement, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
