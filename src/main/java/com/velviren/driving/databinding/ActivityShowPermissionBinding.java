/*
 * Holds typed references to each view the activity_show_permission layout needs, so callers read
 * fields instead of calling findViewById. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind resolves each required child by id in a fixed order and
 * hands them all to the private constructor. If any id is absent beneath the root, bind stops at
 * that id and throws, so a returned binding has every field set. The root must also be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every field is
 * final, so the references never change after construction.
 */
public final class ActivityShowPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is held apart from the child fields because
   * bind receives it as an argument rather than looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight btn fields are text views bound to ids btn_battery through btn_stable; each shares
   * its suffix with a cl container, an iv image and title or content text fields, e.g. btnPhone,
   * clPhone, ivPhone, tvPhoneTitle and tvPhoneContent.
   */
  @NonNull
  public final AppCompatTextView btnBattery;

  @NonNull
  public final AppCompatTextView btnBluetooth;

  @NonNull
  public final AppCompatTextView btnHeath;

  @NonNull
  public final AppCompatTextView btnLocation;

  @NonNull
  public final AppCompatTextView btnLocationService;

  @NonNull
  public final AppCompatTextView btnNotification;

  @NonNull
  public final AppCompatTextView btnPhone;

  @NonNull
  public final AppCompatTextView btnStable;

  /**
   * Containers found by ids cl_battery through cl_stable; they are children of the root, not the
   * root itself, even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final ConstraintLayout clHeath;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clLocationService;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clStable;

  /**
   * The only FrameLayout field, bound to id fl_back.
   */
  @NonNull
  public final FrameLayout flBack;

  /**
   * Image views bound to iv_battery through iv_stable, one per suffix, matching the btn and cl
   * sets.
   */
  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivHeath;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivLocationService;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivStable;

  /**
   * Most suffixes have a Title and a Content text view, but the bluetooth pair is tvBluetooth and
   * tvBluetoothContent, with no tvBluetoothTitle field, so trace it by id tv_bluetooth.
   */
  @NonNull
  public final AppCompatTextView tvBatteryContent;

  @NonNull
  public final AppCompatTextView tvBatteryTitle;

  @NonNull
  public final AppCompatTextView tvBluetooth;

  @NonNull
  public final AppCompatTextView tvBluetoothContent;

  /**
   * Bound to tv_content, a text view not tied to any of the eight suffixes.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHeathContent;

  @NonNull
  public final AppCompatTextView tvHeathTitle;

  @NonNull
  public final AppCompatTextView tvLocationContent;

  @NonNull
  public final AppCompatTextView tvLocationServiceContent;

  @NonNull
  public final AppCompatTextView tvLocationServiceTitle;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  @NonNull
  public final AppCompatTextView tvNotificationContent;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  @NonNull
  public final AppCompatTextView tvPhoneContent;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  /**
   * Bound to tv_setting, another text view outside the per-suffix sets.
   */
  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvStableContent;

  @NonNull
  public final AppCompatTextView tvStableTitle;

  /**
   * Takes the root plus 43 child views in the same order bind collects them. Many parameters share
   * the type AppCompatTextView, so swapping two arguments would still compile but would bind the
   * wrong view to a field.
   */
  private ActivityShowPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBattery, @NonNull AppCompatTextView btnBluetooth,
      @NonNull AppCompatTextView btnHeath, @NonNull AppCompatTextView btnLocation,
      @NonNull AppCompatTextView btnLocationService, @NonNull AppCompatTextView btnNotification,
      @NonNull AppCompatTextView btnPhone, @NonNull AppCompatTextView btnStable,
      @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout clBluetooth,
      @NonNull ConstraintLayout clHeath, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clLocationService, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clStable,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView ivBattery,
      @NonNull AppCompatImageView ivBluetooth, @NonNull AppCompatImageView ivHeath,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivLocationService,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivPhone,
      @NonNull AppCompatImageView ivStable, @NonNull AppCompatTextView tvBatteryContent,
      @NonNull AppCompatTextView tvBatteryTitle, @NonNull AppCompatTextView tvBluetooth,
      @NonNull AppCompatTextView tvBluetoothContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvHeathContent, @NonNull AppCompatTextView tvHeathTitle,
      @NonNull AppCompatTextView tvLocationContent,
      @NonNull AppCompatTextView tvLocationServiceContent,
      @NonNull AppCompatTextView tvLocationServiceTitle,
      @NonNull AppCompatTextView tvLocationTitle,
      @NonNull AppCompatTextView tvNotificationContent,
      @NonNull AppCompatTextView tvNotificationTitle, @NonNull AppCompatTextView tvPhoneContent,
      @NonNull AppCompatTextView tvPhoneTitle, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvStableContent, @NonNull AppCompatTextView tvStableTitle) {
    // Plain assignment with no lookups or checks; the non-null promise on every field rests on
    // bind having found each view before calling this.
    this.rootView = rootView;
    this.btnBattery = btnBattery;
    this.btnBluetooth = btnBluetooth;
    this.btnHeath = btnHeath;
    this.btnLocation = btnLocation;
    this.btnLocationService = btnLocationService;
    this.btnNotification = btnNotification;
    this.btnPhone = btnPhone;
    this.btnStable = btnStable;
    this.clBattery = clBattery;
    this.clBluetooth = clBluetooth;
    this.clHeath = clHeath;
    this.clLocation = clLocation;
    this.clLocationService = clLocationService;
    this.clNotification = clNotification;
    this.clPhone = clPhone;
    this.clStable = clStable;
    this.flBack = flBack;
    this.ivBattery = ivBattery;
    this.ivBluetooth = ivBluetooth;
    this.ivHeath = ivHeath;
    this.ivLocation = ivLocation;
    this.ivLocationService = ivLocationService;
    this.ivNotification = ivNotification;
    this.ivPhone = ivPhone;
    this.ivStable = ivStable;
    this.tvBatteryContent = tvBatteryContent;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothContent = tvBluetoothContent;
    this.tvContent = tvContent;
    this.tvHeathContent = tvHeathContent;
    this.tvHeathTitle = tvHeathTitle;
    this.tvLocationContent = tvLocationContent;
    this.tvLocationServiceContent = tvLocationServiceContent;
    this.tvLocationServiceTitle = tvLocationServiceTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPhoneContent = tvPhoneContent;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSetting = tvSetting;
    this.tvStableContent = tvStableContent;
    this.tvStableTitle = tvStableTitle;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attach; with no parent, the inflater does not turn the
   * root's layout_ attributes from XML into LayoutParams.
   */
  @NonNull
  public static ActivityShowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null the inflater uses it to build the root's LayoutParams, but attaching
   * is done here rather than by the inflater, so the returned view is the layout's own root and
   * not the parent.
   */
  @NonNull
  public static ActivityShowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_permission, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided it has a ConstraintLayout root and all 43
   * ids below it.
   */
  @NonNull
  public static ActivityShowPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. For example, if btn_battery and btn_bluetooth resolve but btn_heath does not,
    // id equals R.id.btn_heath when control reaches the throw.
    int id;
    // The first null lookup breaks out of this block and skips all later lookups; the return
    // inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.btn_battery;
      // findChildViewById searches the views beneath rootView, so the root's own id is never
      // matched, and it yields null when the id is not found there.
      AppCompatTextView btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth;
      AppCompatTextView btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_heath;
      AppCompatTextView btnHeath = ViewBindings.findChildViewById(rootView, id);
      if (btnHeath == null) {
        break missingId;
      }

      id = R.id.btn_location;
      AppCompatTextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_location_service;
      AppCompatTextView btnLocationService = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationService == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      AppCompatTextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      AppCompatTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_stable;
      AppCompatTextView btnStable = ViewBindings.findChildViewById(rootView, id);
      if (btnStable == null) {
        break missingId;
      }

      // The cl lookups come after the btn lookups; the order matters only in deciding which id is
      // reported when several are missing.
      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_bluetooth;
      ConstraintLayout clBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (clBluetooth == null) {
        break missingId;
      }

      id = R.id.cl_heath;
      ConstraintLayout clHeath = ViewBindings.findChildViewById(rootView, id);
      if (clHeath == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_location_service;
      ConstraintLayout clLocationService = ViewBindings.findChildViewById(rootView, id);
      if (clLocationService == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_stable;
      ConstraintLayout clStable = ViewBindings.findChildViewById(rootView, id);
      if (clStable == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_heath;
      AppCompatImageView ivHeath = ViewBindings.findChildViewById(rootView, id);
      if (ivHeath == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_service;
      AppCompatImageView ivLocationService = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationService == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_stable;
      AppCompatImageView ivStable = ViewBindings.findChildViewById(rootView, id);
      if (ivStable == null) {
        break missingId;
      }

      id = R.id.tv_battery_content;
      AppCompatTextView tvBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryContent == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      AppCompatTextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      AppCompatTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_content;
      AppCompatTextView tvBluetoothContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothContent == null) {
        break missingId;
      }

      // tv_content is checked like every other id, so it is required even though it belongs to no
      // suffix set.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heath_content;
      AppCompatTextView tvHeathContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeathContent == null) {
        break missingId;
      }

      id = R.id.tv_heath_title;
      AppCompatTextView tvHeathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeathTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      AppCompatTextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_location_service_content;
      AppCompatTextView tvLocationServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_location_service_title;
      AppCompatTextView tvLocationServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      AppCompatTextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_content;
      AppCompatTextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // tv_setting is required too; a layout without it fails here even if the per-suffix rows are
      // all present.
      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_stable_content;
      AppCompatTextView tvStableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStableContent == null) {
        break missingId;
      }

      id = R.id.tv_stable_title;
      AppCompatTextView tvStableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStableTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityShowPermissionBinding((ConstraintLayout) rootView, btnBattery, btnBluetooth,
          btnHeath, btnLocation, btnLocationService, btnNotification, btnPhone, btnStable,
          clBattery, clBluetooth, clHeath, clLocation, clLocationService, clNotification, clPhone,
          clStable, flBack, ivBattery, ivBluetooth, ivHeath, ivLocation, ivLocationService,
          ivNotification, ivPhone, ivStable, tvBatteryContent, tvBatteryTitle, tvBluetooth,
          tvBluetoothContent, tvContent, tvHeathContent, tvHeathTitle, tvLocationContent,
          tvLocationServiceContent, tvLocationServiceTitle, tvLocationTitle, tvNotificationContent,
          tvNotificationTitle, tvPhoneContent, tvPhoneTitle, tvSetting, tvStableContent,
          tvStableTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view ends in this exception; bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
