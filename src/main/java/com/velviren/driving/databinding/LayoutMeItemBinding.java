/*
 * Binds layout_me_item, a ConstraintLayout holding two image views, a plain View, a SwitchButton
 * and two text views, to final fields. inflate builds the tree and bind finds all six children by
 * id in a fixed order. bind fails with a NullPointerException naming the first id it cannot find.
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

public final class LayoutMeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMeArrow;

  @NonNull
  public final AppCompatImageView ivMeLeft;

  /**
   * Typed only as View, so any view class placed at me_line is accepted. The other lookups would
   * throw ClassCastException if the layout used a mismatched class at their ids.
   */
  @NonNull
  public final View meLine;

  /**
   * SwitchButton comes from the kyleduo switchbutton library, and the layout must declare that
   * class, or a subclass, at sw_me for the typed lookup to succeed.
   */
  @NonNull
  public final SwitchButton swMe;

  @NonNull
  public final AppCompatTextView tvMe;

  @NonNull
  public final AppCompatTextView tvMeMessage;

  private LayoutMeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMeArrow, @NonNull AppCompatImageView ivMeLeft,
      @NonNull View meLine, @NonNull SwitchButton swMe, @NonNull AppCompatTextView tvMe,
      @NonNull AppCompatTextView tvMeMessage) {
    this.rootView = rootView;
    this.ivMeArrow = ivMeArrow;
    this.ivMeLeft = ivMeLeft;
    this.meLine = meLine;
    this.swMe = swMe;
    this.tvMe = tvMe;
    this.tvMeMessage = tvMeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root, which bind needs; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_me_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeItemBinding bind(@NonNull View rootView) {
    int id;
    // Same break-on-first-missing pattern as the other bindings. id tracks the current lookup, and
    // the lookups run iv_me_arrow, iv_me_left, me_line, sw_me, tv_me, then tv_me_message.
    missingId: {
      id = R.id.iv_me_arrow;
      AppCompatImageView ivMeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMeArrow == null) {
        break missingId;
      }

      id = R.id.iv_me_left;
      AppCompatImageView ivMeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMeLeft == null) {
        break missingId;
      }

      id = R.id.me_line;
      View meLine = ViewBindings.findChildViewById(rootView, id);
      if (meLine == null) {
        break missingId;
      }

      id = R.id.sw_me;
      SwitchButton swMe = ViewBindings.findChildViewById(rootView, id);
      if (swMe == null) {
        break missingId;
      }

      id = R.id.tv_me;
      AppCompatTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_me_message;
      AppCompatTextView tvMeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeMessage == null) {
        break missingId;
      }

      return new LayoutMeItemBinding((ConstraintLayout) rootView, ivMeArrow, ivMeLeft, meLine, swMe,
          tvMe, tvMeMessage);
    }
    // Reached only after a break. For example, a layout without sw_me gives a message ending in
    // id/sw_me, and the two text view ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
