/*
 * Wraps layout_route_view, one trip entry, and exposes its fifteen child views: the clTop and
 * clBottom containers, the three tvType texts, journeyStatus, ivApprove, the time, address, hour
 * and distance texts, the ScoreArcView score view, ivShortTag, tvRowCount and tvReason. inflate
 * creates the tree and passes it to bind, which resolves every child in a fixed order and only
 * then calls the constructor. Callers therefore get either a fully populated binding or a
 * NullPointerException naming one missing ID.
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
import com.velviren.driving.view.ScoreArcView;

/**
 * Binding for layout_route_view. One trip of the trips list: its type buttons, approval state, times, place, score and figures.
 */
public final class LayoutRouteViewBinding implements ViewBinding {
  /**
   * getRoot returns this same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatTextView tvType1;

  @NonNull
  public final AppCompatTextView tvType2;

  @NonNull
  public final AppCompatTextView tvType3;

  @NonNull
  public final AppCompatTextView journeyStatus;

  @NonNull
  public final AppCompatImageView ivApprove;

  @NonNull
  public final AppCompatTextView tvStartEndTime;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Typed as the app's ScoreArcView, so the view under view_score must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScoreArcView viewScore;

  @NonNull
  public final AppCompatTextView tvTimeHour;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatImageView ivShortTag;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatTextView tvRowCount;

  @NonNull
  public final AppCompatTextView tvReason;

  /**
   * Stores references only; bind has already checked every argument for null.
   */
  private LayoutRouteViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop, @NonNull AppCompatTextView tvType1, @NonNull AppCompatTextView tvType2, @NonNull AppCompatTextView tvType3, @NonNull AppCompatTextView journeyStatus, @NonNull AppCompatImageView ivApprove, @NonNull AppCompatTextView tvStartEndTime, @NonNull AppCompatTextView tvAddress, @NonNull ScoreArcView viewScore, @NonNull AppCompatTextView tvTimeHour, @NonNull AppCompatTextView tvDistance, @NonNull AppCompatImageView ivShortTag, @NonNull ConstraintLayout clBottom, @NonNull AppCompatTextView tvRowCount, @NonNull AppCompatTextView tvReason) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.journeyStatus = journeyStatus;
    this.ivApprove = ivApprove;
    this.tvStartEndTime = tvStartEndTime;
    this.tvAddress = tvAddress;
    this.viewScore = viewScore;
    this.tvTimeHour = tvTimeHour;
    this.tvDistance = tvDistance;
    this.ivShortTag = ivShortTag;
    this.clBottom = clBottom;
    this.tvRowCount = tvRowCount;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent builds layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater with attachToRoot false, which lets it build layout params
    // for the root while leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.layout_route_view, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteViewBinding bind(@NonNull View rootView) {
    // id always carries the ID of the lookup in progress, and each break leaves the labelled block
    // before the constructor, so the code after the block can name exactly the view that was
    // missing. Lookups run top to bottom, from cl_top to tv_reason, and stop at the first miss.
    // For example, a layout lacking both tv_distance and tv_reason reports tv_distance.
    int id;
    missingId: {
      id = R.id.cl_top;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but never
      // returns the root itself.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      AppCompatTextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      AppCompatTextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      AppCompatTextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.journey_status;
      AppCompatTextView journeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (journeyStatus == null) {
        break missingId;
      }

      id = R.id.iv_approve;
      AppCompatImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivApprove == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      AppCompatTextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.view_score;
      ScoreArcView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      AppCompatTextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.iv_short_tag;
      AppCompatImageView ivShortTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShortTag == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.tv_row_count;
      AppCompatTextView tvRowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRowCount == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new LayoutRouteViewBinding((ConstraintLayout) rootView, clTop, tvType1, tvType2, tvType3, journeyStatus, ivApprove, tvStartEndTime, tvAddress, viewScore, tvTimeHour, tvDistance, ivShortTag, clBottom, tvRowCount, tvReason);
    }
    // getResourceName turns the numeric ID into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
