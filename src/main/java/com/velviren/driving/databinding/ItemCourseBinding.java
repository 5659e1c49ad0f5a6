/*
 * Gives typed access to the item_course layout, whose LinearLayout root is also exposed as
 * rootItem alongside a rounded image and three text views. bind checks core_course_video,
 * free_play, tv_video_name and tv_video_status in turn, and builds the holder only when all four
 * are found. The inflate overloads create the layout and then rely on bind for the same check.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coreCourseVideo;

  @NonNull
  public final AppCompatTextView freePlay;

  /**
   * Same object as the root; no lookup is made for it.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  private ItemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coreCourseVideo, @NonNull AppCompatTextView freePlay,
      @NonNull LinearLayout rootItem, @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatTextView tvVideoStatus) {
    this.rootView = rootView;
    this.coreCourseVideo = coreCourseVideo;
    this.freePlay = freePlay;
    this.rootItem = rootItem;
    this.tvVideoName = tvVideoName;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attachment happens in the branch
    // below through addView.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.core_course_video;
      RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseVideo == null) {
        break missingId;
      }

      id = R.id.free_play;
      AppCompatTextView freePlay = ViewBindings.findChildViewById(rootView, id);
      if (freePlay == null) {
        break missingId;
      }

      // This sits between lookups, so id still holds free_play's ID. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      AppCompatTextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      return new ItemCourseBinding((LinearLayout) rootView, coreCourseVideo, freePlay, rootItem,
          tvVideoName, tvVideoStatus);
    }
    // For example, a layout without tv_video_status reaches this line with id set to that ID,
    // after the other three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
