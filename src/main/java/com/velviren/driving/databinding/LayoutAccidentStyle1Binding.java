/*
 * Gives typed access to the views of the layout_accident_style_1 layout: an edit field, a
 * TagCloudView, three text views and a plain View. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by ID and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it calls the private constructor, so every field
 * of a returned binding refers to a view that was found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.TagCloudView;

public final class LayoutAccidentStyle1Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the root it is given to
   * ConstraintLayout, so a root of another type ends in a ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etHint;

  @NonNull
  public final TagCloudView tagNormal;

  @NonNull
  public final AppCompatTextView tvNormalStatus;

  @NonNull
  public final AppCompatTextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine1;

  private LayoutAccidentStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etHint, @NonNull TagCloudView tagNormal,
      @NonNull AppCompatTextView tvNormalStatus, @NonNull AppCompatTextView tvNormalTitle,
      @NonNull AppCompatTextView tvTips, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.etHint = etHint;
    this.tagNormal = tagNormal;
    this.tvNormalStatus = tvNormalStatus;
    this.tvNormalTitle = tvNormalTitle;
    this.tvTips = tvTips;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root has no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutAccidentStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching
    // happens below, so the view handed to bind is the layout's own root rather than the parent,
    // which inflate would return if it attached.
    View root = inflater.inflate(R.layout.layout_accident_style_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_hint;
      AppCompatEditText etHint = ViewBindings.findChildViewById(rootView, id);
      if (etHint == null) {
        break missingId;
      }

      id = R.id.tag_normal;
      TagCloudView tagNormal = ViewBindings.findChildViewById(rootView, id);
      if (tagNormal == null) {
        break missingId;
      }

      id = R.id.tv_normal_status;
      AppCompatTextView tvNormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalStatus == null) {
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

      return new LayoutAccidentStyle1Binding((ConstraintLayout) rootView, etHint, tagNormal,
          tvNormalStatus, tvNormalTitle, tvTips, viewLine1);
    }
    // Reached only through a break, so id holds the first absent ID in lookup order. If tv_tips
    // and view_line_1 are both missing, the message names tv_tips, because view_line_1 is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
