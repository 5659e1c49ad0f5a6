/*
 * Holds typed references to the views of the activity_resent_car_reg_detail layout, so callers can
 * reach them without their own lookups. Both inflate overloads end in bind. bind takes an already
 * inflated root and finds each required child by its resource id. Only when every child is present
 * does it pass them all to the private constructor. The root must be a StatusLayout and is also
 * stored as authDetail, so those two fields point to one object. If the layout lacks any listed
 * id, bind throws a NullPointerException naming the first missing id instead of returning a partly
 * filled binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformAuthDetailView;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Every public field is final and set once in the constructor; because bind rejects any null
 * lookup, a constructed binding holds no null view.
 */
public final class ActivityResentCarRegDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind gives it the same cast root object that it also
   * stores in authDetail.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * This is the layout's root itself, not a child: bind casts the root to StatusLayout and stores
   * it here as well as in rootView.
   */
  @NonNull
  public final StatusLayout authDetail;

  @NonNull
  public final CardView cardApprovalStep;

  @NonNull
  public final CardView cardBasicInfo;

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

  /**
   * Only found and stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvInsurance;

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
   * viewLine through viewLine3 are typed as plain View, so only base View methods are available on
   * them without a cast.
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
   * Private, so instances come only from bind; it stores each argument as given and does no
   * checks, relying on bind to pass only non-null views.
   */
  private ActivityResentCarRegDetailBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout authDetail, @NonNull CardView cardApprovalStep,
      @NonNull CardView cardBasicInfo, @NonNull AppCompatImageView ivAgreement,
      @NonNull AppCompatImageView ivApproval, @NonNull AppCompatImageView ivDriverCar,
      @NonNull AppCompatImageView ivDriverLicense, @NonNull AppCompatImageView ivInsurance,
      @NonNull RecyclerView rvStep, @NonNull AppCompatTextView tvInsurance,
      @NonNull AppCompatTextView tvResentContract, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCert, @NonNull AppCompatTextView tvTitleEyes,
      @NonNull AppCompatTextView tvTitleTime, @NonNull PlatformAuthDetailView viewCarManager,
      @NonNull PlatformAuthDetailView viewDept, @NonNull PlatformAuthDetailView viewDistance,
      @NonNull PlatformAuthDetailView viewFactory, @NonNull PlatformAuthDetailView viewFactoryDate,
      @NonNull PlatformAuthDetailView viewInsuranceDate, @NonNull PlatformAuthDetailView viewLicense,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull PlatformAuthDetailView viewNextDistance,
      @NonNull PlatformAuthDetailView viewNextDistanceDate,
      @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
      @NonNull PlatformAuthDetailView viewResentCompany, @NonNull PlatformAuthDetailView viewSeat) {
    this.rootView = rootView;
    this.authDetail = authDetail;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.ivAgreement = ivAgreement;
    this.ivApproval = ivApproval;
    this.ivDriverCar = ivDriverCar;
    this.ivDriverLicense = ivDriverLicense;
    this.ivInsurance = ivInsurance;
    this.rvStep = rvStep;
    this.tvInsurance = tvInsurance;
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
    this.viewNextDistance = viewNextDistance;
    this.viewNextDistanceDate = viewNextDistanceDate;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewResentCompany = viewResentCompany;
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    // Returns the same object as authDetail, typed as StatusLayout instead of the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static ActivityResentCarRegDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResentCarRegDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true; a given parent is
    // used by LayoutInflater only to build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_resent_car_reg_detail, parent, false);
    // Attaching by hand keeps root as the inflated layout root: had inflate been asked to attach,
    // it would have returned the parent, which bind could not cast to StatusLayout. A true flag
    // requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks the inflated tree for every required child.
    return bind(root);
  }

  @NonNull
  public static ActivityResentCarRegDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the error path below with id still holding the id that failed.
    missingId: {
      // The root is cast without a check, so a root that is not a StatusLayout throws
      // ClassCastException here before any child lookup.
      StatusLayout authDetail = (StatusLayout) rootView;

      id = R.id.card_approval_step;
      // findChildViewById returns null when no view with this id lies under the root. The result
      // is cast through generic inference, so a view of another class carrying this id fails with
      // ClassCastException at the assignment rather than yielding null.
      CardView cardApprovalStep = ViewBindings.findChildViewById(rootView, id);
      if (cardApprovalStep == null) {
        // The search stops at the first missing view: if both card_approval_step and
        // card_basic_info were absent, only card_approval_step would be reported.
        break missingId;
      }

      id = R.id.card_basic_info;
      CardView cardBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBasicInfo == null) {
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

      // The separator lookups ask only for View, so any widget class with this id satisfies them.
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

      // Last lookup; the order of these checks decides only which id gets reported when several
      // are missing.
      id = R.id.view_seat;
      PlatformAuthDetailView viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once as rootView and
      // once as authDetail.
      return new ActivityResentCarRegDetailBinding((StatusLayout) rootView, authDetail,
          cardApprovalStep, cardBasicInfo, ivAgreement, ivApproval, ivDriverCar, ivDriverLicense,
          ivInsurance, rvStep, tvInsurance, tvResentContract, tvTitle, tvTitleCert, tvTitleEyes,
          tvTitleTime, viewCarManager, viewDept, viewDistance, viewFactory, viewFactoryDate,
          viewInsuranceDate, viewLicense, viewLine, viewLine1, viewLine2, viewLine3,
          viewNextDistance, viewNextDistanceDate, viewNickname, viewPhone, viewResentCompany,
          viewSeat);
    }
    // getResourceName gives the full package:type/entry name, so for a missing card_basic_info the
    // message ends with id/card_basic_info instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise, so bind never returns null or a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
