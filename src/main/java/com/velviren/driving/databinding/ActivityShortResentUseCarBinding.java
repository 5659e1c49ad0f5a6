/*
 * Binds the views of the activity_short_resent_use_car layout to typed final fields, so callers
 * reach them without repeated lookups. The inflate overloads inflate that layout, optionally add
 * it to a parent, and pass the root to bind. bind looks up each required child by id in a fixed
 * order and builds an instance only when every lookup succeeds. The layout root must be a
 * NestedScrollView, because bind casts it to that type and getRoot returns it under that type. If
 * a child is absent, binding stops with a NullPointerException naming the first id that was not
 * found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputV2View;
import com.velviren.driving.view.widget.PlatformInputView;
import com.velviren.driving.view.widget.PlatformSelectView;

/**
 * Instances come only from bind, through the private constructor, so every field refers to a view
 * found under the same root that getRoot returns.
 */
public final class ActivityShortResentUseCarBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnGo;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final View reasonLine;

  @NonNull
  public final RecyclerView rvContract;

  @NonNull
  public final RecyclerView rvDistance;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final RecyclerView rvDriverCert;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final AppCompatTextView tvCert;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final PlatformInputV2View viewDistance;

  @NonNull
  public final PlatformSelectView viewEnd;

  @NonNull
  public final PlatformInputView viewLicense;

  @NonNull
  public final PlatformInputView viewNickname;

  @NonNull
  public final PlatformInputView viewPhone;

  @NonNull
  public final PlatformInputView viewPlanMileage;

  @NonNull
  public final PlatformSelectView viewReturnCarDate;

  @NonNull
  public final PlatformSelectView viewRisk;

  @NonNull
  public final PlatformSelectView viewStart;

  @NonNull
  public final PlatformSelectView viewTujing;

  @NonNull
  public final PlatformSelectView viewUseCarDate;

  @NonNull
  public final PlatformInputView viewWeather;

  /**
   * Only stores its arguments and performs no null checks; it relies on bind having verified all
   * of them.
   */
  private ActivityShortResentUseCarBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnGo, @NonNull AppCompatEditText etContent,
      @NonNull View reasonLine, @NonNull RecyclerView rvContract, @NonNull RecyclerView rvDistance,
      @NonNull RecyclerView rvDriver, @NonNull RecyclerView rvDriverCert,
      @NonNull RecyclerView rvInsurance, @NonNull RecyclerView rvRules,
      @NonNull AppCompatTextView tvCert, @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvTitle, @NonNull PlatformInputV2View viewDistance,
      @NonNull PlatformSelectView viewEnd, @NonNull PlatformInputView viewLicense,
      @NonNull PlatformInputView viewNickname, @NonNull PlatformInputView viewPhone,
      @NonNull PlatformInputView viewPlanMileage, @NonNull PlatformSelectView viewReturnCarDate,
      @NonNull PlatformSelectView viewRisk, @NonNull PlatformSelectView viewStart,
      @NonNull PlatformSelectView viewTujing, @NonNull PlatformSelectView viewUseCarDate,
      @NonNull PlatformInputView viewWeather) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etContent = etContent;
    this.reasonLine = reasonLine;
    this.rvContract = rvContract;
    this.rvDistance = rvDistance;
    this.rvDriver = rvDriver;
    this.rvDriverCert = rvDriverCert;
    this.rvInsurance = rvInsurance;
    this.rvRules = rvRules;
    this.tvCert = tvCert;
    this.tvDriver = tvDriver;
    this.tvTitle = tvTitle;
    this.viewDistance = viewDistance;
    this.viewEnd = viewEnd;
    this.viewLicense = viewLicense;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewPlanMileage = viewPlanMileage;
    this.viewReturnCarDate = viewReturnCarDate;
    this.viewRisk = viewRisk;
    this.viewStart = viewStart;
    this.viewTujing = viewTujing;
    this.viewUseCarDate = viewUseCarDate;
    this.viewWeather = viewWeather;
  }

  /**
   * Returns the narrower NestedScrollView type instead of View, so callers can use scrolling
   * methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * root is left detached.
   */
  @NonNull
  public static ActivityShortResentUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortResentUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually below, because inflating with attach set to
    // true returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_short_resent_use_car, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. Descendants are searched by id, so the views
   * only need to exist somewhere under rootView.
   */
  @NonNull
  public static ActivityShortResentUseCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that failed.
    // Only the first gap is reported: if both tv_title and view_risk are absent, the error names
    // tv_title, because it is checked earlier.
    missingId: {
      id = R.id.btn_go;
      // The result is cast to the declared type at this assignment. A view that has the right id
      // but a different class therefore fails with a ClassCastException, not with the missing-view
      // message.
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.reason_line;
      // Declared as a plain View, so any view class with this id is accepted.
      View reasonLine = ViewBindings.findChildViewById(rootView, id);
      if (reasonLine == null) {
        break missingId;
      }

      id = R.id.rv_contract;
      RecyclerView rvContract = ViewBindings.findChildViewById(rootView, id);
      if (rvContract == null) {
        break missingId;
      }

      id = R.id.rv_distance;
      RecyclerView rvDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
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

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.tv_cert;
      AppCompatTextView tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_distance;
      // Unlike the other input fields, this one expects PlatformInputV2View, so the layout must
      // use that class for view_distance.
      PlatformInputV2View viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_end;
      PlatformSelectView viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_license;
      PlatformInputView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      PlatformInputView viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformInputView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_plan_mileage;
      PlatformInputView viewPlanMileage = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanMileage == null) {
        break missingId;
      }

      id = R.id.view_return_car_date;
      PlatformSelectView viewReturnCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnCarDate == null) {
        break missingId;
      }

      id = R.id.view_risk;
      PlatformSelectView viewRisk = ViewBindings.findChildViewById(rootView, id);
      if (viewRisk == null) {
        break missingId;
      }

      id = R.id.view_start;
      PlatformSelectView viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.view_tujing;
      PlatformSelectView viewTujing = ViewBindings.findChildViewById(rootView, id);
      if (viewTujing == null) {
        break missingId;
      }

      id = R.id.view_use_car_date;
      PlatformSelectView viewUseCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewUseCarDate == null) {
        break missingId;
      }

      id = R.id.view_weather;
      PlatformInputView viewWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewWeather == null) {
        break missingId;
      }

      // Reached only after all 24 lookups return non-null. The cast requires the layout root
      // itself to be a NestedScrollView; otherwise it throws a ClassCastException even though
      // every child was found.
      return new ActivityShortResentUseCarBinding((NestedScrollView) rootView, btnGo, etContent,
          reasonLine, rvContract, rvDistance, rvDriver, rvDriverCert, rvInsurance, rvRules, tvCert,
          tvDriver, tvTitle, viewDistance, viewEnd, viewLicense, viewNickname, viewPhone,
          viewPlanMileage, viewReturnCarDate, viewRisk, viewStart, viewTujing, viewUseCarDate,
          viewWeather);
    }
    // Runs only after a break out of the labelled block. getResourceName turns the numeric id back
    // into its package:type/entry name, such as one ending in id/tv_title, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
