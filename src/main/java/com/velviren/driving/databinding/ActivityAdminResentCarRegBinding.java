/*
 * Binds the activity_admin_resent_car_reg layout to typed references for its views, so callers can
 * reach each child without looking it up again. Both inflate overloads create the view tree and
 * pass its root to bind. bind finds each required child by id in a fixed order and throws at the
 * first one that is absent. If all are found, it passes every reference to the private
 * constructor. The root is held twice, as rootView, which getRoot returns, and as the public
 * authDetail field; no field changes after construction.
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
 * Holds one reference for each id'd child that the layout must contain. Instances come only from
 * bind, directly or through inflate, so a caller never receives an object with a null view.
 */
public final class ActivityAdminResentCarRegBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it with the same object as authDetail, so the two fields are always
   * identical.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * Is the root view, not a child: bind casts the root for this argument instead of searching for
   * an id, so changing it also changes what getRoot returns.
   */
  @NonNull
  public final StatusLayout authDetail;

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
  public final LinearLayout llApproval;

  @NonNull
  public final RecyclerView rvInspect;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvInsurance;

  @NonNull
  public final AppCompatTextView tvRejectTitle;

  @NonNull
  public final AppCompatTextView tvResentContract;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCert;

  @NonNull
  public final AppCompatTextView tvTitleEyes;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  /**
   * The PlatformAuthDetailView fields are custom widgets from the app's own widget package. The
   * binding only stores them and does not configure them.
   */
  @NonNull
  public final PlatformAuthDetailView viewCarManager;

  @NonNull
  public final PlatformAuthDetailView viewDept;

  @NonNull
  public final PlatformAuthDetailView viewDistance;

  @NonNull
  public final PlatformAuthDetailView viewFactory;

  @NonNull
  public final PlatformAuthDetailView viewFactoryDate;

  @NonNull
  public final PlatformAuthDetailView viewInsuranceDate;

  @NonNull
  public final PlatformAuthDetailView viewLicense;

  /**
   * Typed as plain View, so bind accepts any kind of view under these ids. A caller that needs a
   * subtype must cast it.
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
  public final PlatformAuthDetailView viewNextDistance;

  @NonNull
  public final PlatformAuthDetailView viewNextDistanceDate;

  @NonNull
  public final PlatformAuthDetailView viewNickname;

  @NonNull
  public final PlatformAuthDetailView viewPhone;

  @NonNull
  public final PlatformAuthDetailView viewResentCompany;

  @NonNull
  public final PlatformAuthDetailView viewSeat;

  /**
   * Private, so bind is the only caller. Many parameters share a type, such as the fourteen
   * PlatformAuthDetailView and six View ones, so swapping two of them in the call inside bind
   * would still compile but would silently give fields the wrong views.
   */
  private ActivityAdminResentCarRegBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout authDetail, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnConfirm, @NonNull CardView cardApprovalOther,
      @NonNull CardView cardApprovalStep, @NonNull CardView cardBasicInfo,
      @NonNull ConstraintLayout clBtn, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivAgreement, @NonNull AppCompatImageView ivApproval,
      @NonNull AppCompatImageView ivDriverCar, @NonNull AppCompatImageView ivDriverLicense,
      @NonNull AppCompatImageView ivInsurance, @NonNull LinearLayout llApproval,
      @NonNull RecyclerView rvInspect, @NonNull RecyclerView rvStep,
      @NonNull AppCompatTextView tvInsurance, @NonNull AppCompatTextView tvRejectTitle,
      @NonNull AppCompatTextView tvResentContract, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCert, @NonNull AppCompatTextView tvTitleEyes,
      @NonNull AppCompatTextView tvTitleTime, @NonNull PlatformAuthDetailView viewCarManager,
      @NonNull PlatformAuthDetailView viewDept, @NonNull PlatformAuthDetailView viewDistance,
      @NonNull PlatformAuthDetailView viewFactory, @NonNull PlatformAuthDetailView viewFactoryDate,
      @NonNull PlatformAuthDetailView viewInsuranceDate, @NonNull PlatformAuthDetailView viewLicense,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull PlatformAuthDetailView viewNextDistance,
      @NonNull PlatformAuthDetailView viewNextDistanceDate,
      @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
      @NonNull PlatformAuthDetailView viewResentCompany, @NonNull PlatformAuthDetailView viewSeat) {
    // Assigns each field in the same order as the parameter list. Each value is stored as passed,
    // with no lookup or check here, because bind has already rejected nulls.
    this.rootView = rootView;
    this.authDetail = authDetail;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardApprovalOther = cardApprovalOther;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.clBtn = clBtn;
    this.etContent = etContent;
    this.ivAgreement = ivAgreement;
    this.ivApproval = ivApproval;
    this.ivDriverCar = ivDriverCar;
    this.ivDriverLicense = ivDriverLicense;
    this.ivInsurance = ivInsurance;
    this.llApproval = llApproval;
    this.rvInspect = rvInspect;
    this.rvStep = rvStep;
    this.tvInsurance = tvInsurance;
    this.tvRejectTitle = tvRejectTitle;
    this.tvResentContract = tvResentContract;
    this.tvTitle = tvTitle;
    this.tvTitleCert = tvTitleCert;
    this.tvTitleEyes = tvTitleEyes;
    this.tvTitleTime = tvTitleTime;
    this.viewCarManager = viewCarManager;
    this.viewDept = viewDept;
    this.viewDistance = viewDistance;
    this.viewFactory = viewFactory;
    this.viewFactoryDate = viewFactoryDate;
    this.viewInsuranceDate = viewInsuranceDate;
    this.viewLicense = viewLicense;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewNextDistance = viewNextDistance;
    this.viewNextDistanceDate = viewNextDistanceDate;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewResentCompany = viewResentCompany;
    this.viewSeat = viewSeat;
  }

  /**
   * Narrows the ViewBinding return type to StatusLayout, so callers can use the root's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and never attaches. LayoutInflater then has no parent to build LayoutParams
   * from, so the root element's layout_ attributes are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ActivityAdminResentCarRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and is used only to build the root's LayoutParams.
   */
  @NonNull
  public static ActivityAdminResentCarRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the inflater's attach flag, even when attaching was requested. When
    // it attaches, LayoutInflater returns the parent instead of the new root, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_admin_resent_car_reg, parent, false);
    // Attaching by hand after a detached inflate gives the same tree as an inflater attach, and
    // root still points at the new layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child causes bind to throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root, and it must be a StatusLayout; otherwise the first cast
   * throws ClassCastException before any lookup. All other required views must be found below it.
   */
  @NonNull
  public static ActivityAdminResentCarRegBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up. When the labeled block is left early, this value
    // is the one that was not found, and the error message after the block reports it.
    int id;
    // Each failed lookup uses break missingId, which skips the return and continues at the error
    // path below. The return inside the block is the only way to produce a binding.
    missingId: {
      // The root is taken as this field directly and is not looked up by id, so it needs no null
      // check.
      StatusLayout authDetail = (StatusLayout) rootView;

      // Lookups follow the ids in alphabetical order, from btn_cancel through view_seat. If
      // several views are missing, only the first in that order is reported. For example, with
      // both btn_confirm and rv_step absent, the message names btn_confirm.
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // nothing matches. The assignment to a typed local performs an unchecked cast, so a view of
      // another class under this id fails with ClassCastException, not with the missing-id error.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      // A null result keeps id at R.id.btn_cancel and breaks out of the block, so the exception
      // names btn_cancel.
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

      id = R.id.ll_approval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      // Both RecyclerView references are returned exactly as found. Setting their adapters and
      // layout managers is up to whoever uses the binding.
      id = R.id.rv_inspect;
      RecyclerView rvInspect = ViewBindings.findChildViewById(rootView, id);
      if (rvInspect == null) {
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

      id = R.id.view_car_manager;
      PlatformAuthDetailView viewCarManager = ViewBindings.findChildViewById(rootView, id);
      if (viewCarManager == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformAuthDetailView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_distance;
      PlatformAuthDetailView viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_factory;
      PlatformAuthDetailView viewFactory = ViewBindings.findChildViewById(rootView, id);
      if (viewFactory == null) {
        break missingId;
      }

      id = R.id.view_factory_date;
      PlatformAuthDetailView viewFactoryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFactoryDate == null) {
        break missingId;
      }

      id = R.id.view_insurance_date;
      PlatformAuthDetailView viewInsuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceDate == null) {
        break missingId;
      }

      id = R.id.view_license;
      PlatformAuthDetailView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      // The six separator views are required just like the others. Removing one from the layout
      // makes every bind call throw, even though most code never touches these fields.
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

      id = R.id.view_next_distance;
      PlatformAuthDetailView viewNextDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewNextDistance == null) {
        break missingId;
      }

      id = R.id.view_next_distance_date;
      PlatformAuthDetailView viewNextDistanceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewNextDistanceDate == null) {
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

      id = R.id.view_resent_company;
      PlatformAuthDetailView viewResentCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewResentCompany == null) {
        break missingId;
      }

      id = R.id.view_seat;
      PlatformAuthDetailView viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter, so rootView and authDetail end up
      // as the same object.
      return new ActivityAdminResentCarRegBinding((StatusLayout) rootView, authDetail, btnCancel,
          btnConfirm, cardApprovalOther, cardApprovalStep, cardBasicInfo, clBtn, etContent,
          ivAgreement, ivApproval, ivDriverCar, ivDriverLicense, ivInsurance, llApproval, rvInspect,
          rvStep, tvInsurance, tvRejectTitle, tvResentContract, tvTitle, tvTitleCert, tvTitleEyes,
          tvTitleTime, viewCarManager, viewDept, viewDistance, viewFactory, viewFactoryDate,
          viewInsuranceDate, viewLicense, viewLine, viewLine1, viewLine2, viewLine3, viewLine4,
          viewLine5, viewNextDistance, viewNextDistanceDate, viewNickname, viewPhone,
          viewResentCompany, viewSeat);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example "com.velviren.driving:id/btn_cancel", so the error
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the rule that every field of a returned
    // binding is non-null. Callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
