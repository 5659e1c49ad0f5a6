/*
 * Binds the weekly list screen, whose root is a status layout wrapping a refresh layout, its
 * header and a recycler view. inflate builds the tree, and bind collects the three children by id
 * and reuses the root as accidentStatus before the private constructor stores them. Any missing
 * child makes bind throw with that child's resource name.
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

public final class ActivityDrivingWeekBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout accidentRecordRefresh;

  /**
   * Not looked up by id: it is the root view itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final StatusLayout accidentStatus;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvWeek;

  private ActivityDrivingWeekBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout accidentRecordRefresh, @NonNull StatusLayout accidentStatus,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvWeek) {
    this.rootView = rootView;
    this.accidentRecordRefresh = accidentRecordRefresh;
    this.accidentStatus = accidentStatus;
    this.clHeader = clHeader;
    this.rvWeek = rvWeek;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent only lends layout params, then attaches the root
   * with addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDrivingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accident_record_refresh;
      SmartRefreshLayout accidentRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accidentRecordRefresh == null) {
        break missingId;
      }

      // The root is cast between two lookups; a root of another type throws ClassCastException
      // here, after accident_record_refresh has already been found.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and statusLayout fills accidentStatus,
      // so both fields share one object.
      return new ActivityDrivingWeekBinding((StatusLayout) rootView, accidentRecordRefresh,
          statusLayout, clHeader, rvWeek);
    }
    // id names whichever of accident_record_refresh, cl_header or rv_week was tried last, which is
    // the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
