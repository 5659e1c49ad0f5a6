/*
 * Gives typed access to the image and title of the item_platform_child layout, plus the root again
 * as rootItem. bind checks iv_platform, takes the root as rootItem without any lookup, then checks
 * tv_title; inflate reaches the same checks after inflating.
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

public final class ItemPlatformChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlatform;

  /**
   * Refers to the same view that getRoot returns, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPlatformChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlatform, @NonNull ConstraintLayout rootItem,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.rootItem = rootItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, so it cannot fail the null check; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object.
      return new ItemPlatformChildBinding((ConstraintLayout) rootView, ivPlatform, rootItem,
          tvTitle);
    }
    // Only iv_platform or tv_title can be named here, whichever was checked first and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
