/*
 * Binds the activity_driving_calc_score layout, a ConstraintLayout holding one Button and six
 * CalcView children. inflate creates the tree and passes its root to bind; bind looks up the seven
 * ids in turn and builds the binding only when all are present, otherwise it throws naming the
 * first absent id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.CalcView;

public final class ActivityDrivingCalcScoreBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind and the covariant return of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalc;

  @NonNull
  public final CalcView calcAccelerate;

  @NonNull
  public final CalcView calcAngle;

  @NonNull
  public final CalcView calcDistance;

  @NonNull
  public final CalcView calcDistracted;

  @NonNull
  public final CalcView calcOverSpeed;

  @NonNull
  public final CalcView calcSharpslowdown;

  /**
   * The six CalcView arguments share one type, so their order here must match the call in bind
   * exactly or fields would point at the wrong views.
   */
  private ActivityDrivingCalcScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalc, @NonNull CalcView calcAccelerate, @NonNull CalcView calcAngle,
      @NonNull CalcView calcDistance, @NonNull CalcView calcDistracted,
      @NonNull CalcView calcOverSpeed, @NonNull CalcView calcSharpslowdown) {
    this.rootView = rootView;
    this.btnCalc = btnCalc;
    this.calcAccelerate = calcAccelerate;
    this.calcAngle = calcAngle;
    this.calcDistance = calcDistance;
    this.calcDistracted = calcDistracted;
    this.calcOverSpeed = calcOverSpeed;
    this.calcSharpslowdown = calcSharpslowdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingCalcScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingCalcScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_driving_calc_score, parent, false);
    // A parent must be supplied whenever attachToParent is true, as addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingCalcScoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; e.g. with calc_angle and calc_distance both gone, id ends as
    // calc_angle and only that one is reported.
    missingId: {
      id = R.id.btn_calc;
      Button btnCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc == null) {
        break missingId;
      }

      id = R.id.calc_accelerate;
      CalcView calcAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (calcAccelerate == null) {
        break missingId;
      }

      id = R.id.calc_angle;
      CalcView calcAngle = ViewBindings.findChildViewById(rootView, id);
      if (calcAngle == null) {
        break missingId;
      }

      id = R.id.calc_distance;
      CalcView calcDistance = ViewBindings.findChildViewById(rootView, id);
      if (calcDistance == null) {
        break missingId;
      }

      id = R.id.calc_distracted;
      CalcView calcDistracted = ViewBindings.findChildViewById(rootView, id);
      if (calcDistracted == null) {
        break missingId;
      }

      id = R.id.calc_over_speed;
      CalcView calcOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (calcOverSpeed == null) {
        break missingId;
      }

      id = R.id.calc_sharpslowdown;
      CalcView calcSharpslowdown = ViewBindings.findChildViewById(rootView, id);
      if (calcSharpslowdown == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup above and then fails with
      // ClassCastException on this cast.
      return new ActivityDrivingCalcScoreBinding((ConstraintLayout) rootView, btnCalc,
          calcAccelerate, calcAngle, calcDistance, calcDistracted, calcOverSpeed, calcSharpslowdown);
    }
    // Turns the numeric id left by the break into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
