/*
 * Gives typed access to the container, image and name text of the item_platform_camera_big layout.
 * The inflate overloads inflate without attaching, optionally add the root to the parent, then
 * pass it to bind; bind resolves the three children in a fixed order and calls the private
 * constructor only when all are present.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemPlatformCameraBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout the fl_add id belongs to a LinearLayout, so the field type differs from
   * bindings of other layouts that use the same id.
   */
  @NonNull
  public final LinearLayout flAdd;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemPlatformCameraBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flAdd, @NonNull AppCompatImageView ivMark,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivMark = ivMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCameraBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCameraBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_camera_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCameraBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_add;
      // The result is assigned to a LinearLayout variable, so a view of another type under this id
      // fails with ClassCastException rather than giving null.
      LinearLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPlatformCameraBigBinding((ConstraintLayout) rootView, flAdd, ivMark, tvName);
    }
    // The lookup order decides which name is reported: with both iv_mark and tv_name absent, the
    // message names iv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
