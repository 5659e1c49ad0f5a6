/*
 * Connects the views of layout item_course_daily_video to typed fields: inflate turns the layout
 * into a view tree, then bind looks up six child IDs below the root and hands the views to the
 * private constructor. Every field is final and set once, so a binding always refers to the views
 * of the one tree it was built from. Lookups run in a fixed order and stop at the first absent ID,
 * which becomes a NullPointerException naming that resource. A root that is not a ConstraintLayout
 * fails with a ClassCastException in the cast instead.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.SmartTextView;

public final class ItemCourseDailyVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCourseMore;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final SmartTextView ivStatusText;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCourseVideo;

  @NonNull
  public final AppCompatTextView tvHomeTitle;

  private ItemCourseDailyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCourseMore, @NonNull LottieAnimationView ivStatusIcon,
      @NonNull SmartTextView ivStatusText, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvCourseVideo, @NonNull AppCompatTextView tvHomeTitle) {
    this.rootView = rootView;
    this.clCourseMore = clCourseMore;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusText = ivStatusText;
    this.llEmpty = llEmpty;
    this.rvCourseVideo = rvCourseVideo;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDailyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDailyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attach is always false here, so the
    // addView below is the single place the root is added; a true flag with a null parent fails on
    // that call.
    View root = inflater.inflate(R.layout.item_course_daily_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDailyVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the ID that was not found; e.g. if cl_course_more exists but iv_status_icon does
    // not, the message names iv_status_icon.
    missingId: {
      id = R.id.cl_course_more;
      LinearLayout clCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (clCourseMore == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_course_video;
      RecyclerView rvCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseVideo == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      AppCompatTextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      return new ItemCourseDailyVideoBinding((ConstraintLayout) rootView, clCourseMore,
          ivStatusIcon, ivStatusText, llEmpty, rvCourseVideo, tvHomeTitle);
    }
    // getResourceName turns the int ID back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
