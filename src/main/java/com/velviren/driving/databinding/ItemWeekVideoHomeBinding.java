/*
 * Gives typed access to the children of the item_week_video_home layout without repeated id
 * lookups. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order and builds the binding only when every one is found. If any is absent, bind throws with
 * the first missing id. The root must be a ConstraintLayout, and rootItem is that root object
 * itself, not a child.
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

public final class ItemWeekVideoHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView accidentVideo;

  /**
   * Points at the same object as rootView and getRoot(), because bind assigns the cast root to
   * both fields.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  private ItemWeekVideoHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWeekVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the inflater can still use
    // the parent's layout params. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_week_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekVideoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accident_video;
      RoundedImageView accidentVideo = ViewBindings.findChildViewById(rootView, id);
      if (accidentVideo == null) {
        break missingId;
      }

      // Takes the root by cast rather than by id lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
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

      return new ItemWeekVideoHomeBinding((ConstraintLayout) rootView, accidentVideo, rootItem,
          tvVideoName, tvVideoStatus);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing status view
    // gives a message ending in id/tv_video_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
