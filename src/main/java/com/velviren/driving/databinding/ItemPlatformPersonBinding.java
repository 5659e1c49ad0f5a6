/*
 * Gives typed access to the children of the item_platform_person layout, among them a nested
 * constraint layout, a rounded image view and a nickname text. The inflate overloads inflate
 * detached, attach on request and hand the root to bind, which checks the five ids in field order
 * and builds the instance only when all resolve.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemPlatformPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonal;

  /**
   * Typed as the imported rounded image view, so the layout must declare that class under the fiv
   * id.
   */
  @NonNull
  public final RoundedImageView fiv;

  @NonNull
  public final AppCompatImageView icArrow;

  /**
   * A plain ImageView, unlike the other images here, so only the framework image methods are
   * available on it.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final AppCompatTextView tvNickname;

  private ItemPlatformPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPersonal, @NonNull RoundedImageView fiv,
      @NonNull AppCompatImageView icArrow, @NonNull ImageView ivDel,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.clPersonal = clPersonal;
    this.fiv = fiv;
    this.icArrow = icArrow;
    this.ivDel = ivDel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below so that bind
    // always gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_platform_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_personal;
      // cl_personal is found below the root, so it is a nested layout distinct from the root
      // ConstraintLayout.
      ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clPersonal == null) {
        break missingId;
      }

      id = R.id.fiv;
      RoundedImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemPlatformPersonBinding((ConstraintLayout) rootView, clPersonal, fiv, icArrow,
          ivDel, tvNickname);
    }
    // The checks run cl_personal, fiv, ic_arrow, iv_del, tv_nickname: with only iv_del and
    // tv_nickname missing, the message names iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
