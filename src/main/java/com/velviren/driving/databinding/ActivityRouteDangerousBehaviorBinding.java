/*
 * Binds the dangerous-behavior route layout: a LinearLayout root with eight required descendants.
 * They are a FrameLayout, a ProgressBar, a top LinearLayout, a MagicIndicator, a PassengerView, a
 * SmartRefreshLayout, a RouteNoJourneyView and a NoScrollViewPager. Either inflate overload
 * inflates R.layout.activity_route_dangerous_behavior and passes the root to bind. bind resolves
 * each descendant once, in field order, and then either returns a binding whose fields are all
 * non-null or throws for the first absent id. The binding only holds references; nothing here
 * wires the indicator to the pager or sets refresh listeners.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.PassengerView;
import com.velviren.driving.view.widget.RouteNoJourneyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRouteDangerousBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PassengerView popShadow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RouteNoJourneyView routeView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so instances come only from bind, after every reference has been found.
   */
  private ActivityRouteDangerousBehaviorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull LinearLayout llTopView,
      @NonNull MagicIndicator magicIndicator, @NonNull ProgressBar pbLoading,
      @NonNull PassengerView popShadow, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RouteNoJourneyView routeView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.llTopView = llTopView;
    this.magicIndicator = magicIndicator;
    this.pbLoading = pbLoading;
    this.popShadow = popShadow;
    this.refreshLayout = refreshLayout;
    this.routeView = routeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDangerousBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDangerousBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind casts to LinearLayout;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_route_dangerous_behavior, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDangerousBehaviorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so a break leaves it naming the view that was not found.
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pop_shadow;
      PassengerView popShadow = ViewBindings.findChildViewById(rootView, id);
      if (popShadow == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout must be a SmartRefreshLayout below the root; findChildViewById skips the
      // root itself, so the root cannot serve as this view.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.route_view;
      RouteNoJourneyView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityRouteDangerousBehaviorBinding((LinearLayout) rootView, flLoading,
          llTopView, magicIndicator, pbLoading, popShadow, refreshLayout, routeView, viewPager);
    }
    // Produces a message ending in id/view_pager when the pager is the first missing view, since
    // every earlier lookup must have succeeded to reach it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
