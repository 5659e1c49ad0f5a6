/*
 * Binds the layout_driving_route_view layout: business, passenger and personal buttons; distance,
 * duration, start and end address, journey date and time and tag texts; a SmartTextView for risk
 * and a ScoreArcView for the score. Either inflate overload inflates the layout, optionally
 * attaches it and calls bind, and bind can also take a root that is already inflated. bind
 * resolves twelve children by id in order and builds the binding only when all are present. The
 * first missing id is reported in a NullPointerException.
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
import com.velviren.driving.view.ScoreArcView;
import com.velviren.driving.view.widget.SmartTextView;

import com.velviren.driving.R;

/** Views of layout_driving_route_view. */
public final class LayoutDrivingRouteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBusiness;

  @NonNull
  public final AppCompatTextView btnPassenger;

  @NonNull
  public final AppCompatTextView btnPersonal;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvJourneyDate;

  @NonNull
  public final AppCompatTextView tvJourneyTime;

  @NonNull
  public final SmartTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final ScoreArcView viewScore;

  private LayoutDrivingRouteViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnBusiness, @NonNull AppCompatTextView btnPassenger, @NonNull AppCompatTextView btnPersonal, @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvEndAddress, @NonNull AppCompatTextView tvJourneyDate, @NonNull AppCompatTextView tvJourneyTime, @NonNull SmartTextView tvRisk, @NonNull AppCompatTextView tvStartAddress, @NonNull AppCompatTextView tvTag, @NonNull ScoreArcView viewScore) {
    this.rootView = rootView;
    this.btnBusiness = btnBusiness;
    this.btnPassenger = btnPassenger;
    this.btnPersonal = btnPersonal;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvEndAddress = tvEndAddress;
    this.tvJourneyDate = tvJourneyDate;
    this.tvJourneyTime = tvJourneyTime;
    this.tvRisk = tvRisk;
    this.tvStartAddress = tvStartAddress;
    this.tvTag = tvTag;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrivingRouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrivingRouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so layout parameters come from the
    // parent without attaching. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_driving_route_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrivingRouteViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only after a break, so at the throw it always
    // identifies the view whose lookup returned null.
    int id;
    // Lookups run in declaration order, and each success is held in a local until the return. If,
    // say, btn_business through tv_journey_time are found but tv_risk is not, control breaks with
    // id equal to R.id.tv_risk and the remaining three ids are never checked.
    missingId: {
      id = R.id.btn_business;
      AppCompatTextView btnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBusiness == null) {
        break missingId;
      }

      id = R.id.btn_passenger;
      AppCompatTextView btnPassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnPassenger == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      AppCompatTextView btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      AppCompatTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_journey_date;
      AppCompatTextView tvJourneyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyDate == null) {
        break missingId;
      }

      id = R.id.tv_journey_time;
      AppCompatTextView tvJourneyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyTime == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      // The generic lookup takes SmartTextView from the variable type. A view with this id of
      // another class would fail with a ClassCastException rather than the missing-id exception.
      SmartTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      AppCompatTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_score;
      ScoreArcView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // Only here is rootView cast. A root of another view type throws a ClassCastException after
      // all twelve lookups have succeeded.
      return new LayoutDrivingRouteViewBinding((ConstraintLayout) rootView, btnBusiness, btnPassenger, btnPersonal, tvDistance, tvDuration, tvEndAddress, tvJourneyDate, tvJourneyTime, tvRisk, tvStartAddress, tvTag, viewScore);
    }
    // The resource name, for example a string ending in id/tv_risk, tells which required view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
