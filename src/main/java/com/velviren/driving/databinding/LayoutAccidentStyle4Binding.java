/*
 * Gives typed access to the views of the layout_accident_style_4 layout: a nested
 * ConstraintLayout, an image view, a RecyclerView, a TagCloudView, three text views and a plain
 * View. Either inflate overload builds the tree and passes its root to bind. bind looks up all
 * eight children in a fixed order, stops at the first one that cannot be found and throws a
 * NullPointerException naming it. When all are found it calls the private constructor, so every
 * field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.TagCloudView;

public final class LayoutAccidentStyle4Binding implements ViewBinding {
  /**
   * Returned by getRoot. This is a different view from clDamage, which is a nested
   * ConstraintLayout found beneath it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDamage;

  @NonNull
  public final AppCompatImageView ivCarDamage;

  @NonNull
  public final RecyclerView rvDamage;

  @NonNull
  public final TagCloudView tagNormal;

  @NonNull
  public final AppCompatTextView tvDamageTitle;

  @NonNull
  public final AppCompatTextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine1;

  /**
   * Private so that instances come only from bind, after each view has been checked.
   */
  private LayoutAccidentStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDamage, @NonNull AppCompatImageView ivCarDamage,
      @NonNull RecyclerView rvDamage, @NonNull TagCloudView tagNormal,
      @NonNull AppCompatTextView tvDamageTitle, @NonNull AppCompatTextView tvNormalTitle,
      @NonNull AppCompatTextView tvTips, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.clDamage = clDamage;
    this.ivCarDamage = ivCarDamage;
    this.rvDamage = rvDamage;
    this.tagNormal = tagNormal;
    this.tvDamageTitle = tvDamageTitle;
    this.tvNormalTitle = tvNormalTitle;
    this.tvTips = tvTips;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccidentStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. inflate is told not to attach so that it returns the
    // layout root, and the root is added to parent below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_accident_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentStyle4Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_damage;
      // findChildViewById searches all descendants beneath rootView. IDs are therefore found
      // whether they sit directly under the root or deeper inside a group such as clDamage.
      ConstraintLayout clDamage = ViewBindings.findChildViewById(rootView, id);
      if (clDamage == null) {
        break missingId;
      }

      id = R.id.iv_car_damage;
      AppCompatImageView ivCarDamage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarDamage == null) {
        break missingId;
      }

      id = R.id.rv_damage;
      RecyclerView rvDamage = ViewBindings.findChildViewById(rootView, id);
      if (rvDamage == null) {
        break missingId;
      }

      id = R.id.tag_normal;
      TagCloudView tagNormal = ViewBindings.findChildViewById(rootView, id);
      if (tagNormal == null) {
        break missingId;
      }

      id = R.id.tv_damage_title;
      AppCompatTextView tvDamageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      AppCompatTextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new LayoutAccidentStyle4Binding((ConstraintLayout) rootView, clDamage, ivCarDamage,
          rvDamage, tagNormal, tvDamageTitle, tvNormalTitle, tvTips, viewLine1);
    }
    // Reached only by a break. If cl_damage is missing, the message names it even when other views
    // are also absent, because the other seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
