/*
 * Binds the driving guide layout's views to typed fields, so callers reach them without repeated
 * lookups. The inflate overloads create the layout and hand its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every one is found. The
 * first absent id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velviren.driving.R;

public final class ActivityDrivingGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as layoutBanner, because both come from one cast of
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bannerGuideBackground;

  @NonNull
  public final AppCompatTextView btnGuideEnter;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final AppCompatTextView tvGuideSkip;

  private ActivityDrivingGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerGuideBackground, @NonNull AppCompatTextView btnGuideEnter,
      @NonNull RelativeLayout layoutBanner, @NonNull AppCompatTextView tvGuideSkip) {
    this.rootView = rootView;
    this.bannerGuideBackground = bannerGuideBackground;
    this.btnGuideEnter = btnGuideEnter;
    this.layoutBanner = layoutBanner;
    this.tvGuideSkip = tvGuideSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes no parent, so the new root stays detached.
   */
  @NonNull
  public static ActivityDrivingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then attached by hand, so bind receives this
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_driving_guide, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner_guide_background;
      BGABanner bannerGuideBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideBackground == null) {
        break missingId;
      }

      id = R.id.btn_guide_enter;
      AppCompatTextView btnGuideEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so the layout's root must be a RelativeLayout or
      // a ClassCastException is thrown.
      RelativeLayout layoutBanner = (RelativeLayout) rootView;

      id = R.id.tv_guide_skip;
      AppCompatTextView tvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      return new ActivityDrivingGuideBinding((RelativeLayout) rootView, bannerGuideBackground,
          btnGuideEnter, layoutBanner, tvGuideSkip);
    }
    // Example: if the banner is found but btn_guide_enter is absent, id still holds
    // R.id.btn_guide_enter, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
