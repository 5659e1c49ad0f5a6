/*
 * Wraps the about screen layout, a LinearLayout root, with typed final references to its logo,
 * version text, app name and three MeItemView rows. Either inflate overload builds
 * R.layout.activity_about and hands the tree to bind. bind looks up every required child by id and
 * constructs an instance only once all six are found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.MeItemView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The inflated tree is kept private and is reachable only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actAboutLogo;

  @NonNull
  public final TextView actAboutVersion;

  @NonNull
  public final MeItemView meViewCommon1;

  @NonNull
  public final MeItemView meViewCommon2;

  @NonNull
  public final MeItemView meViewCommon3;

  @NonNull
  public final TextView tvAppName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actAboutLogo,
      @NonNull TextView actAboutVersion, @NonNull MeItemView meViewCommon1,
      @NonNull MeItemView meViewCommon2, @NonNull MeItemView meViewCommon3,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.actAboutLogo = actAboutLogo;
    this.actAboutVersion = actAboutVersion;
    this.meViewCommon1 = meViewCommon1;
    this.meViewCommon2 = meViewCommon2;
    this.meViewCommon3 = meViewCommon3;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then attaching by hand means the parent still supplies layout params for
    // the root. inflate also returns the layout root, not the parent, so bind receives the
    // LinearLayout it expects.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.act_about_logo;
      ImageView actAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (actAboutLogo == null) {
        break missingId;
      }

      id = R.id.act_about_version;
      TextView actAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (actAboutVersion == null) {
        break missingId;
      }

      id = R.id.me_view_common_1;
      MeItemView meViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon1 == null) {
        break missingId;
      }

      id = R.id.me_view_common_2;
      MeItemView meViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon2 == null) {
        break missingId;
      }

      id = R.id.me_view_common_3;
      MeItemView meViewCommon3 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon3 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root: any other view type passed to bind throws
      // ClassCastException, even when all six children exist.
      return new ActivityAboutBinding((LinearLayout) rootView, actAboutLogo, actAboutVersion,
          meViewCommon1, meViewCommon2, meViewCommon3, tvAppName);
    }
    // Lookups run in field order, so if both act_about_logo and tv_app_name are absent, the
    // message names only act_about_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
