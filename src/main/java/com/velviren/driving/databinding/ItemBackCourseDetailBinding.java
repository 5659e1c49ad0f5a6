/*
 * Wraps the item_back_course_detail layout in typed fields for a rounded image view, two text
 * views and the root LinearLayout. The inflate methods build the layout and hand it to bind. bind
 * resolves each child in order, reuses the root view for one field, and throws when a child is
 * absent.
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

public final class ItemBackCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coreCourseVideo;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  private ItemBackCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coreCourseVideo, @NonNull LinearLayout rootItem,
      @NonNull AppCompatTextView tvVideoName, @NonNull AppCompatTextView tvVideoStatus) {
    this.rootView = rootView;
    this.coreCourseVideo = coreCourseVideo;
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
  public static ItemBackCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching happens on the next line,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_back_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a failed lookup exits with the failing id in hand. If
    // tv_video_name is absent, core_course_video has already been found and the error names
    // tv_video_name.
    missingId: {
      id = R.id.core_course_video;
      RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseVideo == null) {
        break missingId;
      }

      // rootItem is the root view itself, cast rather than looked up, so it can never be the
      // missing view. This cast and the one in the constructor call both require a LinearLayout
      // root.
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

      // rootItem and the root passed first are the same object, so getRoot() and rootItem return
      // one view.
      return new ItemBackCourseDetailBinding((LinearLayout) rootView, coreCourseVideo, rootItem,
          tvVideoName, tvVideoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
