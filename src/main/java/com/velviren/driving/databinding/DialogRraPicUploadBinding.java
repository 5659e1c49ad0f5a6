/*
 * Inflates or wraps the dialog_rra_pic_upload layout and exposes its next button, close frame,
 * photo RecyclerView and title text as final fields. Both inflate overloads end in bind, which
 * checks the four ids in a fixed order and builds the binding from the root ConstraintLayout only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Fields are set once, by the private constructor, whose only caller is bind.
 */
public final class DialogRraPicUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRraPicUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull FrameLayout flClose, @NonNull RecyclerView rvPhoto,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flClose = flClose;
    this.rvPhoto = rvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRraPicUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRraPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the manual addView attaches
    // it only when asked; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rra_pic_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched below rootView, not in rootView itself, and the cast at the end
   * requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static DialogRraPicUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run btn_next, fl_close, rv_photo, tv_title, so when rv_photo and tv_title are both
      // absent the exception names rv_photo.
      return new DialogRraPicUploadBinding((ConstraintLayout) rootView, btnNext, flClose, rvPhoto,
          tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
