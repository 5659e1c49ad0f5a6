/*
 * Binds the views of activity_platform_resent_car_sign to typed final fields, including
 * LinearLayout containers, RecyclerViews, text labels, and platform input and select widgets.
 * inflate creates the tree from that layout, optionally adds it to a parent, and passes the root
 * to bind. bind resolves every required id in order, then constructs the instance through the
 * private constructor. If any id has no matching child, bind throws a NullPointerException naming
 * the first missing one, so callers never receive a partly filled binding. getRoot returns the
 * NestedScrollView root.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ActivityPlatformResentCarSignBinding implements ViewBinding {
  /**
   * Stored already cast by bind; getRoot returns this same object on every call.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * The three LinearLayout fields are bound as plain containers, so the layout must declare each
   * of these ids on a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llDriverCert;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final RecyclerView rvContract;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final RecyclerView rvDriverCert;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final AppCompatTextView tvCert;

  @NonNull
  public final AppCompatTextView tvCertTitle;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvDriverCert;

  @NonNull
  public final AppCompatTextView tvInsurance;

  /**
   * Ids such as view_dept, btn_submit and rv_driver also appear in the common car sign layout;
   * R.id constants are shared across the app, and each lookup here searches only this layout's
   * tree.
   */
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
  public final PlatformInputView viewResentCompany;

  @NonNull
  public final PlatformInputView viewSeat;

  /**
   * Private, so instances come only from bind after all lookups succeed; every argument is
   * non-null at that point.
   */
  private ActivityPlatformResentCarSignBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull LinearLayout llDriver,
      @NonNull LinearLayout llDriverCert, @NonNull LinearLayout llInsurance,
      @NonNull RecyclerView rvContract, @NonNull RecyclerView rvDriver,
      @NonNull RecyclerView rvDriverCert, @NonNull RecyclerView rvInsurance,
      @NonNull AppCompatTextView tvCert, @NonNull AppCompatTextView tvCertTitle,
      @NonNull AppCompatTextView tvDriver, @NonNull AppCompatTextView tvDriverCert,
      @NonNull AppCompatTextView tvInsurance, @NonNull PlatformInputView viewDept,
      @NonNull PlatformInputV2View viewDistance, @NonNull PlatformInputView viewDriverManager,
      @NonNull PlatformInputView viewFactory, @NonNull PlatformSelectView viewFactoryDate,
      @NonNull PlatformSelectView viewInsuranceDate, @NonNull PlatformInputView viewLicense,
      @NonNull PlatformInputV2View viewNextDistance,
      @NonNull PlatformSelectView viewNextDistanceDate, @NonNull PlatformInputView viewPhone,
      @NonNull PlatformInputView viewResentCompany, @NonNull PlatformInputView viewSeat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llDriver = llDriver;
    this.llDriverCert = llDriverCert;
    this.llInsurance = llInsurance;
    this.rvContract = rvContract;
    this.rvDriver = rvDriver;
    this.rvDriverCert = rvDriverCert;
    this.rvInsurance = rvInsurance;
    this.tvCert = tvCert;
    this.tvCertTitle = tvCertTitle;
    this.tvDriver = tvDriver;
    this.tvDriverCert = tvDriverCert;
    this.tvInsurance = tvInsurance;
    this.viewDept = viewDept;
    this.viewDistance = viewDistance;
    this.viewDriverManager = viewDriverManager;
    this.viewFactory = viewFactory;
    this.viewFactoryDate = viewFactoryDate;
    this.viewInsuranceDate = viewInsuranceDate;
    this.viewLicense = viewLicense;
    this.viewNextDistance = viewNextDistance;
    this.viewNextDistanceDate = viewNextDistanceDate;
    this.viewPhone = viewPhone;
    this.viewResentCompany = viewResentCompany;
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root's LayoutParams are then left to whatever
   * container later receives it.
   */
  @NonNull
  public static ActivityPlatformResentCarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformResentCarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from parent
    // without adding the root; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_platform_resent_car_sign, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so lookups behave the same in
    // both cases; a failed lookup still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformResentCarSignBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break, it is the id that had no match.
    int id;
    // Every null check breaks out of this block to the error path below; the success path leaves
    // only through the return.
    missingId: {
      id = R.id.btn_submit;
      // Each lookup searches below rootView, not rootView itself, and the generic result is cast
      // to the declared local type, so a mismatched widget class with the right id raises
      // ClassCastException instead of the missing-view error.
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_driver;
      LinearLayout llDriver = ViewBindings.findChildViewById(rootView, id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.ll_driver_cert;
      LinearLayout llDriverCert = ViewBindings.findChildViewById(rootView, id);
      if (llDriverCert == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.rv_contract;
      RecyclerView rvContract = ViewBindings.findChildViewById(rootView, id);
      if (rvContract == null) {
        break missingId;
      }

      id = R.id.rv_driver;
      RecyclerView rvDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvDriver == null) {
        break missingId;
      }

      id = R.id.rv_driver_cert;
      RecyclerView rvDriverCert = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverCert == null) {
        break missingId;
      }

      id = R.id.rv_insurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_cert;
      AppCompatTextView tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_cert_title;
      AppCompatTextView tvCertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_cert;
      AppCompatTextView tvDriverCert = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCert == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      AppCompatTextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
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

      // Checks stop at the first null, so the order of these blocks decides which id a failure
      // reports; with both view_phone and view_seat missing, the message names view_phone.
      id = R.id.view_resent_company;
      PlatformInputView viewResentCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewResentCompany == null) {
        break missingId;
      }

      id = R.id.view_seat;
      PlatformInputView viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException after all children have been found.
      return new ActivityPlatformResentCarSignBinding((NestedScrollView) rootView, btnSubmit,
          llDriver, llDriverCert, llInsurance, rvContract, rvDriver, rvDriverCert, rvInsurance,
          tvCert, tvCertTitle, tvDriver, tvDriverCert, tvInsurance, viewDept, viewDistance,
          viewDriverManager, viewFactory, viewFactoryDate, viewInsuranceDate, viewLicense,
          viewNextDistance, viewNextDistanceDate, viewPhone, viewResentCompany, viewSeat);
    }
    // The numeric id is converted to a readable package:id/name string for the exception message;
    // a missing rv_insurance produces text ending in id/rv_insurance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
