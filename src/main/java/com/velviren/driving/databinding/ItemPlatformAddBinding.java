/*
 * Gives typed access to the frame container and image of the item_platform_add layout. Both
 * inflate overloads funnel into bind, which looks each child up below the root, stops at the first
 * missing one and only then builds the instance through the private constructor, so every field it
 * sets is non-null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemPlatformAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final AppCompatImageView ivMark;

  private ItemPlatformAddBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdd,
      @NonNull AppCompatImageView ivMark) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivMark = ivMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params, while attaching is
    // left to the next step; with attachToParent true the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_platform_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root fails here
      // with ClassCastException.
      return new ItemPlatformAddBinding((ConstraintLayout) rootView, flAdd, ivMark);
    }
    // Reached only through a break, so id holds the first failed lookup, for example iv_mark when
    // the frame was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
