/*
 * Gives typed access to the children of the layout_center_action_item layout. bind finds three
 * children by id, and both inflate overloads end in bind. The root ConstraintLayout is held twice:
 * privately for getRoot and again in the public rootView field. Because that field is taken from
 * the root rather than looked up, it cannot be reported as missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutCenterActionItemBinding implements ViewBinding {
  /**
   * The value getRoot returns; the trailing underscore keeps it apart from the public rootView
   * field, which holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView redPoint;

  /**
   * Set in bind from the root itself, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAction;

  private LayoutCenterActionItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout flItem, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatImageView redPoint, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAction) {
    this.rootView_ = rootView_;
    this.flItem = flItem;
    this.ivAction = ivAction;
    this.redPoint = redPoint;
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCenterActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root fitting layout params; it is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutCenterActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterActionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Tries fl_item, iv_action, red_point and then tv_action. A break leaves id set to the first
    // that is absent.
    missingId: {
      id = R.id.fl_item;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.red_point;
      AppCompatImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // The cast needs no id, so the only failure here is a ClassCastException when the root is
      // not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The first two ConstraintLayout arguments are the same root, once as the private root and
      // once as the public field.
      return new LayoutCenterActionItemBinding((ConstraintLayout) rootView, flItem, ivAction,
          redPoint, rootView_, tvAction);
    }
    // Names the failed id in package:type/entry form, for example ending in id/red_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
