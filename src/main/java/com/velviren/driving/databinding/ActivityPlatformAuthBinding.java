/*
 * Binds the views of the activity_platform_auth layout to typed public fields: a NestedScrollView
 * root holding 23 required child views. Either inflate overload builds the tree and passes its
 * root to bind. bind checks each ID in a fixed order and throws with the name of the first view it
 * cannot find. The private constructor is reached only after every lookup has succeeded, so
 * callers can use each field without null checks.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputView;
import com.velviren.driving.view.widget.PlatformSelectView;
import com.velviren.driving.view.widget.TopIndicatorView;

public final class ActivityPlatformAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * etAge is a plain EditText, unlike the other text fields, which are AppCompatTextView or the
   * custom input and select widgets.
   */
  @NonNull
  public final EditText etAge;

  @NonNull
  public final RecyclerView rvApr;

  @NonNull
  public final RecyclerView rvCert;

  @NonNull
  public final RecyclerView rvEyes;

  @NonNull
  public final AppCompatTextView tvAgeTitle;

  @NonNull
  public final AppCompatTextView tvApr;

  @NonNull
  public final AppCompatTextView tvCert;

  @NonNull
  public final AppCompatTextView tvDriverAge;

  @NonNull
  public final AppCompatTextView tvEyes;

  @NonNull
  public final PlatformSelectView viewAuthTime;

  @NonNull
  public final TopIndicatorView viewCertChoice;

  @NonNull
  public final PlatformSelectView viewCertTime;

  @NonNull
  public final PlatformInputView viewDept;

  @NonNull
  public final PlatformSelectView viewDriverEndTime;

  @NonNull
  public final PlatformSelectView viewDriverStartTime;

  @NonNull
  public final PlatformSelectView viewDriverType;

  @NonNull
  public final TopIndicatorView viewGender;

  @NonNull
  public final PlatformSelectView viewJoinCompanyTime;

  @NonNull
  public final PlatformInputView viewLicense;

  @NonNull
  public final PlatformInputView viewNickname;

  @NonNull
  public final PlatformInputView viewPhone;

  @NonNull
  public final PlatformInputView viewScore;

  /**
   * Takes the root plus 23 views by position. Many share a type (six PlatformSelectView, six
   * AppCompatTextView, five PlatformInputView), so an argument swapped with another of its type
   * still compiles but binds the wrong widget to a field.
   */
  private ActivityPlatformAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull EditText etAge, @NonNull RecyclerView rvApr,
      @NonNull RecyclerView rvCert, @NonNull RecyclerView rvEyes,
      @NonNull AppCompatTextView tvAgeTitle, @NonNull AppCompatTextView tvApr,
      @NonNull AppCompatTextView tvCert, @NonNull AppCompatTextView tvDriverAge,
      @NonNull AppCompatTextView tvEyes, @NonNull PlatformSelectView viewAuthTime,
      @NonNull TopIndicatorView viewCertChoice, @NonNull PlatformSelectView viewCertTime,
      @NonNull PlatformInputView viewDept, @NonNull PlatformSelectView viewDriverEndTime,
      @NonNull PlatformSelectView viewDriverStartTime, @NonNull PlatformSelectView viewDriverType,
      @NonNull TopIndicatorView viewGender, @NonNull PlatformSelectView viewJoinCompanyTime,
      @NonNull PlatformInputView viewLicense, @NonNull PlatformInputView viewNickname,
      @NonNull PlatformInputView viewPhone, @NonNull PlatformInputView viewScore) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAge = etAge;
    this.rvApr = rvApr;
    this.rvCert = rvCert;
    this.rvEyes = rvEyes;
    this.tvAgeTitle = tvAgeTitle;
    this.tvApr = tvApr;
    this.tvCert = tvCert;
    this.tvDriverAge = tvDriverAge;
    this.tvEyes = tvEyes;
    this.viewAuthTime = viewAuthTime;
    this.viewCertChoice = viewCertChoice;
    this.viewCertTime = viewCertTime;
    this.viewDept = viewDept;
    this.viewDriverEndTime = viewDriverEndTime;
    this.viewDriverStartTime = viewDriverStartTime;
    this.viewDriverType = viewDriverType;
    this.viewGender = viewGender;
    this.viewJoinCompanyTime = viewJoinCompanyTime;
    this.viewLicense = viewLicense;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView passed to the constructor, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityPlatformAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return the
    // parent, and bind would then search and cast the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_platform_auth, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave with break. This skips the constructor and
    // lands on the error path with id still set to that view's ID.
    missingId: {
      id = R.id.btn_submit;
      // With several views missing, only the earliest in this sequence is named: btn_submit is
      // checked first, view_score last.
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_age;
      // findChildViewById is generic, so the type check happens at this assignment. A view with ID
      // et_age that is not an EditText throws ClassCastException here rather than returning null.
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.rv_apr;
      // The three RecyclerView lookups come next. A missing rv_cert is only reported once rv_apr
      // has been found.
      RecyclerView rvApr = ViewBindings.findChildViewById(rootView, id);
      if (rvApr == null) {
        break missingId;
      }

      id = R.id.rv_cert;
      RecyclerView rvCert = ViewBindings.findChildViewById(rootView, id);
      if (rvCert == null) {
        break missingId;
      }

      id = R.id.rv_eyes;
      RecyclerView rvEyes = ViewBindings.findChildViewById(rootView, id);
      if (rvEyes == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      AppCompatTextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_apr;
      AppCompatTextView tvApr = ViewBindings.findChildViewById(rootView, id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.tv_cert;
      AppCompatTextView tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_driver_age;
      AppCompatTextView tvDriverAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAge == null) {
        break missingId;
      }

      id = R.id.tv_eyes;
      AppCompatTextView tvEyes = ViewBindings.findChildViewById(rootView, id);
      if (tvEyes == null) {
        break missingId;
      }

      // Custom widgets from the view.widget package are bound from here on, under the same rule
      // that a null result ends the lookup.
      id = R.id.view_auth_time;
      PlatformSelectView viewAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthTime == null) {
        break missingId;
      }

      id = R.id.view_cert_choice;
      TopIndicatorView viewCertChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewCertChoice == null) {
        break missingId;
      }

      id = R.id.view_cert_time;
      PlatformSelectView viewCertTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCertTime == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformInputView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_driver_end_time;
      PlatformSelectView viewDriverEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverEndTime == null) {
        break missingId;
      }

      id = R.id.view_driver_start_time;
      PlatformSelectView viewDriverStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverStartTime == null) {
        break missingId;
      }

      id = R.id.view_driver_type;
      PlatformSelectView viewDriverType = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverType == null) {
        break missingId;
      }

      id = R.id.view_gender;
      TopIndicatorView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.view_join_company_time;
      // Each ID is searched for only under rootView, so a view with this ID elsewhere in the
      // window is not found.
      PlatformSelectView viewJoinCompanyTime = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinCompanyTime == null) {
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

      // view_score is the last lookup, so reaching the constructor below proves all 23 views were
      // found.
      id = R.id.view_score;
      PlatformInputView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the layout's root is another
      // type. The null checks above do not cover the root itself.
      return new ActivityPlatformAuthBinding((NestedScrollView) rootView, btnSubmit, etAge, rvApr,
          rvCert, rvEyes, tvAgeTitle, tvApr, tvCert, tvDriverAge, tvEyes, viewAuthTime,
          viewCertChoice, viewCertTime, viewDept, viewDriverEndTime, viewDriverStartTime,
          viewDriverType, viewGender, viewJoinCompanyTime, viewLicense, viewNickname, viewPhone,
          viewScore);
    }
    // getResourceName expands the int ID into a full resource name, for example one ending in
    // id/view_phone, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
