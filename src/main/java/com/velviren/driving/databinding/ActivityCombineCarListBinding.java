/*
 * Gives typed access to the activity_combine_car_list layout, whose root is a StatusLayout holding
 * a refresh header, the car RecyclerView and a SmartRefreshLayout. inflate builds the view tree
 * and passes its root to bind. bind finds each child by ID and fails with the name of the first
 * one that is missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityCombineCarListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvCar;

  /**
   * Refers to the same object as rootView, since bind assigns the root view to both fields.
   */
  @NonNull
  public final StatusLayout viewCarStatus;

  @NonNull
  public final SmartRefreshLayout viewRefresh;

  private ActivityCombineCarListBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvCar,
      @NonNull StatusLayout viewCarStatus, @NonNull SmartRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvCar = rvCar;
    this.viewCarStatus = viewCarStatus;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_combine_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineCarListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; cl_header is
    // checked first, then rv_car, then view_refresh.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      // The root view itself is the status layout.
      StatusLayout viewCarStatus = (StatusLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a StatusLayout throws
      // ClassCastException even when view_refresh is also missing.
      id = R.id.view_refresh;
      SmartRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      return new ActivityCombineCarListBinding((StatusLayout) rootView, clHeader, rvCar,
          viewCarStatus, viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
