/*
 * Inflates or binds the activity_traffic_shorthand layout and holds its LinearLayout root with a
 * SmartRefreshLayout and a RecyclerView found by id. Both inflate overloads end in bind. bind
 * looks up each view and throws a NullPointerException naming the first id it cannot find. Only
 * when both are found does it call the private constructor, so a returned binding never holds a
 * null view.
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
 * View binding of activity_traffic_shorthand: its root and the views with an id.
 */
public final class ActivityTrafficShorthandBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout trafficSignRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTrafficSign;

  private ActivityTrafficShorthandBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout trafficSignRefresh, @NonNull androidx.recyclerview.widget.RecyclerView rvTrafficSign) {
    this.rootView = rootView;
    this.trafficSignRefresh = trafficSignRefresh;
    this.rvTrafficSign = rvTrafficSign;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent only supplies
    // layout params. The addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_traffic_shorthand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficShorthandBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself.
    com.scwang.smartrefresh.layout.SmartRefreshLayout trafficSignRefresh = ViewBindings.findChildViewById(rootView, R.id.traffic_sign_refresh);
    if (trafficSignRefresh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.traffic_sign_refresh));
    }
    androidx.recyclerview.widget.RecyclerView rvTrafficSign = ViewBindings.findChildViewById(rootView, R.id.rv_traffic_sign);
    if (rvTrafficSign == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_traffic_sign));
    }
    // The cast throws ClassCastException when rootView is not a LinearLayout.
    return new ActivityTrafficShorthandBinding((android.widget.LinearLayout) rootView, trafficSignRefresh, rvTrafficSign);
  }
}
