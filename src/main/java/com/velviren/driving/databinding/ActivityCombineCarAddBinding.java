/*
 * Gives typed access to the views of the activity_combine_car_add layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each of the eight required
 * children by ID and builds the binding only when all are found; otherwise it throws with the name
 * of the missing ID. The root must be a LinearLayout, and every field is final and set once in the
 * private constructor, so a binding keeps non-null references to the views it was built from.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputV2View;
import com.velviren.driving.view.widget.PlatformSelectView;

public final class ActivityCombineCarAddBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final RecyclerView rvApr;

  @NonNull
  public final AppCompatTextView tvApr;

  @NonNull
  public final PlatformSelectView viewContract;

  @NonNull
  public final PlatformSelectView viewDept;

  @NonNull
  public final PlatformSelectView viewInsuranceDate;

  @NonNull
  public final PlatformSelectView viewLicense;

  @NonNull
  public final PlatformInputV2View viewMileage;

  private ActivityCombineCarAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull RecyclerView rvApr,
      @NonNull AppCompatTextView tvApr, @NonNull PlatformSelectView viewContract,
      @NonNull PlatformSelectView viewDept, @NonNull PlatformSelectView viewInsuranceDate,
      @NonNull PlatformSelectView viewLicense, @NonNull PlatformInputV2View viewMileage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvApr = rvApr;
    this.tvApr = tvApr;
    this.viewContract = viewContract;
    this.viewDept = viewDept;
    this.viewInsuranceDate = viewInsuranceDate;
    this.viewLicense = viewLicense;
    this.viewMileage = viewMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root instead of parent, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_combine_car_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineCarAddBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's ID;
    // the lookups run in the order written, so if both rv_apr and view_mileage are absent, rv_apr
    // is the one reported.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_apr;
      RecyclerView rvApr = ViewBindings.findChildViewById(rootView, id);
      if (rvApr == null) {
        break missingId;
      }

      id = R.id.tv_apr;
      AppCompatTextView tvApr = ViewBindings.findChildViewById(rootView, id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.view_contract;
      PlatformSelectView viewContract = ViewBindings.findChildViewById(rootView, id);
      if (viewContract == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformSelectView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_insurance_date;
      PlatformSelectView viewInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceDate == null) {
        break missingId;
      }

      id = R.id.view_license;
      PlatformSelectView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      id = R.id.view_mileage;
      PlatformInputV2View viewMileage = ViewBindings.findChildViewById(rootView, id);
      if (viewMileage == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all eight lookups succeed; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityCombineCarAddBinding((LinearLayout) rootView, btnSubmit, rvApr, tvApr,
          viewContract, viewDept, viewInsuranceDate, viewLicense, viewMileage);
    }
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/view_mileage, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
