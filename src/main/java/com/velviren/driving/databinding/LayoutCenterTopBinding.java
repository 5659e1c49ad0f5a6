/*
 * Wraps the layout_center_top layout so callers reach its thirty-three child views through final
 * fields, plus the root through getRoot(). The inflate overloads create the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only if all
 * are found. Otherwise it throws, naming the first missing id. No state is shared between
 * instances; each binding holds only the views of the root it was built from.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.RealtimeView;

public final class LayoutCenterTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCarCheck;

  /**
   * The cl_me_1 to cl_me_4 views are text views despite the prefix; their type follows the layout,
   * not the name.
   */
  @NonNull
  public final AppCompatTextView clMe1;

  @NonNull
  public final AppCompatTextView clMe2;

  @NonNull
  public final AppCompatTextView clMe3;

  @NonNull
  public final AppCompatTextView clMe4;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clTopDriving;

  /**
   * The fl_center_1 to fl_center_4 views are ConstraintLayouts, as bind casts them, not
   * FrameLayouts.
   */
  @NonNull
  public final ConstraintLayout flCenter1;

  @NonNull
  public final ConstraintLayout flCenter2;

  @NonNull
  public final ConstraintLayout flCenter3;

  @NonNull
  public final ConstraintLayout flCenter4;

  @NonNull
  public final AppCompatImageView ivCenterCarCheck;

  @NonNull
  public final AppCompatImageView ivCenterRank;

  @NonNull
  public final AppCompatImageView ivDriving;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final TextView pointCheck;

  /**
   * Project-specific view type; findChildViewById returns it as found, so the layout must declare
   * this exact class or a subclass for the assignment to succeed.
   */
  @NonNull
  public final RealtimeView realtimeView;

  @NonNull
  public final AppCompatTextView tvCenterCarCheck;

  @NonNull
  public final AppCompatTextView tvCenterRank;

  @NonNull
  public final AppCompatTextView tvCenterScore1;

  @NonNull
  public final AppCompatTextView tvCenterScore2;

  @NonNull
  public final AppCompatTextView tvCenterScore3;

  @NonNull
  public final AppCompatTextView tvCenterScore4;

  @NonNull
  public final AppCompatTextView tvCenterTitle1;

  @NonNull
  public final AppCompatTextView tvCenterTitle2;

  @NonNull
  public final AppCompatTextView tvCenterTitle3;

  @NonNull
  public final AppCompatTextView tvCenterTitle4;

  @NonNull
  public final AppCompatTextView tvDriving;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  /**
   * Arguments are positional and many share a type, e.g. fifteen AppCompatTextView parameters in a
   * row. Swapping two in the call from bind would still compile but leave fields pointing at the
   * wrong views, so the argument order must follow this parameter list exactly.
   */
  private LayoutCenterTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarCheck, @NonNull AppCompatTextView clMe1,
      @NonNull AppCompatTextView clMe2, @NonNull AppCompatTextView clMe3,
      @NonNull AppCompatTextView clMe4, @NonNull ConstraintLayout clMode,
      @NonNull ConstraintLayout clRank, @NonNull ConstraintLayout clScore,
      @NonNull ConstraintLayout clTopDriving, @NonNull ConstraintLayout flCenter1,
      @NonNull ConstraintLayout flCenter2, @NonNull ConstraintLayout flCenter3,
      @NonNull ConstraintLayout flCenter4, @NonNull AppCompatImageView ivCenterCarCheck,
      @NonNull AppCompatImageView ivCenterRank, @NonNull AppCompatImageView ivDriving,
      @NonNull AppCompatImageView ivMode, @NonNull TextView pointCheck,
      @NonNull RealtimeView realtimeView, @NonNull AppCompatTextView tvCenterCarCheck,
      @NonNull AppCompatTextView tvCenterRank, @NonNull AppCompatTextView tvCenterScore1,
      @NonNull AppCompatTextView tvCenterScore2, @NonNull AppCompatTextView tvCenterScore3,
      @NonNull AppCompatTextView tvCenterScore4, @NonNull AppCompatTextView tvCenterTitle1,
      @NonNull AppCompatTextView tvCenterTitle2, @NonNull AppCompatTextView tvCenterTitle3,
      @NonNull AppCompatTextView tvCenterTitle4, @NonNull AppCompatTextView tvDriving,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreTitle) {
    this.rootView = rootView;
    this.clCarCheck = clCarCheck;
    this.clMe1 = clMe1;
    this.clMe2 = clMe2;
    this.clMe3 = clMe3;
    this.clMe4 = clMe4;
    this.clMode = clMode;
    this.clRank = clRank;
    this.clScore = clScore;
    this.clTopDriving = clTopDriving;
    this.flCenter1 = flCenter1;
    this.flCenter2 = flCenter2;
    this.flCenter3 = flCenter3;
    this.flCenter4 = flCenter4;
    this.ivCenterCarCheck = ivCenterCarCheck;
    this.ivCenterRank = ivCenterRank;
    this.ivDriving = ivDriving;
    this.ivMode = ivMode;
    this.pointCheck = pointCheck;
    this.realtimeView = realtimeView;
    this.tvCenterCarCheck = tvCenterCarCheck;
    this.tvCenterRank = tvCenterRank;
    this.tvCenterScore1 = tvCenterScore1;
    this.tvCenterScore2 = tvCenterScore2;
    this.tvCenterScore3 = tvCenterScore3;
    this.tvCenterScore4 = tvCenterScore4;
    this.tvCenterTitle1 = tvCenterTitle1;
    this.tvCenterTitle2 = tvCenterTitle2;
    this.tvCenterTitle3 = tvCenterTitle3;
    this.tvCenterTitle4 = tvCenterTitle4;
    this.tvDriving = tvDriving;
    this.tvMode = tvMode;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false so that inflate returns this
    // layout's root rather than the parent; the optional attach happens explicitly below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_center_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCenterTopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id first, and any null breaks straight to the throw below.
    // In this way one variable reports whichever of the thirty-three views was missing, checked in
    // this order, and later views are never searched.
    missingId: {
      id = R.id.cl_car_check;
      // findChildViewById walks the root's descendants, so an id placed on the root itself would
      // not match here.
      ConstraintLayout clCarCheck = ViewBindings.findChildViewById(rootView, id);
      if (clCarCheck == null) {
        break missingId;
      }

      id = R.id.cl_me_1;
      AppCompatTextView clMe1 = ViewBindings.findChildViewById(rootView, id);
      if (clMe1 == null) {
        break missingId;
      }

      id = R.id.cl_me_2;
      AppCompatTextView clMe2 = ViewBindings.findChildViewById(rootView, id);
      if (clMe2 == null) {
        break missingId;
      }

      id = R.id.cl_me_3;
      AppCompatTextView clMe3 = ViewBindings.findChildViewById(rootView, id);
      if (clMe3 == null) {
        break missingId;
      }

      id = R.id.cl_me_4;
      AppCompatTextView clMe4 = ViewBindings.findChildViewById(rootView, id);
      if (clMe4 == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_rank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_top_driving;
      ConstraintLayout clTopDriving = ViewBindings.findChildViewById(rootView, id);
      if (clTopDriving == null) {
        break missingId;
      }

      id = R.id.fl_center_1;
      // The four center slots are looked up in order 1 to 4; if both slot 2 and slot 3 are absent,
      // only slot 2 is reported.
      ConstraintLayout flCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (flCenter1 == null) {
        break missingId;
      }

      id = R.id.fl_center_2;
      ConstraintLayout flCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (flCenter2 == null) {
        break missingId;
      }

      id = R.id.fl_center_3;
      ConstraintLayout flCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (flCenter3 == null) {
        break missingId;
      }

      id = R.id.fl_center_4;
      ConstraintLayout flCenter4 = ViewBindings.findChildViewById(rootView, id);
      if (flCenter4 == null) {
        break missingId;
      }

      id = R.id.iv_center_car_check;
      AppCompatImageView ivCenterCarCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterCarCheck == null) {
        break missingId;
      }

      id = R.id.iv_center_rank;
      AppCompatImageView ivCenterRank = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterRank == null) {
        break missingId;
      }

      id = R.id.iv_driving;
      AppCompatImageView ivDriving = ViewBindings.findChildViewById(rootView, id);
      if (ivDriving == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.point_check;
      TextView pointCheck = ViewBindings.findChildViewById(rootView, id);
      if (pointCheck == null) {
        break missingId;
      }

      id = R.id.realtime_view;
      // The lookup's generic return type is inferred from this declaration, so a type in the
      // layout that does not match raises ClassCastException here, not the missing-view error.
      RealtimeView realtimeView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeView == null) {
        break missingId;
      }

      id = R.id.tv_center_car_check;
      AppCompatTextView tvCenterCarCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterCarCheck == null) {
        break missingId;
      }

      id = R.id.tv_center_rank;
      AppCompatTextView tvCenterRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterRank == null) {
        break missingId;
      }

      id = R.id.tv_center_score_1;
      AppCompatTextView tvCenterScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScore1 == null) {
        break missingId;
      }

      id = R.id.tv_center_score_2;
      AppCompatTextView tvCenterScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScore2 == null) {
        break missingId;
      }

      id = R.id.tv_center_score_3;
      AppCompatTextView tvCenterScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScore3 == null) {
        break missingId;
      }

      id = R.id.tv_center_score_4;
      AppCompatTextView tvCenterScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScore4 == null) {
        break missingId;
      }

      id = R.id.tv_center_title_1;
      AppCompatTextView tvCenterTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_center_title_2;
      AppCompatTextView tvCenterTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_center_title_3;
      AppCompatTextView tvCenterTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_center_title_4;
      AppCompatTextView tvCenterTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_driving;
      AppCompatTextView tvDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups return non-null, which keeps the @NonNull
      // field contracts. The root cast is done only now, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than a missing-view message.
      return new LayoutCenterTopBinding((ConstraintLayout) rootView, clCarCheck, clMe1, clMe2,
          clMe3, clMe4, clMode, clRank, clScore, clTopDriving, flCenter1, flCenter2, flCenter3,
          flCenter4, ivCenterCarCheck, ivCenterRank, ivDriving, ivMode, pointCheck, realtimeView,
          tvCenterCarCheck, tvCenterRank, tvCenterScore1, tvCenterScore2, tvCenterScore3,
          tvCenterScore4, tvCenterTitle1, tvCenterTitle2, tvCenterTitle3, tvCenterTitle4, tvDriving,
          tvMode, tvScore, tvScoreTitle);
    }
    // Converts the stored numeric id into its resource name so the exception text names the layout
    // id, e.g. the tv_score_title entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised on purpose so a layout missing a required view fails at
    // bind time, not later at the first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
