/*
 * Holds typed references to the views of the activity_admin_resent_car_use layout, whose root is a
 * StatusLayout, so screen code can reach them without repeated findViewById calls. Callers get an
 * instance from one of the inflate methods, which inflate the layout and hand its root to bind, or
 * from bind directly on a hierarchy that is already inflated. bind resolves each id under the
 * root, stops at the first one that is absent and throws with its resource name, and otherwise
 * passes all views to the private constructor. Because that constructor is reachable only from
 * bind after every null check, each public field of an instance is non-null.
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
import com.velviren.driving.view.widget.StatusLayout;

/**
 * A view binding contains references to all the views of the inflated layout
 * activity_admin_resent_car_use. Its root can be accessed with the getRoot() method.
 *
 * Instances are created with the static methods inflate() or bind().
 */
public final class ActivityAdminResentCarUseBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to StatusLayout, so a layout whose
   * root is another class fails there with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * Like every field here, this is fixed at construction and never reassigned. The binding keeps
   * pointing at the views found at bind time even if the hierarchy changes later.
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
  public final CardView cardRisk;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivAgreement;

  @NonNull
  public final AppCompatImageView ivApproval;

  @NonNull
  public final AppCompatImageView ivDriverCar;

  @NonNull
  public final AppCompatImageView ivDriverLicense;

  @NonNull
  public final AppCompatImageView ivInsurance;

  @NonNull
  public final AppCompatImageView ivMileage;

  @NonNull
  public final LinearLayout llApproval;

  /**
   * The three RecyclerView fields only come from the layout. No adapter or layout manager is set
   * in this class, so the code using the binding must attach them.
   */
  @NonNull
  public final RecyclerView rvInspect;

  @NonNull
  public final RecyclerView rvRisk;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvInsurance;

  @NonNull
  public final AppCompatTextView tvMileageImage;

  @NonNull
  public final AppCompatTextView tvRejectTitle;

  @NonNull
  public final AppCompatTextView tvResentContract;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCert;

  @NonNull
  public final AppCompatTextView tvTitleEyes;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  @NonNull
  public final AppCompatTextView tvWeatherContent;

  @NonNull
  public final AppCompatTextView tvWeatherTitle;

  /**
   * PlatformAuthDetailView fields are matched by id only. If a layout change puts another view
   * class under one of these ids, bind fails with ClassCastException.
   */
  @NonNull
  public final PlatformAuthDetailView viewDistance;

  @NonNull
  public final PlatformAuthDetailView viewEnd;

  @NonNull
  public final PlatformAuthDetailView viewLicense;

  /**
   * The viewLine fields are typed as plain View, so any view class under these ids binds without a
   * cast error.
   */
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
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final PlatformAuthDetailView viewNickname;

  @NonNull
  public final PlatformAuthDetailView viewPhone;

  @NonNull
  public final PlatformAuthDetailView viewPlaneDistance;

  @NonNull
  public final PlatformAuthDetailView viewReason;

  @NonNull
  public final PlatformAuthDetailView viewReturnCarDate;

  @NonNull
  public final PlatformAuthDetailView viewRisk;

  @NonNull
  public final PlatformAuthDetailView viewStart;

  /**
   * Refers to the same StatusLayout object as rootView. bind passes the root for both arguments,
   * so changes made through either field affect one view.
   */
  @NonNull
  public final StatusLayout viewStatus;

  @NonNull
  public final PlatformAuthDetailView viewTujing;

  @NonNull
  public final PlatformAuthDetailView viewUseCarDate;

  private ActivityAdminResentCarUseBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull CardView cardApprovalOther, @NonNull CardView cardApprovalStep,
      @NonNull CardView cardBasicInfo, @NonNull CardView cardRisk, @NonNull ConstraintLayout clBtn,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivAgreement,
      @NonNull AppCompatImageView ivApproval, @NonNull AppCompatImageView ivDriverCar,
      @NonNull AppCompatImageView ivDriverLicense, @NonNull AppCompatImageView ivInsurance,
      @NonNull AppCompatImageView ivMileage, @NonNull LinearLayout llApproval,
      @NonNull RecyclerView rvInspect, @NonNull RecyclerView rvRisk, @NonNull RecyclerView rvStep,
      @NonNull AppCompatTextView tvInsurance, @NonNull AppCompatTextView tvMileageImage,
      @NonNull AppCompatTextView tvRejectTitle, @NonNull AppCompatTextView tvResentContract,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCert, @NonNull AppCompatTextView tvTitleEyes,
      @NonNull AppCompatTextView tvTitleTime, @NonNull AppCompatTextView tvWeatherContent,
      @NonNull AppCompatTextView tvWeatherTitle, @NonNull PlatformAuthDetailView viewDistance,
      @NonNull PlatformAuthDetailView viewEnd, @NonNull PlatformAuthDetailView viewLicense,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7,
      @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
      @NonNull PlatformAuthDetailView viewPlaneDistance,
      @NonNull PlatformAuthDetailView viewReason,
      @NonNull PlatformAuthDetailView viewReturnCarDate, @NonNull PlatformAuthDetailView viewRisk,
      @NonNull PlatformAuthDetailView viewStart, @NonNull StatusLayout viewStatus,
      @NonNull PlatformAuthDetailView viewTujing,
      @NonNull PlatformAuthDetailView viewUseCarDate) {
    // Plain field assignment only. No listeners, text or visibility are set, so the views keep the
    // state that inflation gave them.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardApprovalOther = cardApprovalOther;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.cardRisk = cardRisk;
    this.clBtn = clBtn;
    this.etContent = etContent;
    this.ivAgreement = ivAgreement;
    this.ivApproval = ivApproval;
    this.ivDriverCar = ivDriverCar;
    this.ivDriverLicense = ivDriverLicense;
    this.ivInsurance = ivInsurance;
    this.ivMileage = ivMileage;
    this.llApproval = llApproval;
    this.rvInspect = rvInspect;
    this.rvRisk = rvRisk;
    this.rvStep = rvStep;
    this.tvInsurance = tvInsurance;
    this.tvMileageImage = tvMileageImage;
    this.tvRejectTitle = tvRejectTitle;
    this.tvResentContract = tvResentContract;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleCert = tvTitleCert;
    this.tvTitleEyes = tvTitleEyes;
    this.tvTitleTime = tvTitleTime;
    this.tvWeatherContent = tvWeatherContent;
    this.tvWeatherTitle = tvWeatherTitle;
    this.viewDistance = viewDistance;
    this.viewEnd = viewEnd;
    this.viewLicense = viewLicense;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewPlaneDistance = viewPlaneDistance;
    this.viewReason = viewReason;
    this.viewReturnCarDate = viewReturnCarDate;
    this.viewRisk = viewRisk;
    this.viewStart = viewStart;
    this.viewStatus = viewStatus;
    this.viewTujing = viewTujing;
    this.viewUseCarDate = viewUseCarDate;
  }

  /**
   * Returns the stored root as StatusLayout rather than plain View. This is a covariant override
   * of the ViewBinding method, so callers can use StatusLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * decides where it goes. With a null parent, LayoutInflater does not turn the root's layout_
   * attributes into LayoutParams.
   */
  @NonNull
  public static ActivityAdminResentCarUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAdminResentCarUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when attaching. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root. Passing
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_admin_resent_car_use, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id lookups run against the freshly inflated root, so a missing or mistyped view surfaces
    // as an exception thrown out of inflate.
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere, as long as its root is a StatusLayout and every
   * listed id is present among its descendants.
   */
  @NonNull
  public static ActivityAdminResentCarUseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block exits only by return or break. The statements after it therefore run only
    // when a lookup failed, and id then holds the id of that failed lookup.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. The result type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException rather than taking the null path.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      // Lookups are checked in field order, so the exception names only the first absent id. For
      // example, if both et_content and tv_title are missing, the message reports et_content, and
      // tv_title only shows up once et_content is restored.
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

      id = R.id.card_risk;
      CardView cardRisk = ViewBindings.findChildViewById(rootView, id);
      if (cardRisk == null) {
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

      id = R.id.iv_agreement;
      AppCompatImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_approval;
      AppCompatImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_driver_car;
      AppCompatImageView ivDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverCar == null) {
        break missingId;
      }

      id = R.id.iv_driver_license;
      AppCompatImageView ivDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverLicense == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      AppCompatImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.iv_mileage;
      AppCompatImageView ivMileage = ViewBindings.findChildViewById(rootView, id);
      if (ivMileage == null) {
        break missingId;
      }

      id = R.id.ll_approval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.rv_inspect;
      RecyclerView rvInspect = ViewBindings.findChildViewById(rootView, id);
      if (rvInspect == null) {
        break missingId;
      }

      id = R.id.rv_risk;
      RecyclerView rvRisk = ViewBindings.findChildViewById(rootView, id);
      if (rvRisk == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      AppCompatTextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_mileage_image;
      AppCompatTextView tvMileageImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageImage == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      AppCompatTextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_resent_contract;
      AppCompatTextView tvResentContract = ViewBindings.findChildViewById(rootView, id);
      if (tvResentContract == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_weather_content;
      AppCompatTextView tvWeatherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherContent == null) {
        break missingId;
      }

      id = R.id.tv_weather_title;
      AppCompatTextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      id = R.id.view_distance;
      PlatformAuthDetailView viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_end;
      PlatformAuthDetailView viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_license;
      PlatformAuthDetailView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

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

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line_7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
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

      id = R.id.view_plane_distance;
      PlatformAuthDetailView viewPlaneDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaneDistance == null) {
        break missingId;
      }

      id = R.id.view_reason;
      PlatformAuthDetailView viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }

      id = R.id.view_return_car_date;
      PlatformAuthDetailView viewReturnCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnCarDate == null) {
        break missingId;
      }

      id = R.id.view_risk;
      PlatformAuthDetailView viewRisk = ViewBindings.findChildViewById(rootView, id);
      if (viewRisk == null) {
        break missingId;
      }

      id = R.id.view_start;
      PlatformAuthDetailView viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, since findChildViewById only searches
      // below rootView and would not find the root's own id. This cast runs only after all lookups
      // up to view_start succeed, so a missing earlier view is reported before a wrong root class.
      StatusLayout viewStatus = (StatusLayout) rootView;

      // Lookups resume after the root cast. view_tujing and view_use_car_date are checked last, so
      // they appear in the exception only when every earlier view is present.
      id = R.id.view_tujing;
      PlatformAuthDetailView viewTujing = ViewBindings.findChildViewById(rootView, id);
      if (viewTujing == null) {
        break missingId;
      }

      id = R.id.view_use_car_date;
      PlatformAuthDetailView viewUseCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewUseCarDate == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again and passed twice,
      // filling both the rootView and viewStatus fields with the same StatusLayout.
      return new ActivityAdminResentCarUseBinding((StatusLayout) rootView, btnCancel, btnConfirm,
          cardApprovalOther, cardApprovalStep, cardBasicInfo, cardRisk, clBtn, etContent,
          ivAgreement, ivApproval, ivDriverCar, ivDriverLicense, ivInsurance, ivMileage, llApproval,
          rvInspect, rvRisk, rvStep, tvInsurance, tvMileageImage, tvRejectTitle, tvResentContract,
          tvStatus, tvTitle, tvTitleCert, tvTitleEyes, tvTitleTime, tvWeatherContent,
          tvWeatherTitle, viewDistance, viewEnd, viewLicense, viewLine, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6, viewLine7, viewNickname, viewPhone,
          viewPlaneDistance, viewReason, viewReturnCarDate, viewRisk, viewStart,
          (StatusLayout) rootView, viewTujing, viewUseCarDate);
    }
    // id is always a generated R.id value here, so getResourceName resolves it to the full
    // "package:type/entry" name, for example "com.velviren.driving:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull contract of the fields. Nothing
    // catches it here, so it propagates out of bind and out of both inflate methods to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
