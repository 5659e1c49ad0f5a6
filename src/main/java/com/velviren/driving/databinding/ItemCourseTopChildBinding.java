/*
 * Binds layout item_course_top_child to four typed fields: a ConstraintLayout, an
 * AppCompatImageView and two AppCompatTextViews. bind looks the four IDs up below the root in a
 * fixed order, cl_study first and tv_card_title last, and throws a NullPointerException naming the
 * first one absent. inflate only creates the tree and optionally attaches it before calling bind,
 * so both paths end in the same checks.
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

import com.velviren.driving.R;

public final class ItemCourseTopChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStudy;

  @NonNull
  public final AppCompatImageView ivHomeStudy;

  @NonNull
  public final AppCompatTextView tvCardContent;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  /**
   * Private so that every instance passes through bind's null checks; all fields are final and set
   * once here.
   */
  private ItemCourseTopChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStudy, @NonNull AppCompatImageView ivHomeStudy,
      @NonNull AppCompatTextView tvCardContent, @NonNull AppCompatTextView tvCardTitle) {
    this.rootView = rootView;
    this.clStudy = clStudy;
    this.ivHomeStudy = ivHomeStudy;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTopChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; the addView below does it, which is
    // why parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_top_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTopChildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return; e.g. if only tv_card_content is absent, the
    // first two lookups succeed, id is set to R.id.tv_card_content and the throw reports it.
    missingId: {
      id = R.id.cl_study;
      ConstraintLayout clStudy = ViewBindings.findChildViewById(rootView, id);
      if (clStudy == null) {
        break missingId;
      }

      id = R.id.iv_home_study;
      AppCompatImageView ivHomeStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStudy == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      AppCompatTextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new ItemCourseTopChildBinding((ConstraintLayout) rootView, clStudy, ivHomeStudy,
          tvCardContent, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
