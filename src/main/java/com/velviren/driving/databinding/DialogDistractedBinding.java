/*
 * Binds the dialog_distracted layout to typed fields. inflate builds the tree from
 * R.layout.dialog_distracted, and bind then resolves ten descendants by id in a fixed order. It
 * then calls the private constructor with the root cast to ConstraintLayout. All fields are final
 * and non-null once bind returns, so callers can use the four text-view buttons, the silence row
 * and the message views without null checks. A missing descendant makes bind throw a
 * NullPointerException with the resource name of the first id that failed, and no binding object
 * is created.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.velviren.driving.R;

public final class DialogDistractedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnEndDriving;

  @NonNull
  public final AppCompatTextView btnSilence;

  @NonNull
  public final ConstraintLayout clSilence;

  @NonNull
  public final AppCompatImageView ivSilence;

  @NonNull
  public final SwitchButton swSilence;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageStatus;

  @NonNull
  public final AppCompatImageView tvMessageTitle;

  private DialogDistractedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView btnEndDriving, @NonNull AppCompatTextView btnSilence,
      @NonNull ConstraintLayout clSilence, @NonNull AppCompatImageView ivSilence,
      @NonNull SwitchButton swSilence, @NonNull AppCompatTextView tvMessageContent,
      @NonNull AppCompatTextView tvMessageStatus, @NonNull AppCompatImageView tvMessageTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnEndDriving = btnEndDriving;
    this.btnSilence = btnSilence;
    this.clSilence = clSilence;
    this.ivSilence = ivSilence;
    this.swSilence = swSilence;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageStatus = tvMessageStatus;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistractedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the root then has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, which
    // bind needs as its starting view; parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_distracted, parent, false);
    // Attaches manually after inflating; with attachToParent true, parent must be non-null or
    // addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistractedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each lookup casts to the declared field type at assignment, so an id bound to a different
      // view class throws ClassCastException instead of breaking out of the block.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_end_driving;
      AppCompatTextView btnEndDriving = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDriving == null) {
        break missingId;
      }

      id = R.id.btn_silence;
      AppCompatTextView btnSilence = ViewBindings.findChildViewById(rootView, id);
      if (btnSilence == null) {
        break missingId;
      }

      id = R.id.cl_silence;
      ConstraintLayout clSilence = ViewBindings.findChildViewById(rootView, id);
      if (clSilence == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      AppCompatImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.sw_silence;
      SwitchButton swSilence = ViewBindings.findChildViewById(rootView, id);
      if (swSilence == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_status;
      AppCompatTextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatImageView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast assumes the view passed to bind is a ConstraintLayout,
      // which holds when it comes from inflate.
      return new DialogDistractedBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnEndDriving, btnSilence, clSilence, ivSilence, swSilence, tvMessageContent,
          tvMessageStatus, tvMessageTitle);
    }
    // Example: if btn_silence is absent, the three lookups before it succeed, id holds
    // R.id.btn_silence, and the message ends with com.velviren.driving:id/btn_silence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
