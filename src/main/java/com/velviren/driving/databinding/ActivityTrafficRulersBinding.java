/*
 * Binds the activity_traffic_rulers layout, whose root is a StatusLayout wrapping a
 * SmartRefreshLayout and a RecyclerView. bind takes the status layout straight from the root, then
 * looks up the refresh layout and the list in that order, throwing on the first one absent.
 * inflate creates the tree and hands it to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * View binding of activity_traffic_rulers: its root and the views with an id.
 */
public final class ActivityTrafficRulersBinding implements ViewBinding {
  @NonNull
  private final com.velviren.driving.view.widget.StatusLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final com.velviren.driving.view.widget.StatusLayout trafficRulersStatus;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout trafficRulersRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTrafficRulers;

  private ActivityTrafficRulersBinding(@NonNull com.velviren.driving.view.widget.StatusLayout rootView, @NonNull com.velviren.driving.view.widget.StatusLayout trafficRulersStatus, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout trafficRulersRefresh, @NonNull androidx.recyclerview.widget.RecyclerView rvTrafficRulers) {
    this.rootView = rootView;
    this.trafficRulersStatus = trafficRulersStatus;
    this.trafficRulersRefresh = trafficRulersRefresh;
    this.rvTrafficRulers = rvTrafficRulers;
  }

  @Override
  @NonNull
  public com.velviren.driving.view.widget.StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficRulersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficRulersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. attachToParent true adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic_rulers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficRulersBinding bind(@NonNull View rootView) {
    // The status layout is the root itself, so it is cast rather than searched for among the
    // children. A root of another class throws ClassCastException here, before any lookup.
    com.velviren.driving.view.widget.StatusLayout trafficRulersStatus = (com.velviren.driving.view.widget.StatusLayout) rootView;
    com.scwang.smartrefresh.layout.SmartRefreshLayout trafficRulersRefresh = ViewBindings.findChildViewById(rootView, R.id.traffic_rulers_refresh);
    if (trafficRulersRefresh == null) {
      // The message names the id in package:type/entry form, ending in :id/traffic_rulers_refresh,
      // and rv_traffic_rulers is then never searched.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.traffic_rulers_refresh));
    }
    androidx.recyclerview.widget.RecyclerView rvTrafficRulers = ViewBindings.findChildViewById(rootView, R.id.rv_traffic_rulers);
    if (rvTrafficRulers == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_traffic_rulers));
    }
    return new ActivityTrafficRulersBinding((com.velviren.driving.view.widget.StatusLayout) rootView, trafficRulersStatus, trafficRulersRefresh, rvTrafficRulers);
  }
}
