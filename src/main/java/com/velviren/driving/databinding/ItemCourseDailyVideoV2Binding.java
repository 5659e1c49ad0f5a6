/*
 * Binds the same six view IDs as ItemCourseDailyVideoBinding, with the same field types and lookup
 * order, but inflates layout item_course_daily_video_v2. inflate builds the view tree, and bind
 * resolves each child ID below the root and passes the results to the private constructor. The
 * resulting object holds final references into that one tree. The first ID not found stops the
 * lookup and is reported by name through a NullPointerException.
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

public final class ItemCourseDailyVideoV2Binding implements ViewBinding {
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

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ItemCourseDailyVideoV2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemCourseDailyVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDailyVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching; the addView below does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_daily_video_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDailyVideoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below; if all six are found, the
    // constructor call returns and the throw is never reached.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemCourseDailyVideoV2Binding((ConstraintLayout) rootView, clCourseMore,
          ivStatusIcon, ivStatusText, llEmpty, rvCourseVideo, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
