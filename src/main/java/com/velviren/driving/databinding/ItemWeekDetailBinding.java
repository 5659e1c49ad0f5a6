/*
 * Wraps item_week_detail, a ConstraintLayout item with a RoundedImageView, two text views and a
 * rootItem field. inflate builds the tree and passes it to bind, which looks up three children by
 * id and wraps the root. Unlike the other children, rootItem needs no lookup because it is the
 * root itself.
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

public final class ItemWeekDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView accidentVideo;

  /**
   * Same object as rootView. Because rootView is private, the root is reachable only through this
   * field or getRoot.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  private ItemWeekDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView accidentVideo, @NonNull ConstraintLayout rootItem,
      @NonNull AppCompatTextView tvVideoName, @NonNull AppCompatTextView tvVideoStatus) {
    this.rootView = rootView;
    this.accidentVideo = accidentVideo;
    this.rootItem = rootItem;
    this.tvVideoName = tvVideoName;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView attaches when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_week_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Only three id lookups run: accident_video, tv_video_name and tv_video_status. There is no id
    // step for rootItem, so the exception can never name it.
    missingId: {
      id = R.id.accident_video;
      RoundedImageView accidentVideo = ViewBindings.findChildViewById(rootView, id);
      if (accidentVideo == null) {
        break missingId;
      }

      // This cast means a root that is not a ConstraintLayout throws ClassCastException right
      // after accident_video is found, before the text views are checked.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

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

      // rootView and rootItem are passed the same root, so both fields reference one view.
      return new ItemWeekDetailBinding((ConstraintLayout) rootView, accidentVideo, rootItem,
          tvVideoName, tvVideoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
