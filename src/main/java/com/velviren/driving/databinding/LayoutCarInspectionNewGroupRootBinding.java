/*
 * Gives typed access to the ten child views of the layout_car_inspection_new_group_root layout,
 * whose root must be a ConstraintLayout. The inflate overloads create the hierarchy and pass it to
 * bind, which finds each child by id. bind returns a binding only when every child exists;
 * otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * All fields are final and set once, by bind through the private constructor, so a binding always
 * refers to one fixed set of views.
 */
public final class LayoutCarInspectionNewGroupRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a RecyclerView even though its id is cl_child, so the view in the layout with that id
   * must be a RecyclerView or bind fails.
   */
  @NonNull
  public final RecyclerView clChild;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flGroupLike;

  @NonNull
  public final FrameLayout flGroupUnlike;

  @NonNull
  public final AppCompatImageView ivCheckGroupIcon;

  @NonNull
  public final AppCompatImageView ivGroupLike;

  @NonNull
  public final AppCompatImageView ivGroupUnlike;

  @NonNull
  public final AppCompatTextView tvCheckGroupTitle;

  @NonNull
  public final View viewGroupLine;

  @NonNull
  public final View viewLineGroup;

  private LayoutCarInspectionNewGroupRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clChild, @NonNull ConstraintLayout clItem,
      @NonNull FrameLayout flGroupLike, @NonNull FrameLayout flGroupUnlike,
      @NonNull AppCompatImageView ivCheckGroupIcon, @NonNull AppCompatImageView ivGroupLike,
      @NonNull AppCompatImageView ivGroupUnlike, @NonNull AppCompatTextView tvCheckGroupTitle,
      @NonNull View viewGroupLine, @NonNull View viewLineGroup) {
    this.rootView = rootView;
    this.clChild = clChild;
    this.clItem = clItem;
    this.flGroupLike = flGroupLike;
    this.flGroupUnlike = flGroupUnlike;
    this.ivCheckGroupIcon = ivCheckGroupIcon;
    this.ivGroupLike = ivGroupLike;
    this.ivGroupUnlike = ivGroupUnlike;
    this.tvCheckGroupTitle = tvCheckGroupTitle;
    this.viewGroupLine = viewGroupLine;
    this.viewLineGroup = viewLineGroup;
  }

  /**
   * Hands back the same root given to bind, for attaching to a parent or using as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarInspectionNewGroupRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater only shapes the root's layout params; it is not attached there
   * unless attachToParent is true, and then it is added with addView.
   */
  @NonNull
  public static LayoutCarInspectionNewGroupRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_inspection_new_group_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarInspectionNewGroupRootBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Ids are tried in alphabetical order, from cl_child to view_line_group. A break leaves id
    // holding the one that failed; for example, a missing iv_group_like stops the search before
    // iv_group_unlike is ever looked up.
    missingId: {
      id = R.id.cl_child;
      // The search covers rootView's descendants; a match of the wrong type fails with
      // ClassCastException when the result is cast on assignment.
      RecyclerView clChild = ViewBindings.findChildViewById(rootView, id);
      if (clChild == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.fl_group_like;
      FrameLayout flGroupLike = ViewBindings.findChildViewById(rootView, id);
      if (flGroupLike == null) {
        break missingId;
      }

      id = R.id.fl_group_unlike;
      FrameLayout flGroupUnlike = ViewBindings.findChildViewById(rootView, id);
      if (flGroupUnlike == null) {
        break missingId;
      }

      id = R.id.iv_check_group_icon;
      AppCompatImageView ivCheckGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGroupIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_like;
      AppCompatImageView ivGroupLike = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupLike == null) {
        break missingId;
      }

      id = R.id.iv_group_unlike;
      AppCompatImageView ivGroupUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupUnlike == null) {
        break missingId;
      }

      id = R.id.tv_check_group_title;
      AppCompatTextView tvCheckGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGroupTitle == null) {
        break missingId;
      }

      id = R.id.view_group_line;
      View viewGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLine == null) {
        break missingId;
      }

      id = R.id.view_line_group;
      View viewLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewLineGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutCarInspectionNewGroupRootBinding((ConstraintLayout) rootView, clChild, clItem,
          flGroupLike, flGroupUnlike, ivCheckGroupIcon, ivGroupLike, ivGroupUnlike,
          tvCheckGroupTitle, viewGroupLine, viewLineGroup);
    }
    // Turns the failed numeric id back into its package:type/entry name, so the exception text
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
