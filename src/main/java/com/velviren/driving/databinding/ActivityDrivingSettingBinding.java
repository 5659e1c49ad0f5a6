/*
 * Holds direct references to the views of the activity_driving_setting layout: a ConstraintLayout
 * root, one AppCompatButton and six MeItemView rows. Callers get an instance through inflate,
 * which creates the view tree, or through bind, which wraps an existing tree. Both inflate
 * overloads end in bind, which looks up each required child by ID and either builds the holder or
 * throws.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.MeItemView;

public final class ActivityDrivingSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOutLogin;

  @NonNull
  public final MeItemView settingViewCommon1;

  @NonNull
  public final MeItemView settingViewCommon2;

  @NonNull
  public final MeItemView settingViewCommon3;

  @NonNull
  public final MeItemView settingViewCommon4;

  @NonNull
  public final MeItemView settingViewCommon5;

  @NonNull
  public final MeItemView settingViewCommon6;

  private ActivityDrivingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOutLogin, @NonNull MeItemView settingViewCommon1,
      @NonNull MeItemView settingViewCommon2, @NonNull MeItemView settingViewCommon3,
      @NonNull MeItemView settingViewCommon4, @NonNull MeItemView settingViewCommon5,
      @NonNull MeItemView settingViewCommon6) {
    this.rootView = rootView;
    this.btnOutLogin = btnOutLogin;
    this.settingViewCommon1 = settingViewCommon1;
    this.settingViewCommon2 = settingViewCommon2;
    this.settingViewCommon3 = settingViewCommon3;
    this.settingViewCommon4 = settingViewCommon4;
    this.settingViewCommon5 = settingViewCommon5;
    this.settingViewCommon6 = settingViewCommon6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is returned unattached and inflated without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so root is
    // the layout's own root rather than the parent; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_driving_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup breaks out on the first null, so the order of checks decides which ID is
    // reported: if both btn_out_login and setting_view_common_3 are absent, only btn_out_login is
    // named.
    missingId: {
      id = R.id.btn_out_login;
      AppCompatButton btnOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.setting_view_common_1;
      MeItemView settingViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCommon1 == null) {
        break missingId;
      }

      id = R.id.setting_view_common_2;
      MeItemView settingViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCommon2 == null) {
        break missingId;
      }

      id = R.id.setting_view_common_3;
      MeItemView settingViewCommon3 = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCommon3 == null) {
        break missingId;
      }

      id = R.id.setting_view_common_4;
      MeItemView settingViewCommon4 = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCommon4 == null) {
        break missingId;
      }

      id = R.id.setting_view_common_5;
      MeItemView settingViewCommon5 = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCommon5 == null) {
        break missingId;
      }

      id = R.id.setting_view_common_6;
      MeItemView settingViewCommon6 = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCommon6 == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new ActivityDrivingSettingBinding((ConstraintLayout) rootView, btnOutLogin,
          settingViewCommon1, settingViewCommon2, settingViewCommon3, settingViewCommon4,
          settingViewCommon5, settingViewCommon6);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
