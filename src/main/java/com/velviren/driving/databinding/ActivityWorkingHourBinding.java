/*
 * Inflates or binds activity_working_hour, whose root is itself a StatusLayout, and finds the
 * RecyclerView beneath it. Only rv_work_hour is looked up, since the status view is the root.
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

import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

/** Binding for R.layout.activity_working_hour: the root StatusLayout (workingStatus) and the list of work hours. */
public final class ActivityWorkingHourBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout workingStatus;

  @NonNull
  public final RecyclerView rvWorkHour;

  private ActivityWorkingHourBinding(@NonNull StatusLayout rootView, @NonNull RecyclerView rvWorkHour) {
    this.rootView = rootView;
    // workingStatus and rootView are the same object, so getRoot and workingStatus return one
    // StatusLayout.
    this.workingStatus = rootView;
    this.rvWorkHour = rvWorkHour;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_working_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingHourBinding bind(@NonNull View rootView) {
    RecyclerView rvWorkHour = ViewBindings.findChildViewById(rootView, R.id.rv_work_hour);
    if (rvWorkHour == null) {
      // getResourceName turns the int id into its full resource name, so the message shows the
      // layout id rather than a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.rv_work_hour);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast demands a StatusLayout root; any other root type throws ClassCastException.
    return new ActivityWorkingHourBinding((StatusLayout) rootView, rvWorkHour);
  }
}
