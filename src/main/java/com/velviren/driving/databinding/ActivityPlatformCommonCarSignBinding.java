/*
 * Holds typed references to the views of the activity_platform_common_car_sign layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands the root to bind. bind looks up each required child by id in a fixed order and
 * only then calls the private constructor. A missing child stops the lookups at the first absent
 * id and raises a NullPointerException naming it, so a returned instance has every field set.
 * getRoot returns the root, which must be a NestedScrollView.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputV2View;
import com.velviren.driving.view.widget.PlatformInputView;
import com.velviren.driving.view.widget.PlatformSelectView;

public final class ActivityPlatformCommonCarSignBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to NestedScrollView; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final RecyclerView rvDriverCopyCert;

  @NonNull
  public final RecyclerView rvDriverOriginalCert;

  @NonNull
  public final AppCompatTextView tvCopyCert;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvOriginalCert;

  /**
   * The declared widget class of each field must match the class the layout uses for that id, for
   * example PlatformInputV2View here versus PlatformInputView for viewDept; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlatformInputV2View view12123Account;

  @NonNull
  public final PlatformInputV2View view12123Pwd;

  @NonNull
  public final PlatformInputView viewDept;

  @NonNull
  public final PlatformInputV2View viewDistance;

  @NonNull
  public final PlatformInputView viewDriverManager;

  @NonNull
  public final PlatformInputView viewFactory;

  @NonNull
  public final PlatformSelectView viewFactoryDate;

  @NonNull
  public final PlatformInputV2View viewInsuranceAmount;

  @NonNull
  public final PlatformSelectView viewInsuranceDate;

  @NonNull
  public final PlatformInputView viewLicense;

  @NonNull
  public final PlatformInputV2View viewNextDistance;

  @NonNull
  public final PlatformSelectView viewNextDistanceDate;

  @NonNull
  public final PlatformInputView viewPhone;

  @NonNull
  public final PlatformInputView viewSeat;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a view.
   */
  private ActivityPlatformCommonCarSignBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull RecyclerView rvDriver,
      @NonNull RecyclerView rvDriverCopyCert, @NonNull RecyclerView rvDriverOriginalCert,
      @NonNull AppCompatTextView tvCopyCert, @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvOriginalCert, @NonNull PlatformInputV2View view12123Account,
      @NonNull PlatformInputV2View view12123Pwd, @NonNull PlatformInputView viewDept,
      @NonNull PlatformInputV2View viewDistance, @NonNull PlatformInputView viewDriverManager,
      @NonNull PlatformInputView viewFactory, @NonNull PlatformSelectView viewFactoryDate,
      @NonNull PlatformInputV2View viewInsuranceAmount,
      @NonNull PlatformSelectView viewInsuranceDate, @NonNull PlatformInputView viewLicense,
      @NonNull PlatformInputV2View viewNextDistance,
      @NonNull PlatformSelectView viewNextDistanceDate, @NonNull PlatformInputView viewPhone,
      @NonNull PlatformInputView viewSeat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvDriver = rvDriver;
    this.rvDriverCopyCert = rvDriverCopyCert;
    this.rvDriverOriginalCert = rvDriverOriginalCert;
    this.tvCopyCert = tvCopyCert;
    this.tvDriver = tvDriver;
    this.tvOriginalCert = tvOriginalCert;
    this.view12123Account = view12123Account;
    this.view12123Pwd = view12123Pwd;
    this.viewDept = viewDept;
    this.viewDistance = viewDistance;
    this.viewDriverManager = viewDriverManager;
    this.viewFactory = viewFactory;
    this.viewFactoryDate = viewFactoryDate;
    this.viewInsuranceAmount = viewInsuranceAmount;
    this.viewInsuranceDate = viewInsuranceDate;
    this.viewLicense = viewLicense;
    this.viewNextDistance = viewNextDistance;
    this.viewNextDistanceDate = viewNextDistanceDate;
    this.viewPhone = viewPhone;
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container and the caller places it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPlatformCommonCarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCommonCarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent is still passed
    // so the inflater can build LayoutParams for the root from it, and attaching happens through
    // addView below.
    View root = inflater.inflate(R.layout.activity_platform_common_car_sign, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCommonCarSignBinding bind(@NonNull View rootView) {
    // Set before each search so that, when a break leaves the block, it holds the id of the view
    // that was not found.
    int id;
    // Labeled block used as the single exit for every failed lookup; control never falls off its
    // end, because its last statement returns.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // generic result is cast to the local's type, so a view with this id but another class
      // throws ClassCastException here.
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are missing only the first in
      // the sequence is reported; a layout lacking both rv_driver and view_seat reports rv_driver.
      id = R.id.rv_driver;
      RecyclerView rvDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvDriver == null) {
        break missingId;
      }

      id = R.id.rv_driver_copy_cert;
      RecyclerView rvDriverCopyCert = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverCopyCert == null) {
        break missingId;
      }

      id = R.id.rv_driver_original_cert;
      RecyclerView rvDriverOriginalCert = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverOriginalCert == null) {
        break missingId;
      }

      id = R.id.tv_copy_cert;
      AppCompatTextView tvCopyCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCert == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_original_cert;
      AppCompatTextView tvOriginalCert = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCert == null) {
        break missingId;
      }

      id = R.id.view_12123_account;
      PlatformInputV2View view12123Account = ViewBindings.findChildViewById(rootView, id);
      if (view12123Account == null) {
        break missingId;
      }

      id = R.id.view_12123_pwd;
      PlatformInputV2View view12123Pwd = ViewBindings.findChildViewById(rootView, id);
      if (view12123Pwd == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformInputView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_distance;
      PlatformInputV2View viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_driver_manager;
      PlatformInputView viewDriverManager = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverManager == null) {
        break missingId;
      }

      id = R.id.view_factory;
      PlatformInputView viewFactory = ViewBindings.findChildViewById(rootView, id);
      if (viewFactory == null) {
        break missingId;
      }

      id = R.id.view_factory_date;
      PlatformSelectView viewFactoryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFactoryDate == null) {
        break missingId;
      }

      id = R.id.view_insurance_amount;
      PlatformInputV2View viewInsuranceAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceAmount == null) {
        break missingId;
      }

      id = R.id.view_insurance_date;
      PlatformSelectView viewInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceDate == null) {
        break missingId;
      }

      id = R.id.view_license;
      PlatformInputView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      id = R.id.view_next_distance;
      PlatformInputV2View viewNextDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewNextDistance == null) {
        break missingId;
      }

      id = R.id.view_next_distance_date;
      PlatformSelectView viewNextDistanceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewNextDistanceDate == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformInputView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_seat;
      PlatformInputView viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; any other root type
      // fails with ClassCastException even after all children were found.
      return new ActivityPlatformCommonCarSignBinding((NestedScrollView) rootView, btnSubmit,
          rvDriver, rvDriverCopyCert, rvDriverOriginalCert, tvCopyCert, tvDriver, tvOriginalCert,
          view12123Account, view12123Pwd, viewDept, viewDistance, viewDriverManager, viewFactory,
          viewFactoryDate, viewInsuranceAmount, viewInsuranceDate, viewLicense, viewNextDistance,
          viewNextDistanceDate, viewPhone, viewSeat);
    }
    // getResourceName turns the failing numeric id into its package:id/entry form, so a missing
    // view_dept yields a message ending in id/view_dept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
