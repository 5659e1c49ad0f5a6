/*
 * Gives typed access to the views of the activity_admin_common_reg layout, whose root is a
 * StatusLayout. Callers either call inflate, which builds the layout and hands its root to bind,
 * or call bind directly on a view hierarchy that already exists. bind looks up each required child
 * by resource id in a fixed order and builds the binding only when all of them were found. If any
 * lookup fails, it throws a NullPointerException that names the first missing id. Once built, a
 * binding holds final references, so the fields keep pointing at the views found at bind time.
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

public final class ActivityAdminCommonRegBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed through getRoot; viewApprovalStatus holds this same
   * object.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * Every public field is non-null once a binding exists, because bind returns early with an
   * exception before reaching the constructor if any lookup fails.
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
  public final LinearLayout llApproval;

  @NonNull
  public final RecyclerView rvDriverCar;

  @NonNull
  public final RecyclerView rvDriverLicense;

  @NonNull
  public final RecyclerView rvInspect;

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
   * Field name kept as it stands in the layout id view_12123_account; the binding drops the
   * underscores and capitalises each following part.
   */
  @NonNull
  public final PlatformAuthDetailView view12123Account;

  @NonNull
  public final PlatformAuthDetailView view12123Pwd;

  /**
   * Not a child lookup: bind casts rootView itself into this field, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final StatusLayout viewApprovalStatus;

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
  public final PlatformAuthDetailView viewInsurance;

  @NonNull
  public final PlatformAuthDetailView viewInsuranceDate;

  @NonNull
  public final PlatformAuthDetailView viewLicense;

  /**
   * These six separators are typed as plain View, so callers get only the base View API unless
   * they cast.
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
  public final PlatformAuthDetailView viewSeat;

  /**
   * Private, so bind is the only way to build an instance. All arguments are positional and many
   * share a type, so swapping two of them compiles but binds the wrong views to the fields.
   */
  private ActivityAdminCommonRegBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull CardView cardApprovalOther, @NonNull CardView cardApprovalStep,
      @NonNull CardView cardBasicInfo, @NonNull ConstraintLayout clBtn,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivApproval,
      @NonNull LinearLayout llApproval, @NonNull RecyclerView rvDriverCar,
      @NonNull RecyclerView rvDriverLicense, @NonNull RecyclerView rvInspect,
      @NonNull RecyclerView rvStep, @NonNull AppCompatTextView tvRejectTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleCert,
      @NonNull AppCompatTextView tvTitleEyes, @NonNull AppCompatTextView tvTitleTime,
      @NonNull PlatformAuthDetailView view12123Account, @NonNull PlatformAuthDetailView view12123Pwd,
      @NonNull StatusLayout viewApprovalStatus, @NonNull PlatformAuthDetailView viewCarManager,
      @NonNull PlatformAuthDetailView viewDept, @NonNull PlatformAuthDetailView viewDistance,
      @NonNull PlatformAuthDetailView viewFactory, @NonNull PlatformAuthDetailView viewFactoryDate,
      @NonNull PlatformAuthDetailView viewInsurance,
      @NonNull PlatformAuthDetailView viewInsuranceDate, @NonNull PlatformAuthDetailView viewLicense,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull PlatformAuthDetailView viewNextDistance,
      @NonNull PlatformAuthDetailView viewNextDistanceDate,
      @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
      @NonNull PlatformAuthDetailView viewSeat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardApprovalOther = cardApprovalOther;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.clBtn = clBtn;
    this.etContent = etContent;
    this.ivApproval = ivApproval;
    this.llApproval = llApproval;
    this.rvDriverCar = rvDriverCar;
    this.rvDriverLicense = rvDriverLicense;
    this.rvInspect = rvInspect;
    this.rvStep = rvStep;
    this.tvRejectTitle = tvRejectTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCert = tvTitleCert;
    this.tvTitleEyes = tvTitleEyes;
    this.tvTitleTime = tvTitleTime;
    this.view12123Account = view12123Account;
    this.view12123Pwd = view12123Pwd;
    this.viewApprovalStatus = viewApprovalStatus;
    this.viewCarManager = viewCarManager;
    this.viewDept = viewDept;
    this.viewDistance = viewDistance;
    this.viewFactory = viewFactory;
    this.viewFactoryDate = viewFactoryDate;
    this.viewInsurance = viewInsurance;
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
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    // Returns the inflated or supplied root, which bind has already cast to StatusLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAdminCommonRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must add it, for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminCommonRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with a parent but always with attach set to false, so the parent is used only to
    // build the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_admin_common_reg, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on
    // it; the Nullable annotation only holds when attachToParent is false.
    if (attachToParent) {
      // The root is appended as the parent's last child, using the layout params the inflater
      // produced from the parent.
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure throws with the view already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdminCommonRegBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each lookup so that, after a break, it still
    // names the view that was not found, and the message below reports that id.
    int id;
    // Labelled block used as an early exit. Any failed lookup breaks out of the block, skipping
    // the constructor and falling through to the exception. Lookups run in the order written, so
    // when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none match. The result is assigned to the declared widget type, so a view with a
      // matching id but an incompatible class fails with a ClassCastException rather than the
      // missing-view error.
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

      id = R.id.ll_approval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.rv_driver_car;
      RecyclerView rvDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverCar == null) {
        break missingId;
      }

      id = R.id.rv_driver_license;
      RecyclerView rvDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverLicense == null) {
        break missingId;
      }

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

      id = R.id.view_12123_account;
      PlatformAuthDetailView view12123Account = ViewBindings.findChildViewById(rootView, id);
      if (view12123Account == null) {
        break missingId;
      }

      id = R.id.view_12123_pwd;
      PlatformAuthDetailView view12123Pwd = ViewBindings.findChildViewById(rootView, id);
      if (view12123Pwd == null) {
        break missingId;
      }

      // Needs no null check because it is rootView itself. If the root is not a StatusLayout, this
      // cast throws ClassCastException before any of the later lookups run.
      StatusLayout viewApprovalStatus = (StatusLayout) rootView;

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

      id = R.id.view_insurance;
      PlatformAuthDetailView viewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (viewInsurance == null) {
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

      id = R.id.view_seat;
      PlatformAuthDetailView viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to StatusLayout again for
      // the rootView field, so rootView and viewApprovalStatus refer to one object.
      return new ActivityAdminCommonRegBinding((StatusLayout) rootView, btnCancel, btnConfirm,
          cardApprovalOther, cardApprovalStep, cardBasicInfo, clBtn, etContent, ivApproval,
          llApproval, rvDriverCar, rvDriverLicense, rvInspect, rvStep, tvRejectTitle, tvTitle,
          tvTitleCert, tvTitleEyes, tvTitleTime, view12123Account, view12123Pwd, viewApprovalStatus,
          viewCarManager, viewDept, viewDistance, viewFactory, viewFactoryDate, viewInsurance,
          viewInsuranceDate, viewLicense, viewLine, viewLine1, viewLine2, viewLine3, viewLine4,
          viewLine5, viewNextDistance, viewNextDistanceDate, viewNickname, viewPhone, viewSeat);
    }
    // getResourceName turns the integer id into its full resource name. For example, if btn_cancel
    // were absent, id would still be R.id.btn_cancel and the name would be
    // com.velviren.driving:id/btn_cancel. If the id is not a known resource, getResources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name found above. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
