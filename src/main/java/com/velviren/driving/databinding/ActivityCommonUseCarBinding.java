/*
 * Wraps the inflated activity_common_use_car layout and exposes its nineteen required descendant
 * views as final fields, with the NestedScrollView root returned by getRoot. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each view by resource
 * id in a fixed order and calls the private constructor only after every lookup succeeds. A
 * missing view ends the chain with a NullPointerException that names its id.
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

public final class ActivityCommonUseCarBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the view it receives to NestedScrollView, so this
   * field always holds one.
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
  public final RecyclerView rvDistance;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final AppCompatTextView tvCert;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final PlatformInputV2View viewDistance;

  @NonNull
  public final PlatformSelectView viewEnd;

  @NonNull
  public final PlatformSelectView viewLicense;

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

  private ActivityCommonUseCarBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnGo, @NonNull AppCompatEditText etContent,
      @NonNull View reasonLine, @NonNull RecyclerView rvDistance, @NonNull RecyclerView rvRules,
      @NonNull AppCompatTextView tvCert, @NonNull AppCompatTextView tvTitle,
      @NonNull PlatformInputV2View viewDistance, @NonNull PlatformSelectView viewEnd,
      @NonNull PlatformSelectView viewLicense, @NonNull PlatformInputView viewNickname,
      @NonNull PlatformInputView viewPhone, @NonNull PlatformInputView viewPlanMileage,
      @NonNull PlatformSelectView viewReturnCarDate, @NonNull PlatformSelectView viewRisk,
      @NonNull PlatformSelectView viewStart, @NonNull PlatformSelectView viewTujing,
      @NonNull PlatformSelectView viewUseCarDate, @NonNull PlatformInputView viewWeather) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etContent = etContent;
    this.reasonLine = reasonLine;
    this.rvDistance = rvDistance;
    this.rvRules = rvRules;
    this.tvCert = tvCert;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_* attributes on
   * the layout's root element are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityCommonUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams of the parent's type.
    // Attaching is left to the addView below so that the inflater returns this layout's own root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_common_use_car, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonUseCarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup breaks out with id still set, so the
    // code after the block can name the missing view.
    int id;
    // Lookups stop at the first null, so only the first missing id in this order is reported. For
    // example, if btn_go is found but et_content is not, id equals R.id.et_content when control
    // reaches the throw.
    missingId: {
      id = R.id.btn_go;
      // The generic result is assigned without a type check, so a view that has this id but a
      // different class fails here with ClassCastException rather than with the missing-view
      // error.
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
      View reasonLine = ViewBindings.findChildViewById(rootView, id);
      if (reasonLine == null) {
        break missingId;
      }

      id = R.id.rv_distance;
      RecyclerView rvDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_distance;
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
      PlatformSelectView viewLicense = ViewBindings.findChildViewById(rootView, id);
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

      // The root element must be a NestedScrollView; any other type makes this cast throw
      // ClassCastException even after every child was found.
      return new ActivityCommonUseCarBinding((NestedScrollView) rootView, btnGo, etContent,
          reasonLine, rvDistance, rvRules, tvCert, tvTitle, viewDistance, viewEnd, viewLicense,
          viewNickname, viewPhone, viewPlanMileage, viewReturnCarDate, viewRisk, viewStart,
          viewTujing, viewUseCarDate, viewWeather);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
