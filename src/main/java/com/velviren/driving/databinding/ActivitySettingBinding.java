/*
 * Binds the views of the activity_setting layout to fifteen typed fields under a LinearLayout
 * root. inflate builds the tree from the layout and passes its root to bind, which looks each view
 * up by id in a fixed order. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding never holds a null field. A missing id stops the search at
 * that point and raises a NullPointerException carrying the resource name of that id. bind works
 * the same on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.MeItemView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBroadcast;

  @NonNull
  public final ConstraintLayout clPush;

  @NonNull
  public final LinearLayout llSecondSmoothVoice;

  /**
   * Nine fields, from here to meViewSmoothVoice, are typed MeItemView. The view at each of these
   * ids must be of that class, or the assignment inside bind fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final MeItemView meViewBroadcastAction;

  @NonNull
  public final MeItemView meViewBroadcastTips;

  @NonNull
  public final MeItemView meViewBroadcastWeather;

  @NonNull
  public final MeItemView meViewPushScore;

  @NonNull
  public final MeItemView meViewPushWeather;

  @NonNull
  public final MeItemView meViewSmoothDrivingVoice;

  @NonNull
  public final MeItemView meViewSmoothParkingVoice;

  @NonNull
  public final MeItemView meViewSmoothStartingVoice;

  @NonNull
  public final MeItemView meViewSmoothVoice;

  @NonNull
  public final AppCompatTextView tvBroadcastTitle;

  @NonNull
  public final AppCompatTextView tvPushTitle;

  @NonNull
  public final AppCompatTextView tvSyncDrives;

  /**
   * Takes every view already resolved by bind, so it only stores references and does no checks of
   * its own.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBroadcast, @NonNull ConstraintLayout clPush,
      @NonNull LinearLayout llSecondSmoothVoice, @NonNull MeItemView meViewBroadcastAction,
      @NonNull MeItemView meViewBroadcastTips, @NonNull MeItemView meViewBroadcastWeather,
      @NonNull MeItemView meViewPushScore, @NonNull MeItemView meViewPushWeather,
      @NonNull MeItemView meViewSmoothDrivingVoice, @NonNull MeItemView meViewSmoothParkingVoice,
      @NonNull MeItemView meViewSmoothStartingVoice, @NonNull MeItemView meViewSmoothVoice,
      @NonNull AppCompatTextView tvBroadcastTitle, @NonNull AppCompatTextView tvPushTitle,
      @NonNull AppCompatTextView tvSyncDrives) {
    this.rootView = rootView;
    this.clBroadcast = clBroadcast;
    this.clPush = clPush;
    this.llSecondSmoothVoice = llSecondSmoothVoice;
    this.meViewBroadcastAction = meViewBroadcastAction;
    this.meViewBroadcastTips = meViewBroadcastTips;
    this.meViewBroadcastWeather = meViewBroadcastWeather;
    this.meViewPushScore = meViewPushScore;
    this.meViewPushWeather = meViewPushWeather;
    this.meViewSmoothDrivingVoice = meViewSmoothDrivingVoice;
    this.meViewSmoothParkingVoice = meViewSmoothParkingVoice;
    this.meViewSmoothStartingVoice = meViewSmoothStartingVoice;
    this.meViewSmoothVoice = meViewSmoothVoice;
    this.tvBroadcastTitle = tvBroadcastTitle;
    this.tvPushTitle = tvPushTitle;
    this.tvSyncDrives = tvSyncDrives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment; the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Attaching happens in a separate addView
    // call, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, from cl_broadcast through tv_sync_drives. When several ids are
    // absent, only the first one in this order is reported.
    missingId: {
      id = R.id.cl_broadcast;
      ConstraintLayout clBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (clBroadcast == null) {
        break missingId;
      }

      id = R.id.cl_push;
      ConstraintLayout clPush = ViewBindings.findChildViewById(rootView, id);
      if (clPush == null) {
        break missingId;
      }

      id = R.id.ll_second_smooth_voice;
      LinearLayout llSecondSmoothVoice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondSmoothVoice == null) {
        break missingId;
      }

      id = R.id.me_view_broadcast_action;
      MeItemView meViewBroadcastAction = ViewBindings.findChildViewById(rootView, id);
      if (meViewBroadcastAction == null) {
        break missingId;
      }

      id = R.id.me_view_broadcast_tips;
      MeItemView meViewBroadcastTips = ViewBindings.findChildViewById(rootView, id);
      if (meViewBroadcastTips == null) {
        break missingId;
      }

      id = R.id.me_view_broadcast_weather;
      MeItemView meViewBroadcastWeather = ViewBindings.findChildViewById(rootView, id);
      if (meViewBroadcastWeather == null) {
        break missingId;
      }

      id = R.id.me_view_push_score;
      MeItemView meViewPushScore = ViewBindings.findChildViewById(rootView, id);
      if (meViewPushScore == null) {
        break missingId;
      }

      id = R.id.me_view_push_weather;
      MeItemView meViewPushWeather = ViewBindings.findChildViewById(rootView, id);
      if (meViewPushWeather == null) {
        break missingId;
      }

      id = R.id.me_view_smooth_driving_voice;
      MeItemView meViewSmoothDrivingVoice = ViewBindings.findChildViewById(rootView, id);
      if (meViewSmoothDrivingVoice == null) {
        break missingId;
      }

      id = R.id.me_view_smooth_parking_voice;
      MeItemView meViewSmoothParkingVoice = ViewBindings.findChildViewById(rootView, id);
      if (meViewSmoothParkingVoice == null) {
        break missingId;
      }

      id = R.id.me_view_smooth_starting_voice;
      MeItemView meViewSmoothStartingVoice = ViewBindings.findChildViewById(rootView, id);
      if (meViewSmoothStartingVoice == null) {
        break missingId;
      }

      id = R.id.me_view_smooth_voice;
      MeItemView meViewSmoothVoice = ViewBindings.findChildViewById(rootView, id);
      if (meViewSmoothVoice == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_title;
      AppCompatTextView tvBroadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastTitle == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      AppCompatTextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync_drives;
      AppCompatTextView tvSyncDrives = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDrives == null) {
        break missingId;
      }

      // The root is cast here only after all fifteen views were found; a root that is not a
      // LinearLayout fails with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, clBroadcast, clPush,
          llSecondSmoothVoice, meViewBroadcastAction, meViewBroadcastTips, meViewBroadcastWeather,
          meViewPushScore, meViewPushWeather, meViewSmoothDrivingVoice, meViewSmoothParkingVoice,
          meViewSmoothStartingVoice, meViewSmoothVoice, tvBroadcastTitle, tvPushTitle,
          tvSyncDrives);
    }
    // For example, if me_view_push_score is absent, the six lookups before it have succeeded. id
    // still holds R.id.me_view_push_score when control reaches here, and its full name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
