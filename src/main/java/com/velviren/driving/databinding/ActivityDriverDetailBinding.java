/*
 * Wraps the activity_driver_detail layout: a NestedScrollView root and twenty child views, every
 * one of them a PlatformInputV3View. Callers get an instance from inflate, which creates the view
 * tree, or from bind when the tree already exists; inflate always hands its root to bind. bind
 * resolves the twenty ids one after another and constructs the binding only if none is missing,
 * otherwise it throws with the first missing id. The fields are final and assigned once in the
 * private constructor, so a binding always points at the same views.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputV3View;

public final class ActivityDriverDetailBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, whose NestedScrollView return type matches the cast made in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each child field is filled from the lookup of its matching id in bind; because the lookup
   * result is cast to the declared type on assignment, a view of a different class under that id
   * fails with ClassCastException rather than being bound.
   */
  @NonNull
  public final PlatformInputV3View viewAuthDate;

  @NonNull
  public final PlatformInputV3View viewCert1;

  @NonNull
  public final PlatformInputV3View viewCert2;

  @NonNull
  public final PlatformInputV3View viewCert3;

  @NonNull
  public final PlatformInputV3View viewCompanyDate;

  @NonNull
  public final PlatformInputV3View viewCompanyRuler1;

  @NonNull
  public final PlatformInputV3View viewCompanyRuler2;

  @NonNull
  public final PlatformInputV3View viewCompanyRuler3;

  @NonNull
  public final PlatformInputV3View viewCompanyRuler4;

  @NonNull
  public final PlatformInputV3View viewDept;

  @NonNull
  public final PlatformInputV3View viewDriverAge;

  @NonNull
  public final PlatformInputV3View viewDriverCarEnable;

  @NonNull
  public final PlatformInputV3View viewDriverLicenseDate;

  @NonNull
  public final PlatformInputV3View viewDriverLicenseEnable;

  @NonNull
  public final PlatformInputV3View viewDriverType;

  @NonNull
  public final PlatformInputV3View viewEyesEnable;

  @NonNull
  public final PlatformInputV3View viewGender;

  @NonNull
  public final PlatformInputV3View viewNickname;

  @NonNull
  public final PlatformInputV3View viewPhone;

  @NonNull
  public final PlatformInputV3View viewSafeCertDate;

  /**
   * Argument order must match the call at the end of bind: all twenty children share one type, so
   * swapping two of them still compiles but would bind each field to the other's view.
   */
  private ActivityDriverDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull PlatformInputV3View viewAuthDate, @NonNull PlatformInputV3View viewCert1,
      @NonNull PlatformInputV3View viewCert2, @NonNull PlatformInputV3View viewCert3,
      @NonNull PlatformInputV3View viewCompanyDate, @NonNull PlatformInputV3View viewCompanyRuler1,
      @NonNull PlatformInputV3View viewCompanyRuler2,
      @NonNull PlatformInputV3View viewCompanyRuler3,
      @NonNull PlatformInputV3View viewCompanyRuler4, @NonNull PlatformInputV3View viewDept,
      @NonNull PlatformInputV3View viewDriverAge,
      @NonNull PlatformInputV3View viewDriverCarEnable,
      @NonNull PlatformInputV3View viewDriverLicenseDate,
      @NonNull PlatformInputV3View viewDriverLicenseEnable,
      @NonNull PlatformInputV3View viewDriverType, @NonNull PlatformInputV3View viewEyesEnable,
      @NonNull PlatformInputV3View viewGender, @NonNull PlatformInputV3View viewNickname,
      @NonNull PlatformInputV3View viewPhone, @NonNull PlatformInputV3View viewSafeCertDate) {
    this.rootView = rootView;
    this.viewAuthDate = viewAuthDate;
    this.viewCert1 = viewCert1;
    this.viewCert2 = viewCert2;
    this.viewCert3 = viewCert3;
    this.viewCompanyDate = viewCompanyDate;
    this.viewCompanyRuler1 = viewCompanyRuler1;
    this.viewCompanyRuler2 = viewCompanyRuler2;
    this.viewCompanyRuler3 = viewCompanyRuler3;
    this.viewCompanyRuler4 = viewCompanyRuler4;
    this.viewDept = viewDept;
    this.viewDriverAge = viewDriverAge;
    this.viewDriverCarEnable = viewDriverCarEnable;
    this.viewDriverLicenseDate = viewDriverLicenseDate;
    this.viewDriverLicenseEnable = viewDriverLicenseEnable;
    this.viewDriverType = viewDriverType;
    this.viewEyesEnable = viewEyesEnable;
    this.viewGender = viewGender;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewSafeCertDate = viewSafeCertDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than the
    // parent, which bind needs; the parent, if any, still lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_driver_detail, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on the addView call
    // below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block is left either by the return at its end, when all twenty views are found, or by a
    // break, after which id names the missing view.
    missingId: {
      id = R.id.view_auth_date;
      PlatformInputV3View viewAuthDate = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthDate == null) {
        break missingId;
      }

      // The numbered ids view_cert_1 to view_cert_3 and view_company_ruler_1 to
      // view_company_ruler_4 map in order onto the fields with the same digit.
      id = R.id.view_cert_1;
      PlatformInputV3View viewCert1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCert1 == null) {
        break missingId;
      }

      id = R.id.view_cert_2;
      PlatformInputV3View viewCert2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCert2 == null) {
        break missingId;
      }

      id = R.id.view_cert_3;
      PlatformInputV3View viewCert3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCert3 == null) {
        break missingId;
      }

      id = R.id.view_company_date;
      PlatformInputV3View viewCompanyDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyDate == null) {
        break missingId;
      }

      id = R.id.view_company_ruler_1;
      PlatformInputV3View viewCompanyRuler1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyRuler1 == null) {
        break missingId;
      }

      id = R.id.view_company_ruler_2;
      PlatformInputV3View viewCompanyRuler2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyRuler2 == null) {
        break missingId;
      }

      id = R.id.view_company_ruler_3;
      PlatformInputV3View viewCompanyRuler3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyRuler3 == null) {
        break missingId;
      }

      id = R.id.view_company_ruler_4;
      PlatformInputV3View viewCompanyRuler4 = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyRuler4 == null) {
        break missingId;
      }

      // Only the first missing id is reported: if view_dept and view_phone were both absent, the
      // error names view_dept, since lookups stop at the first failure.
      id = R.id.view_dept;
      PlatformInputV3View viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_driver_age;
      PlatformInputV3View viewDriverAge = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverAge == null) {
        break missingId;
      }

      id = R.id.view_driver_car_enable;
      PlatformInputV3View viewDriverCarEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverCarEnable == null) {
        break missingId;
      }

      id = R.id.view_driver_license_date;
      PlatformInputV3View viewDriverLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverLicenseDate == null) {
        break missingId;
      }

      id = R.id.view_driver_license_enable;
      PlatformInputV3View viewDriverLicenseEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverLicenseEnable == null) {
        break missingId;
      }

      id = R.id.view_driver_type;
      PlatformInputV3View viewDriverType = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverType == null) {
        break missingId;
      }

      id = R.id.view_eyes_enable;
      PlatformInputV3View viewEyesEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewEyesEnable == null) {
        break missingId;
      }

      id = R.id.view_gender;
      PlatformInputV3View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      PlatformInputV3View viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformInputV3View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_safe_cert_date;
      PlatformInputV3View viewSafeCertDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeCertDate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the root cast fails with
      // ClassCastException if bind was given a root other than a NestedScrollView.
      return new ActivityDriverDetailBinding((NestedScrollView) rootView, viewAuthDate, viewCert1,
          viewCert2, viewCert3, viewCompanyDate, viewCompanyRuler1, viewCompanyRuler2, viewCompanyRuler3,
          viewCompanyRuler4, viewDept, viewDriverAge, viewDriverCarEnable, viewDriverLicenseDate,
          viewDriverLicenseEnable, viewDriverType, viewEyesEnable, viewGender, viewNickname,
          viewPhone, viewSafeCertDate);
    }
    // getResourceName gives the full resource name for id, e.g. the one for view_safe_cert_date if
    // that was the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a hard failure, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
