/*
 * Gives typed access to the views of the item_core_course_home layout, a LinearLayout holding a
 * rounded image, a frame and a text view. Both inflate overloads end in bind, which looks up each
 * required child by ID and only then calls the private constructor. Every public field of a
 * returned instance therefore refers to a view that was found, and a missing child makes bind
 * throw instead of returning a partial holder.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemCoreCourseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coreCourseVideo;

  @NonNull
  public final FrameLayout flVip;

  /**
   * Refers to the same object as the root view; bind casts the root rather than searching for a
   * child with this ID.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ItemCoreCourseHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coreCourseVideo, @NonNull FrameLayout flVip,
      @NonNull LinearLayout rootItem, @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.coreCourseVideo = coreCourseVideo;
    this.flVip = flVip;
    this.rootItem = rootItem;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Adding the
    // view is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_core_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreCourseHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each failed lookup leaves the block with id still naming that lookup. For example, if
    // core_course_video is found but fl_vip is absent, the exception names fl_vip and
    // tv_video_name is never searched.
    missingId: {
      id = R.id.core_course_video;
      RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseVideo == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemCoreCourseHomeBinding((LinearLayout) rootView, coreCourseVideo, flVip,
          rootItem, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
