/*
 * Gives typed access to the eleven child views of the layout_car_inspection_new_child_root layout.
 * Both inflate overloads end in bind, and callers may also hand an already inflated root straight
 * to bind. bind finds every child by id and builds the instance only when all of them exist;
 * otherwise it throws. A constructed binding therefore never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so the
 * views captured at bind time stay fixed for the life of the binding.
 */
public final class LayoutCarInspectionNewChildRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View childViewLine;

  @NonNull
  public final ConstraintLayout clChildItem;

  @NonNull
  public final ConstraintLayout clQuestionFullRoot;

  @NonNull
  public final AppCompatEditText etQuestionFull;

  @NonNull
  public final FrameLayout flChildLike;

  @NonNull
  public final FrameLayout flChildUnlike;

  @NonNull
  public final AppCompatImageView ivChildLike;

  @NonNull
  public final AppCompatImageView ivChildUnlike;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvCheckChildTitle;

  @NonNull
  public final View viewLine;

  private LayoutCarInspectionNewChildRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull View childViewLine, @NonNull ConstraintLayout clChildItem,
      @NonNull ConstraintLayout clQuestionFullRoot, @NonNull AppCompatEditText etQuestionFull,
      @NonNull FrameLayout flChildLike, @NonNull FrameLayout flChildUnlike,
      @NonNull AppCompatImageView ivChildLike, @NonNull AppCompatImageView ivChildUnlike,
      @NonNull RecyclerView rvPhoto, @NonNull AppCompatTextView tvCheckChildTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.childViewLine = childViewLine;
    this.clChildItem = clChildItem;
    this.clQuestionFullRoot = clQuestionFullRoot;
    this.etQuestionFull = etQuestionFull;
    this.flChildLike = flChildLike;
    this.flChildUnlike = flChildUnlike;
    this.ivChildLike = ivChildLike;
    this.ivChildUnlike = ivChildUnlike;
    this.rvPhoto = rvPhoto;
    this.tvCheckChildTitle = tvCheckChildTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the ConstraintLayout that bind received, so attaching it to a parent shows every view
   * this binding holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until the
   * caller attaches it somewhere.
   */
  @NonNull
  public static LayoutCarInspectionNewChildRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater while passing false for attachToRoot lets the root's layout_
   * attributes become layout params suited to that parent, without adding the view to it. The view
   * is added afterwards only when attachToParent is true.
   */
  @NonNull
  public static LayoutCarInspectionNewChildRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_inspection_new_child_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarInspectionNewChildRootBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, and all
    // of them share the error path after the block. Lookups run in field-name order, so if
    // cl_child_item and rv_photo are both absent, only cl_child_item is reported.
    missingId: {
      id = R.id.child_view_line;
      View childViewLine = ViewBindings.findChildViewById(rootView, id);
      if (childViewLine == null) {
        break missingId;
      }

      id = R.id.cl_child_item;
      ConstraintLayout clChildItem = ViewBindings.findChildViewById(rootView, id);
      if (clChildItem == null) {
        break missingId;
      }

      id = R.id.cl_question_full_root;
      ConstraintLayout clQuestionFullRoot = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionFullRoot == null) {
        break missingId;
      }

      id = R.id.et_question_full;
      // The generic result is cast on assignment, so a view with this id that is not an
      // AppCompatEditText throws ClassCastException instead of giving null.
      AppCompatEditText etQuestionFull = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionFull == null) {
        break missingId;
      }

      id = R.id.fl_child_like;
      FrameLayout flChildLike = ViewBindings.findChildViewById(rootView, id);
      if (flChildLike == null) {
        break missingId;
      }

      id = R.id.fl_child_unlike;
      FrameLayout flChildUnlike = ViewBindings.findChildViewById(rootView, id);
      if (flChildUnlike == null) {
        break missingId;
      }

      id = R.id.iv_child_like;
      AppCompatImageView ivChildLike = ViewBindings.findChildViewById(rootView, id);
      if (ivChildLike == null) {
        break missingId;
      }

      id = R.id.iv_child_unlike;
      AppCompatImageView ivChildUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivChildUnlike == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_check_child_title;
      AppCompatTextView tvCheckChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckChildTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all children have been found.
      return new LayoutCarInspectionNewChildRootBinding((ConstraintLayout) rootView, childViewLine,
          clChildItem, clQuestionFullRoot, etQuestionFull, flChildLike, flChildUnlike, ivChildLike,
          ivChildUnlike, rvPhoto, tvCheckChildTitle, viewLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_check_child_title
    // yields a message ending in id/tv_check_child_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
