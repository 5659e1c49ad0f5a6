/*
 * Holds the views of layout_car_inspection_group: a group icon, like and unlike frames each paired
 * with an image, and a title. Only an inflate method is offered. It inflates the layout,
 * optionally attaches it and constructs the binding, whose constructor fetches each view with
 * findViewById without testing the result.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding of layout_car_inspection_group (InspectionGroupView): the views it reads by id. */
public final class LayoutCarInspectionGroupBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout clItem;
  @NonNull public final AppCompatImageView ivCheckGroupIcon;
  @NonNull public final FrameLayout flGroupLike;
  @NonNull public final AppCompatImageView ivGroupLike;
  @NonNull public final FrameLayout flGroupUnlike;
  @NonNull public final AppCompatImageView ivGroupUnlike;
  @NonNull public final AppCompatTextView tvCheckGroupTitle;

  private LayoutCarInspectionGroupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // clItem is not looked up: it is the same ConstraintLayout object as the root, so getRoot and
    // clItem refer to one view.
    this.clItem = rootView;
    this.ivCheckGroupIcon = rootView.findViewById(R.id.iv_check_group_icon);
    this.flGroupLike = rootView.findViewById(R.id.fl_group_like);
    this.ivGroupLike = rootView.findViewById(R.id.iv_group_like);
    this.flGroupUnlike = rootView.findViewById(R.id.fl_group_unlike);
    this.ivGroupUnlike = rootView.findViewById(R.id.iv_group_unlike);
    this.tvCheckGroupTitle = rootView.findViewById(R.id.tv_check_group_title);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarInspectionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the parent only lends layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_car_inspection_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutCarInspectionGroupBinding((ConstraintLayout) root);
  }
}
