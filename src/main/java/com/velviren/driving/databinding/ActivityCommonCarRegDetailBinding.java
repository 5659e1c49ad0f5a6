/*
 * Holds typed references to the views of the car registration detail layout, so callers do not
 * have to look each one up. The inflate overloads build R.layout.activity_common_car_reg_detail
 * and hand its root to bind. bind checks every required child by id in a fixed order and builds
 * the object only when all of them are present. The root must be a StatusLayout, and it is kept
 * both as the private root returned by getRoot and as the public authDetail field. All fields are
 * final, so one instance maps exactly one view tree.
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
 * Instances come only from the private constructor, which only bind calls after a successful
 * lookup of every child, so each public field refers to a view that was found in the tree.
 */
public final class ActivityCommonCarRegDetailBinding implements ViewBinding {
  /**
   * Refers to the same object as authDetail; it is kept separately so that getRoot can return it
   * with the StatusLayout type.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * Not looked up by a child id: bind fills it with the root view itself, cast to StatusLayout.
   */
  @NonNull
  public final StatusLayout authDetail;

  @NonNull
  public final CardView cardApprovalStep;

  @NonNull
  public final CardView cardBasicInfo;

  @NonNull
  public final AppCompatImageView ivApproval;

  @NonNull
  public final RecyclerView rvDriverCar;

  @NonNull
  public final RecyclerView rvDriverLicense;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCert;

  @NonNull
  public final AppCompatTextView tvTitleEyes;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  /**
   * This field and the other PlatformAuthDetailView fields below are each resolved from their own
   * id in bind; for example, view12123Account comes from R.id.view_12123_account.
   */
  @NonNull
  public final PlatformAuthDetailView view12123Account;

  @NonNull
  public final PlatformAuthDetailView view12123Pwd;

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
   * These four separators are typed as plain View, so bind accepts any view class that carries
   * these ids.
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
  public final PlatformAuthDetailView viewSeat;

  /**
   * Many parameters share a type, so swapping two arguments in bind would still compile but bind
   * the wrong view; the argument list in bind has to follow this parameter order exactly.
   */
  private ActivityCommonCarRegDetailBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout authDetail, @NonNull CardView cardApprovalStep,
      @NonNull CardView cardBasicInfo, @NonNull AppCompatImageView ivApproval,
      @NonNull RecyclerView rvDriverCar, @NonNull RecyclerView rvDriverLicense,
      @NonNull RecyclerView rvStep, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCert, @NonNull AppCompatTextView tvTitleEyes,
      @NonNull AppCompatTextView tvTitleTime, @NonNull PlatformAuthDetailView view12123Account,
      @NonNull PlatformAuthDetailView view12123Pwd,
      @NonNull PlatformAuthDetailView viewCarManager, @NonNull PlatformAuthDetailView viewDept,
      @NonNull PlatformAuthDetailView viewDistance, @NonNull PlatformAuthDetailView viewFactory,
      @NonNull PlatformAuthDetailView viewFactoryDate,
      @NonNull PlatformAuthDetailView viewInsurance,
      @NonNull PlatformAuthDetailView viewInsuranceDate,
      @NonNull PlatformAuthDetailView viewLicense, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull PlatformAuthDetailView viewNextDistance,
      @NonNull PlatformAuthDetailView viewNextDistanceDate,
      @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
      @NonNull PlatformAuthDetailView viewSeat) {
    this.rootView = rootView;
    this.authDetail = authDetail;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.ivApproval = ivApproval;
    this.rvDriverCar = rvDriverCar;
    this.rvDriverLicense = rvDriverLicense;
    this.rvStep = rvStep;
    this.tvTitle = tvTitle;
    this.tvTitleCert = tvTitleCert;
    this.tvTitleEyes = tvTitleEyes;
    this.tvTitleTime = tvTitleTime;
    this.view12123Account = view12123Account;
    this.view12123Pwd = view12123Pwd;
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
    this.viewNextDistance = viewNextDistance;
    this.viewNextDistanceDate = viewNextDistanceDate;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewSeat = viewSeat;
  }

  /**
   * Narrows ViewBinding's View return type to StatusLayout through a covariant override, so
   * callers get the status layout without a cast.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated tree is returned detached, and the root's
   * layout attributes have no parent from which to build LayoutParams.
   */
  @NonNull
  public static ActivityCommonCarRegDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonCarRegDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // the parent; otherwise bind would receive the parent and fail the StatusLayout cast.
    View root = inflater.inflate(R.layout.activity_common_car_reg_detail, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflating, so a caller asking for attachment must
      // supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated anywhere; each ViewBindings.findChildViewById call searches the views
   * below the root and yields null when the id is absent.
   */
  @NonNull
  public static ActivityCommonCarRegDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any id check, so a root of another class fails with
      // ClassCastException rather than the missing-view error.
      StatusLayout authDetail = (StatusLayout) rootView;

      // The checks run in a fixed sequence from card_approval_step to view_seat; when several
      // views are missing, only the first one in that sequence is reported.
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

      id = R.id.iv_approval;
      AppCompatImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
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

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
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

      // A found view of any class passes this check, because the declared type here is View.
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

      // Passing this last check means all 29 child lookups succeeded.
      id = R.id.view_seat;
      PlatformAuthDetailView viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as the authDetail field.
      return new ActivityCommonCarRegDetailBinding((StatusLayout) rootView, authDetail,
          cardApprovalStep, cardBasicInfo, ivApproval, rvDriverCar, rvDriverLicense, rvStep,
          tvTitle, tvTitleCert, tvTitleEyes, tvTitleTime, view12123Account, view12123Pwd,
          viewCarManager, viewDept, viewDistance, viewFactory, viewFactoryDate, viewInsurance,
          viewInsuranceDate, viewLicense, viewLine, viewLine1, viewLine2, viewLine3,
          viewNextDistance, viewNextDistanceDate, viewNickname, viewPhone, viewSeat);
    }
    // Reached only through a break, while id still holds the id of the failed lookup.
    // getResourceName turns that number into its readable resource name, so a missing view_seat
    // gives a message ending in id/view_seat.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
