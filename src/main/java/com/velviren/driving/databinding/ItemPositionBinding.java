/*
 * Gives typed access to the six children of the item_position layout: an editable name field, two
 * frame containers, two images and a text. Both inflate overloads end in bind, which resolves the
 * ids in field order, throws naming the first that is absent, and only then calls the private
 * constructor, so no field of a built instance is null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final AppCompatImageView ivMenu;

  /**
   * bind requires the view under tv_point to be an image view, so text methods are not available
   * on this field.
   */
  @NonNull
  public final AppCompatImageView tvPoint;

  @NonNull
  public final AppCompatTextView tvWay;

  /**
   * Private, so the only way to get an instance is bind, after all six lookups have returned
   * non-null views.
   */
  private ItemPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flPoint, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView tvPoint, @NonNull AppCompatTextView tvWay) {
    this.rootView = rootView;
    this.etName = etName;
    this.flDelete = flDelete;
    this.flPoint = flPoint;
    this.ivMenu = ivMenu;
    this.tvPoint = tvPoint;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added below when asked, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_name;
      // Lookups search below the root in the order the fields are declared; changing that order
      // changes only which id a failure reports.
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatImageView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_way;
      AppCompatTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      return new ItemPositionBinding((ConstraintLayout) rootView, etName, flDelete, flPoint, ivMenu,
          tvPoint, tvWay);
    }
    // With et_name present but fl_delete missing, id is R.id.fl_delete and the message names that
    // id; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
