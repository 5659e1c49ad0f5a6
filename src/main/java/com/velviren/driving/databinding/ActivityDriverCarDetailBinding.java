/*
 * Holds typed references to the views of the activity_driver_car_detail layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind, which looks up each required child by id
 * under the root and only then builds the instance through the private constructor. All fields are
 * final and set once, so a binding stays tied to the single view tree it was built from. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputV3View;

public final class ActivityDriverCarDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final XBanner bannerDriver;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final PlatformInputV3View viewBrand;

  @NonNull
  public final PlatformInputV3View viewCarManager;

  @NonNull
  public final PlatformInputV3View viewCarType;

  @NonNull
  public final PlatformInputV3View viewDept;

  @NonNull
  public final PlatformInputV3View viewDistance;

  @NonNull
  public final PlatformInputV3View viewFactoryDate;

  @NonNull
  public final PlatformInputV3View viewInsuranceDate;

  /**
   * The only field typed as a plain View, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final PlatformInputV3View viewPhone;

  @NonNull
  public final PlatformInputV3View viewSeat;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityDriverCarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull XBanner bannerDriver, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatImageView ivCar, @NonNull AppCompatTextView tvLicense,
      @NonNull PlatformInputV3View viewBrand, @NonNull PlatformInputV3View viewCarManager,
      @NonNull PlatformInputV3View viewCarType, @NonNull PlatformInputV3View viewDept,
      @NonNull PlatformInputV3View viewDistance, @NonNull PlatformInputV3View viewFactoryDate,
      @NonNull PlatformInputV3View viewInsuranceDate, @NonNull View viewLine,
      @NonNull PlatformInputV3View viewPhone, @NonNull PlatformInputV3View viewSeat) {
    this.rootView = rootView;
    this.bannerDriver = bannerDriver;
    this.btnSubmit = btnSubmit;
    this.ivCar = ivCar;
    this.tvLicense = tvLicense;
    this.viewBrand = viewBrand;
    this.viewCarManager = viewCarManager;
    this.viewCarType = viewCarType;
    this.viewDept = viewDept;
    this.viewDistance = viewDistance;
    this.viewFactoryDate = viewFactoryDate;
    this.viewInsuranceDate = viewInsuranceDate;
    this.viewLine = viewLine;
    this.viewPhone = viewPhone;
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, with parent
    // only supplying layout parameters; attaching is done separately below, so bind never receives
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_driver_car_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCarDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks past the return, so the code after this block runs only when a view
    // is missing.
    missingId: {
      id = R.id.banner_driver;
      // Lookup order decides which id is reported: with both banner_driver and iv_car missing, the
      // message names banner_driver because it is checked first.
      XBanner bannerDriver = ViewBindings.findChildViewById(rootView, id);
      if (bannerDriver == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_car;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.view_brand;
      PlatformInputV3View viewBrand = ViewBindings.findChildViewById(rootView, id);
      if (viewBrand == null) {
        break missingId;
      }

      id = R.id.view_car_manager;
      PlatformInputV3View viewCarManager = ViewBindings.findChildViewById(rootView, id);
      if (viewCarManager == null) {
        break missingId;
      }

      id = R.id.view_car_type;
      PlatformInputV3View viewCarType = ViewBindings.findChildViewById(rootView, id);
      if (viewCarType == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformInputV3View viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_distance;
      PlatformInputV3View viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_factory_date;
      PlatformInputV3View viewFactoryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFactoryDate == null) {
        break missingId;
      }

      id = R.id.view_insurance_date;
      PlatformInputV3View viewInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformInputV3View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_seat;
      PlatformInputV3View viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; passing any other root to bind
      // raises ClassCastException here, after all child lookups have passed.
      return new ActivityDriverCarDetailBinding((NestedScrollView) rootView, bannerDriver, btnSubmit,
          ivCar, tvLicense, viewBrand, viewCarManager, viewCarType, viewDept, viewDistance,
          viewFactoryDate, viewInsuranceDate, viewLine, viewPhone, viewSeat);
    }
    // id still holds the last value assigned before the break, e.g. R.id.view_seat when only that
    // view is absent, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every binding that exists has all of its NonNull
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
