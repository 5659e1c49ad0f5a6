/*
 * Wraps a driver list item: a ConstraintLayout root holding a FrameLayout, three text views and a
 * plain View, each reached through a public field. bind resolves the children by id in order and
 * casts the root as rootDriver between the first and second lookups. It throws naming the first
 * absent child; inflate feeds it the freshly inflated root. getRoot and rootDriver return the same
 * view.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemManagerDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById infers its return type from this field, so the view with this id must really
   * be a FrameLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout ivName;

  @NonNull
  public final ConstraintLayout rootDriver;

  @NonNull
  public final AppCompatTextView tvNameFirst;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemManagerDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivName, @NonNull ConstraintLayout rootDriver,
      @NonNull AppCompatTextView tvNameFirst, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvPhone, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivName = ivName;
    this.rootDriver = rootDriver;
    this.tvNameFirst = tvNameFirst;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than parent; parent still
    // shapes its layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_manager_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerDriverBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_name;
      FrameLayout ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      // The cast runs only after iv_name is found, so a missing iv_name is reported even when the
      // root has the wrong type.
      ConstraintLayout rootDriver = (ConstraintLayout) rootView;

      id = R.id.tv_name_first;
      AppCompatTextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // viewLine is the last lookup, so it is checked only once the three text views have been
      // found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemManagerDriverBinding((ConstraintLayout) rootView, ivName, rootDriver,
          tvNameFirst, tvNickName, tvPhone, viewLine);
    }
    // The message names the first missing child only; for example, a missing tv_phone yields a
    // name ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
