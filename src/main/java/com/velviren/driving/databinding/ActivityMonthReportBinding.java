/*
 * Binds the month report layout, exposing a FrameLayout under fl_loading, a RecyclerView, and the
 * root layout again as statusReport. inflate builds the tree and hands it to bind. bind looks up
 * fl_loading, then rv_risk, and throws with the name of the first view that is missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityMonthReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final RecyclerView rvRisk;

  @NonNull
  public final FrameLayout statusReport;

  private ActivityMonthReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull RecyclerView rvRisk, @NonNull FrameLayout statusReport) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.rvRisk = rvRisk;
    this.statusReport = statusReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true the view is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.rv_risk;
      RecyclerView rvRisk = ViewBindings.findChildViewById(rootView, id);
      if (rvRisk == null) {
        break missingId;
      }

      // statusReport is the root itself, taken by cast, because the child search skips the root;
      // it refers to the same FrameLayout as getRoot.
      FrameLayout statusReport = (FrameLayout) rootView;

      return new ActivityMonthReportBinding((FrameLayout) rootView, flLoading, rvRisk,
          statusReport);
    }
    // e.g. with rv_risk absent, id still equals R.id.rv_risk when the break lands here, so that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
