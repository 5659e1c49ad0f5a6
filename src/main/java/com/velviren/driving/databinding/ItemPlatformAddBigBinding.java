/*
 * Wraps a small layout: a ConstraintLayout root holding a FrameLayout and an image view. inflate
 * builds the tree and passes its root to bind. bind looks up both children by id, then casts the
 * root, or throws with the name of the first child it could not find. The root is reachable only
 * through getRoot, because no public field aliases it.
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

public final class ItemPlatformAddBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final AppCompatImageView ivMark;

  private ItemPlatformAddBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdd, @NonNull AppCompatImageView ivMark) {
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
  public static ItemPlatformAddBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformAddBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_platform_add_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformAddBigBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      // If fl_add is missing, bind stops here and never searches for iv_mark.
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

      // The root is cast only here, after both lookups succeed, so a wrong root type throws
      // ClassCastException only once both children exist.
      return new ItemPlatformAddBigBinding((ConstraintLayout) rootView, flAdd, ivMark);
    }
    // For example, a missing iv_mark leaves id at R.id.iv_mark, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
