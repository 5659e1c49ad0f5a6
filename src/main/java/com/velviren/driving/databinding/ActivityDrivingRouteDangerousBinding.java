/*
 * Wraps the driving-route risk screen's layout in a typed holder. inflate builds the view tree
 * from the layout resource, then bind looks up every required child by id and hands them to the
 * private constructor, which stores them in final fields. Callers reach the views through these
 * fields and reach the whole tree through getRoot. bind is the only path that builds an instance,
 * so every field is non-null once construction succeeds. A missing child stops binding with an
 * exception naming its resource id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.lihang.ShadowLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.DrivingRouteView;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityDrivingRouteDangerousBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is typed as a CoordinatorLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShadowLayout bottomSheet;

  @NonNull
  public final AppCompatTextView btnImprove;

  @NonNull
  public final ConstraintLayout clTired;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llRouteTabs;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final StatusLayout riskStatus;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final DrivingRouteView routeView;

  @NonNull
  public final RecyclerView rvRiskDetail;

  @NonNull
  public final RecyclerView rvRiskType;

  @NonNull
  public final AppCompatImageView tvLeft;

  @NonNull
  public final AppCompatTextView tvRiskTab;

  @NonNull
  public final AppCompatTextView tvStableTab;

  @NonNull
  public final AppCompatTextView tvTiredContent;

  @NonNull
  public final AppCompatTextView tvTiredRuler;

  @NonNull
  public final AppCompatTextView tvTiredRulerTitle;

  @NonNull
  public final AppCompatTextView tvTiredTitle;

  /**
   * Private, so instances come only from bind after each view has been found; the arguments follow
   * the order in which the fields are declared.
   */
  private ActivityDrivingRouteDangerousBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShadowLayout bottomSheet, @NonNull AppCompatTextView btnImprove,
      @NonNull ConstraintLayout clTired, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llRouteTabs, @NonNull MapView mapView, @NonNull StatusLayout riskStatus,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull DrivingRouteView routeView,
      @NonNull RecyclerView rvRiskDetail, @NonNull RecyclerView rvRiskType,
      @NonNull AppCompatImageView tvLeft, @NonNull AppCompatTextView tvRiskTab,
      @NonNull AppCompatTextView tvStableTab, @NonNull AppCompatTextView tvTiredContent,
      @NonNull AppCompatTextView tvTiredRuler, @NonNull AppCompatTextView tvTiredRulerTitle,
      @NonNull AppCompatTextView tvTiredTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnImprove = btnImprove;
    this.clTired = clTired;
    this.clTop = clTop;
    this.flBack = flBack;
    this.ivShare = ivShare;
    this.llRouteTabs = llRouteTabs;
    this.mapView = mapView;
    this.riskStatus = riskStatus;
    this.rootCoordinator = rootCoordinator;
    this.routeView = routeView;
    this.rvRiskDetail = rvRiskDetail;
    this.rvRiskType = rvRiskType;
    this.tvLeft = tvLeft;
    this.tvRiskTab = tvRiskTab;
    this.tvStableTab = tvStableTab;
    this.tvTiredContent = tvTiredContent;
    this.tvTiredRuler = tvTiredRuler;
    this.tvTiredRulerTitle = tvTiredRulerTitle;
    this.tvTiredTitle = tvTiredTitle;
  }

  /**
   * Returns the top of the inflated tree, the same object that is also exposed as rootCoordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the tree is built with no container, so the root
   * gets no layout params from a parent and nothing is attached.
   */
  @NonNull
  public static ActivityDrivingRouteDangerousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout params;
   * when attachToParent is true the root is then added by addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityDrivingRouteDangerousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving_route_dangerous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and keeps the id being tried in id. The first
   * lookup that returns null breaks out of the labeled block, so the error names that first
   * missing view and later ones are never checked.
   */
  @NonNull
  public static ActivityDrivingRouteDangerousBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the failure path; the return at its end is the only success
    // path.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById is generic, so the declared variable type drives an unchecked cast; if
      // the view with this id is a different widget type, this assignment throws
      // ClassCastException instead of yielding null.
      ShadowLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_improve;
      AppCompatTextView btnImprove = ViewBindings.findChildViewById(rootView, id);
      if (btnImprove == null) {
        break missingId;
      }

      id = R.id.cl_tired;
      ConstraintLayout clTired = ViewBindings.findChildViewById(rootView, id);
      if (clTired == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_route_tabs;
      LinearLayout llRouteTabs = ViewBindings.findChildViewById(rootView, id);
      if (llRouteTabs == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.risk_status;
      StatusLayout riskStatus = ViewBindings.findChildViewById(rootView, id);
      if (riskStatus == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the coordinator; a root of another type
      // throws ClassCastException at this cast, after the preceding lookups have already
      // succeeded.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.route_view;
      DrivingRouteView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.rv_risk_detail;
      RecyclerView rvRiskDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRiskDetail == null) {
        break missingId;
      }

      id = R.id.rv_risk_type;
      RecyclerView rvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (rvRiskType == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_risk_tab;
      AppCompatTextView tvRiskTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTab == null) {
        break missingId;
      }

      id = R.id.tv_stable_tab;
      AppCompatTextView tvStableTab = ViewBindings.findChildViewById(rootView, id);
      if (tvStableTab == null) {
        break missingId;
      }

      id = R.id.tv_tired_content;
      AppCompatTextView tvTiredContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredContent == null) {
        break missingId;
      }

      id = R.id.tv_tired_ruler;
      AppCompatTextView tvTiredRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredRuler == null) {
        break missingId;
      }

      id = R.id.tv_tired_ruler_title;
      AppCompatTextView tvTiredRulerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredRulerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tired_title;
      AppCompatTextView tvTiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootCoordinator refer to
      // one object.
      return new ActivityDrivingRouteDangerousBinding((CoordinatorLayout) rootView, bottomSheet,
          btnImprove, clTired, clTop, flBack, ivShare, llRouteTabs, mapView, riskStatus,
          rootCoordinator, routeView, rvRiskDetail, rvRiskType, tvLeft, tvRiskTab, tvStableTab,
          tvTiredContent, tvTiredRuler, tvTiredRulerTitle, tvTiredTitle);
    }
    // Reached only through break, with id still holding the resource id whose lookup failed;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
