/*
 * Wraps the inflated activity_admin_combine_car layout, whose root is a StatusLayout, and keeps
 * typed references to its child views so callers don't repeat lookups. Callers either use inflate,
 * which inflates without attaching and then hands the new root to bind, or call bind on a root
 * they already have. bind looks up every required id in a fixed order and builds the binding only
 * if all of them are found. Otherwise it throws, naming the first id it could not find.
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
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from.
 */
public final class ActivityAdminCombineCarBinding implements ViewBinding {
  /**
   * Holds the same object as viewStatus, because bind passes the root view in for both.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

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
  public final LinearLayout llApproval;

  /**
   * The binding only holds this reference; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvRejectTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  @NonNull
  public final PlatformAuthDetailView viewCarManager;

  @NonNull
  public final PlatformAuthDetailView viewDept;

  @NonNull
  public final PlatformAuthDetailView viewInsuranceDate;

  @NonNull
  public final PlatformAuthDetailView viewLicense;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final PlatformAuthDetailView viewMileage;

  /**
   * Not a child view: this is the layout root itself, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final StatusLayout viewStatus;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which keeps
   * the NonNull annotations true.
   */
  private ActivityAdminCombineCarBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull CardView cardApprovalStep, @NonNull CardView cardBasicInfo,
      @NonNull ConstraintLayout clBtn, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivApproval, @NonNull LinearLayout llApproval,
      @NonNull RecyclerView rvStep, @NonNull AppCompatTextView tvRejectTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleTime,
      @NonNull PlatformAuthDetailView viewCarManager, @NonNull PlatformAuthDetailView viewDept,
      @NonNull PlatformAuthDetailView viewInsuranceDate,
      @NonNull PlatformAuthDetailView viewLicense, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull PlatformAuthDetailView viewMileage,
      @NonNull StatusLayout viewStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.clBtn = clBtn;
    this.etContent = etContent;
    this.ivApproval = ivApproval;
    this.llApproval = llApproval;
    this.rvStep = rvStep;
    this.tvRejectTitle = tvRejectTitle;
    this.tvTitle = tvTitle;
    this.tvTitleTime = tvTitleTime;
    this.viewCarManager = viewCarManager;
    this.viewDept = viewDept;
    this.viewInsuranceDate = viewInsuranceDate;
    this.viewLicense = viewLicense;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewMileage = viewMileage;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows ViewBinding's View return type to StatusLayout, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminCombineCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the root comes back detached and the caller
    // must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminCombineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attaching so that the inflater returns the layout root rather than the
    // parent; the parent is still passed so it can take part in inflating the root. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_admin_combine_car, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminCombineCarBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so the failure path after the block can
    // report exactly which one was missing.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // error at the end of the method.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no view under rootView has this id. The result type is
      // inferred from the variable, so a view of the wrong class would fail with a
      // ClassCastException rather than a null.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.tv_title_time;
      AppCompatTextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.view_car_manager;
      // The custom widgets are matched by id like the platform views; the layout must declare this
      // id on a PlatformAuthDetailView, or the assignment fails its cast.
      PlatformAuthDetailView viewCarManager = ViewBindings.findChildViewById(rootView, id);
      if (viewCarManager == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformAuthDetailView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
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

      id = R.id.view_line;
      // The separator views are typed as plain View, so any view class carrying these ids is
      // accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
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

      id = R.id.view_mileage;
      PlatformAuthDetailView viewMileage = ViewBindings.findChildViewById(rootView, id);
      if (viewMileage == null) {
        break missingId;
      }

      // There is no lookup here, because the root is treated as the status view; the cast throws
      // ClassCastException if the layout root is not a StatusLayout.
      StatusLayout viewStatus = (StatusLayout) rootView;

      // The root view is cast and passed twice, once as rootView and once as viewStatus.
      return new ActivityAdminCombineCarBinding((StatusLayout) rootView, btnCancel, btnConfirm,
          cardApprovalStep, cardBasicInfo, clBtn, etContent, ivApproval, llApproval, rvStep,
          tvRejectTitle, tvTitle, tvTitleTime, viewCarManager, viewDept, viewInsuranceDate,
          viewLicense, viewLine, viewLine1, viewLine3, viewLine4, viewMileage, viewStatus);
    }
    // The id is the first one whose lookup failed. For example, if only btn_confirm is absent, the
    // message names that entry in Android's package:type/entry form, such as
    // com.velviren.driving:id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
