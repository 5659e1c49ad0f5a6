/*
 * Binds the driving message layout to typed fields: a ConstraintLayout root holding four
 * MeItemView rows. inflate creates the layout detached, attaches it only on request, and passes
 * the root to bind. bind checks the rows in the order notice, score, system, weather. It builds
 * the binding only when all four are present, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.MeItemView;

public final class ActivityDrivingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child but the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout smartRefreshLayout;

  @NonNull
  public final MeItemView viewNotice;

  @NonNull
  public final MeItemView viewScore;

  @NonNull
  public final MeItemView viewSystem;

  @NonNull
  public final MeItemView viewWeather;

  private ActivityDrivingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout smartRefreshLayout, @NonNull MeItemView viewNotice,
      @NonNull MeItemView viewScore, @NonNull MeItemView viewSystem,
      @NonNull MeItemView viewWeather) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewNotice = viewNotice;
    this.viewScore = viewScore;
    this.viewSystem = viewSystem;
    this.viewWeather = viewWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driving_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      ConstraintLayout smartRefreshLayout = (ConstraintLayout) rootView;

      id = R.id.view_notice;
      MeItemView viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }

      id = R.id.view_score;
      MeItemView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      id = R.id.view_system;
      MeItemView viewSystem = ViewBindings.findChildViewById(rootView, id);
      if (viewSystem == null) {
        break missingId;
      }

      id = R.id.view_weather;
      MeItemView viewWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewWeather == null) {
        break missingId;
      }

      return new ActivityDrivingMessageBinding((ConstraintLayout) rootView, smartRefreshLayout,
          viewNotice, viewScore, viewSystem, viewWeather);
    }
    // The checks stop at the first null, so a layout missing both view_score and view_weather
    // reports only view_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
