/*
 * Binds layout item_course_home_video to six typed fields: a ConstraintLayout, a RoundedImageView
 * and four AppCompatTextViews. inflate builds the view tree and passes its root to bind, which
 * looks each ID up below the root in declaration order. It stops at the first missing ID and
 * throws a NullPointerException named after it. When all are found, the private constructor stores
 * them in final fields next to the root, so the binding stays tied to that single tree.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemCourseHomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up below the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final RoundedImageView ivCourse;

  @NonNull
  public final AppCompatTextView tagNew;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoType;

  private ItemCourseHomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull RoundedImageView ivCourse,
      @NonNull AppCompatTextView tagNew, @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatTextView tvVideoTime, @NonNull AppCompatTextView tvVideoType) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.ivCourse = ivCourse;
    this.tagNew = tagNew;
    this.tvVideoName = tvVideoName;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is neither attached nor given container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id at the ID that failed; e.g. with cl_video, iv_course and tag_new present
    // but tv_video_name absent, the fourth lookup breaks and the exception names tv_video_name.
    missingId: {
      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_course;
      RoundedImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tag_new;
      AppCompatTextView tagNew = ViewBindings.findChildViewById(rootView, id);
      if (tagNew == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      AppCompatTextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise a ClassCastException is
      // thrown here.
      return new ItemCourseHomeVideoBinding((ConstraintLayout) rootView, clVideo, ivCourse, tagNew,
          tvVideoName, tvVideoTime, tvVideoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
