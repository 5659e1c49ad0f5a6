/*
 * Binds the views of the activity_admin_auth_approval_detail layout to typed final fields, so
 * callers reach each one without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by id in a fixed order and hands the results to the private
 * constructor. The root must be a StatusLayout and every listed id must resolve, otherwise bind
 * throws before any binding object exists. Once built, a binding only holds these references, and
 * getRoot returns the same root it was built from.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformAuthDetailView;
import com.velviren.driving.view.widget.PlatformChoiceV2View;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Holds one reference per bound view plus the root. All fields are final and assigned once in the
 * constructor, so a binding always points at the views of the single layout instance it was built
 * from.
 */
public final class ActivityAdminAuthApprovalDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as StatusLayout because bind casts the root view to that
   * class; getRoot returns it.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * Every public view field is non-null after construction, because bind throws before
   * constructing if any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final CardView cardApprovalOther;

  @NonNull
  public final CardView cardApprovalStep;

  @NonNull
  public final CardView cardBasicInfo;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivApproval;

  @NonNull
  public final AppCompatImageView ivCert;

  @NonNull
  public final AppCompatImageView ivEyes;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvRejectTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCert;

  @NonNull
  public final AppCompatTextView tvTitleEyes;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  /**
   * Fields typed PlatformChoiceV2View or PlatformAuthDetailView get their type from the generic
   * return of findChildViewById, which is cast at the assignment in bind; a view of another class
   * under the same id fails there with ClassCastException.
   */
  @NonNull
  public final PlatformChoiceV2View viewAccidentRuler;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object as
   * rootView and as the value of getRoot().
   */
  @NonNull
  public final StatusLayout viewApprovalStatus;

  @NonNull
  public final PlatformAuthDetailView viewAuthTime;

  @NonNull
  public final PlatformAuthDetailView viewCertTime;

  @NonNull
  public final PlatformChoiceV2View viewCompanyRuler;

  @NonNull
  public final PlatformAuthDetailView viewDept;

  @NonNull
  public final PlatformAuthDetailView viewDriverAge;

  @NonNull
  public final PlatformAuthDetailView viewDriverEndTime;

  @NonNull
  public final PlatformChoiceV2View viewDriverLicenseEnable;

  @NonNull
  public final PlatformAuthDetailView viewDriverStartTime;

  @NonNull
  public final PlatformAuthDetailView viewDriverType;

  @NonNull
  public final PlatformChoiceV2View viewDrivingLicenseEnable;

  @NonNull
  public final PlatformChoiceV2View viewEyesEnable;

  @NonNull
  public final PlatformAuthDetailView viewGender;

  @NonNull
  public final PlatformChoiceV2View viewGoldRuler;

  @NonNull
  public final PlatformChoiceV2View viewInsuranceEnable;

  @NonNull
  public final PlatformAuthDetailView viewJoinCompanyTime;

  @NonNull
  public final PlatformAuthDetailView viewLicense;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final PlatformAuthDetailView viewNickname;

  @NonNull
  public final PlatformAuthDetailView viewPhone;

  @NonNull
  public final PlatformAuthDetailView viewSafeCert;

  @NonNull
  public final PlatformChoiceV2View viewSafeCertEnable;

  @NonNull
  public final PlatformChoiceV2View viewSafeRuler;

  @NonNull
  public final PlatformAuthDetailView viewScore;

  @NonNull
  public final PlatformChoiceV2View viewVehicleComplianceEnable;

  /**
   * Private, so bind is the only way to build a binding. Every argument has already been checked
   * for null there, and the constructor does no checks of its own.
   */
  private ActivityAdminAuthApprovalDetailBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull CardView cardApprovalOther, @NonNull CardView cardApprovalStep,
      @NonNull CardView cardBasicInfo, @NonNull ConstraintLayout clBtn,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivApproval,
      @NonNull AppCompatImageView ivCert, @NonNull AppCompatImageView ivEyes,
      @NonNull LinearLayout llApproval, @NonNull RecyclerView rvStep,
      @NonNull AppCompatTextView tvRejectTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCert, @NonNull AppCompatTextView tvTitleEyes,
      @NonNull AppCompatTextView tvTitleTime, @NonNull PlatformChoiceV2View viewAccidentRuler,
      @NonNull StatusLayout viewApprovalStatus, @NonNull PlatformAuthDetailView viewAuthTime,
      @NonNull PlatformAuthDetailView viewCertTime, @NonNull PlatformChoiceV2View viewCompanyRuler,
      @NonNull PlatformAuthDetailView viewDept, @NonNull PlatformAuthDetailView viewDriverAge,
      @NonNull PlatformAuthDetailView viewDriverEndTime,
      @NonNull PlatformChoiceV2View viewDriverLicenseEnable,
      @NonNull PlatformAuthDetailView viewDriverStartTime,
      @NonNull PlatformAuthDetailView viewDriverType,
      @NonNull PlatformChoiceV2View viewDrivingLicenseEnable,
      @NonNull PlatformChoiceV2View viewEyesEnable, @NonNull PlatformAuthDetailView viewGender,
      @NonNull PlatformChoiceV2View viewGoldRuler,
      @NonNull PlatformChoiceV2View viewInsuranceEnable,
      @NonNull PlatformAuthDetailView viewJoinCompanyTime,
      @NonNull PlatformAuthDetailView viewLicense, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull PlatformAuthDetailView viewNickname,
      @NonNull PlatformAuthDetailView viewPhone, @NonNull PlatformAuthDetailView viewSafeCert,
      @NonNull PlatformChoiceV2View viewSafeCertEnable,
      @NonNull PlatformChoiceV2View viewSafeRuler, @NonNull PlatformAuthDetailView viewScore,
      @NonNull PlatformChoiceV2View viewVehicleComplianceEnable) {
    // Fields are assigned in the same order as the parameters. Callers of this constructor must
    // match that long positional list exactly, since many neighbouring parameters share a type and
    // a swap would still type-check.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardApprovalOther = cardApprovalOther;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.clBtn = clBtn;
    this.etContent = etContent;
    this.ivApproval = ivApproval;
    this.ivCert = ivCert;
    this.ivEyes = ivEyes;
    this.llApproval = llApproval;
    this.rvStep = rvStep;
    this.tvRejectTitle = tvRejectTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCert = tvTitleCert;
    this.tvTitleEyes = tvTitleEyes;
    this.tvTitleTime = tvTitleTime;
    this.viewAccidentRuler = viewAccidentRuler;
    this.viewApprovalStatus = viewApprovalStatus;
    this.viewAuthTime = viewAuthTime;
    this.viewCertTime = viewCertTime;
    this.viewCompanyRuler = viewCompanyRuler;
    this.viewDept = viewDept;
    this.viewDriverAge = viewDriverAge;
    this.viewDriverEndTime = viewDriverEndTime;
    this.viewDriverLicenseEnable = viewDriverLicenseEnable;
    this.viewDriverStartTime = viewDriverStartTime;
    this.viewDriverType = viewDriverType;
    this.viewDrivingLicenseEnable = viewDrivingLicenseEnable;
    this.viewEyesEnable = viewEyesEnable;
    this.viewGender = viewGender;
    this.viewGoldRuler = viewGoldRuler;
    this.viewInsuranceEnable = viewInsuranceEnable;
    this.viewJoinCompanyTime = viewJoinCompanyTime;
    this.viewLicense = viewLicense;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewSafeCert = viewSafeCert;
    this.viewSafeCertEnable = viewSafeCertEnable;
    this.viewSafeRuler = viewSafeRuler;
    this.viewScore = viewScore;
    this.viewVehicleComplianceEnable = viewVehicleComplianceEnable;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to StatusLayout, so callers need no cast
   * to use the root's own methods.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * and the view is not attached anywhere; the caller must place getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static ActivityAdminAuthApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the overload
    // is skipped and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Overload for callers that supply a container. When attachToParent is true, parent must be
   * non-null, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityAdminAuthApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // layout params. Attaching is done separately below, because attaching during inflation would
    // make inflate return the parent, and bind would then be handed the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_admin_auth_approval_detail, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a later lookup fails, the root stays attached to parent
      // even though an exception is thrown.
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so inflating and binding an existing view apply the
    // same checks and produce the same kind of object.
    return bind(root);
  }

  /**
   * Requires rootView to be a StatusLayout whose children contain every listed id. Lookups that
   * find a view of the wrong class throw ClassCastException; lookups that find nothing lead to the
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityAdminAuthApprovalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a successful run returns from inside it, and each failed lookup breaks to the
    // code after it. That code therefore runs only when some view was missing. For example, if
    // btn_cancel is present but btn_confirm is not, id holds R.id.btn_confirm at the break and
    // that name is reported.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing
      // together, so reordering them changes the error message but not which layouts are accepted.
      id = R.id.btn_cancel;
      // findChildViewById returns null rather than throwing when nothing carries the id, which is
      // what each of the null checks relies on.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_approval_other;
      CardView cardApprovalOther = ViewBindings.findChildViewById(rootView, id);
      if (cardApprovalOther == null) {
        break missingId;
      }

      id = R.id.card_approval_step;
      CardView cardApprovalStep = ViewBindings.findChildViewById(rootView, id);
      if (cardApprovalStep == null) {
        break missingId;
      }

      id = R.id.card_basic_info;
      CardView cardBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBasicInfo == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_approval;
      AppCompatImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      AppCompatImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_eyes;
      AppCompatImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.ll_approval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      AppCompatTextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_cert;
      AppCompatTextView tvTitleCert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCert == null) {
        break missingId;
      }

      id = R.id.tv_title_eyes;
      AppCompatTextView tvTitleEyes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEyes == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      AppCompatTextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.view_accident_ruler;
      PlatformChoiceV2View viewAccidentRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewAccidentRuler == null) {
        break missingId;
      }

      // The root doubles as viewApprovalStatus, so no lookup happens here and id keeps its
      // previous value. A root of another class fails here with ClassCastException, provided the
      // eighteen lookups before this line have found their views, rather than with the
      // missing-view exception.
      StatusLayout viewApprovalStatus = (StatusLayout) rootView;

      id = R.id.view_auth_time;
      PlatformAuthDetailView viewAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthTime == null) {
        break missingId;
      }

      id = R.id.view_cert_time;
      PlatformAuthDetailView viewCertTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCertTime == null) {
        break missingId;
      }

      id = R.id.view_company_ruler;
      PlatformChoiceV2View viewCompanyRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyRuler == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformAuthDetailView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_driver_age;
      PlatformAuthDetailView viewDriverAge = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverAge == null) {
        break missingId;
      }

      id = R.id.view_driver_end_time;
      PlatformAuthDetailView viewDriverEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverEndTime == null) {
        break missingId;
      }

      id = R.id.view_driver_license_enable;
      PlatformChoiceV2View viewDriverLicenseEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverLicenseEnable == null) {
        break missingId;
      }

      id = R.id.view_driver_start_time;
      PlatformAuthDetailView viewDriverStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverStartTime == null) {
        break missingId;
      }

      id = R.id.view_driver_type;
      PlatformAuthDetailView viewDriverType = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverType == null) {
        break missingId;
      }

      id = R.id.view_driving_license_enable;
      PlatformChoiceV2View viewDrivingLicenseEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewDrivingLicenseEnable == null) {
        break missingId;
      }

      id = R.id.view_eyes_enable;
      PlatformChoiceV2View viewEyesEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewEyesEnable == null) {
        break missingId;
      }

      id = R.id.view_gender;
      PlatformAuthDetailView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.view_gold_ruler;
      PlatformChoiceV2View viewGoldRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldRuler == null) {
        break missingId;
      }

      id = R.id.view_insurance_enable;
      PlatformChoiceV2View viewInsuranceEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceEnable == null) {
        break missingId;
      }

      id = R.id.view_join_company_time;
      PlatformAuthDetailView viewJoinCompanyTime = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinCompanyTime == null) {
        break missingId;
      }

      id = R.id.view_license;
      PlatformAuthDetailView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      // view_line through view_line_5 are bound as plain View, so any view class under these ids
      // is accepted without a cast failure.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      PlatformAuthDetailView viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformAuthDetailView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_safe_cert;
      PlatformAuthDetailView viewSafeCert = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeCert == null) {
        break missingId;
      }

      id = R.id.view_safe_cert_enable;
      PlatformChoiceV2View viewSafeCertEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeCertEnable == null) {
        break missingId;
      }

      id = R.id.view_safe_ruler;
      PlatformChoiceV2View viewSafeRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeRuler == null) {
        break missingId;
      }

      id = R.id.view_score;
      PlatformAuthDetailView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // The resource name keeps the camel-case part vehicleCompliance, so renaming that id in the
      // layout requires changing this reference as well.
      id = R.id.view_vehicleCompliance_enable;
      PlatformChoiceV2View viewVehicleComplianceEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleComplianceEnable == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast to StatusLayout again for
      // the rootView parameter, so rootView and viewApprovalStatus end up as the same object.
      return new ActivityAdminAuthApprovalDetailBinding((StatusLayout) rootView, btnCancel,
          btnConfirm, cardApprovalOther, cardApprovalStep, cardBasicInfo, clBtn, etContent,
          ivApproval, ivCert, ivEyes, llApproval, rvStep, tvRejectTitle, tvTitle, tvTitleCert,
          tvTitleEyes, tvTitleTime, viewAccidentRuler, viewApprovalStatus, viewAuthTime,
          viewCertTime, viewCompanyRuler, viewDept, viewDriverAge, viewDriverEndTime,
          viewDriverLicenseEnable, viewDriverStartTime, viewDriverType, viewDrivingLicenseEnable,
          viewEyesEnable, viewGender, viewGoldRuler, viewInsuranceEnable, viewJoinCompanyTime,
          viewLicense, viewLine, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5,
          viewNickname, viewPhone, viewSafeCert, viewSafeCertEnable, viewSafeRuler, viewScore,
          viewVehicleComplianceEnable);
    }
    // id still holds the identifier whose lookup failed. getResourceName turns it into the full
    // package:type/entry name, so the message names the missing layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed on this path, so callers never receive one with null fields. Both
    // inflate methods pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
