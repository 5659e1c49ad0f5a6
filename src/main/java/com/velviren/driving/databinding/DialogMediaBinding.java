/*
 * Wraps the dialog_media layout: a FrameLayout root with the text views btn_next, tv_explain and
 * tv_medal, the AppCompatImageView iv_medal and the fl_close frame. inflate creates the tree, and
 * bind fills one public final field per child. bind returns only when all five children are found.
 * Callers get the root through getRoot, typed as FrameLayout, and reach each view through its
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvMedal;

  private DialogMediaBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnNext,
      @NonNull FrameLayout flClose, @NonNull AppCompatImageView ivMedal,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvMedal) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flClose = flClose;
    this.ivMedal = ivMedal;
    this.tvExplain = tvExplain;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so inflate returns the FrameLayout root
    // for bind. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one lookup returned null, and id still holds that lookup's id.
    // For example, it is R.id.iv_medal if the image is absent while btn_next and fl_close exist.
    missingId: {
      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      return new DialogMediaBinding((FrameLayout) rootView, btnNext, flClose, ivMedal, tvExplain,
          tvMedal);
    }
    // The message reports the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
