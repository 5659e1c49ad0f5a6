/*
 * Holds the views of layout_car_inspection_chld: a title, like and unlike frames each paired with
 * an image, a full-question block with its edit field, and a photo list. The single inflate method
 * inflates the layout, adds it to parent on request and builds the binding directly; there is no
 * separate bind entry point. The constructor reads each view with findViewById and tests none of
 * the results, so nothing here throws for an id absent from the layout and that field simply takes
 * whatever the lookup returned.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding of layout_car_inspection_chld (InspectionChildView): the views it reads by id. */
public final class LayoutCarInspectionChldBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatTextView tvCheckChildTitle;
  @NonNull public final FrameLayout flChildLike;
  @NonNull public final AppCompatImageView ivChildLike;
  @NonNull public final FrameLayout flChildUnlike;
  @NonNull public final AppCompatImageView ivChildUnlike;
  @NonNull public final ConstraintLayout clQuestionFullRoot;
  @NonNull public final AppCompatEditText etQuestionFull;
  @NonNull public final RecyclerView rvPhoto;

  private LayoutCarInspectionChldBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tvCheckChildTitle = rootView.findViewById(R.id.tv_check_child_title);
    this.flChildLike = rootView.findViewById(R.id.fl_child_like);
    this.ivChildLike = rootView.findViewById(R.id.iv_child_like);
    this.flChildUnlike = rootView.findViewById(R.id.fl_child_unlike);
    this.ivChildUnlike = rootView.findViewById(R.id.iv_child_unlike);
    this.clQuestionFullRoot = rootView.findViewById(R.id.cl_question_full_root);
    this.etQuestionFull = rootView.findViewById(R.id.et_question_full);
    this.rvPhoto = rootView.findViewById(R.id.rv_photo);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarInspectionChldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters at this step. Attaching happens
    // just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_inspection_chld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
    // ClassCastException is thrown before any lookup runs.
    return new LayoutCarInspectionChldBinding((ConstraintLayout) root);
  }
}
