/*
 * Wraps the activity_old_weather layout so callers get typed references to its title container and
 * its NewWeatherView. Both inflate overloads build the view tree and hand its root to bind, which
 * looks up the two children in turn. The title container is then wrapped in a
 * ViewDangerousTitleBinding, so callers reach its children through that nested object. A missing
 * child stops bind with an exception naming it; otherwise the instance keeps the layout root for
 * getRoot.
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
import com.velviren.driving.view.NewWeatherView;

public final class ActivityOldWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDangerousTitleBinding titleLayout;

  @NonNull
  public final NewWeatherView viewWeather;

  private ActivityOldWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDangerousTitleBinding titleLayout, @NonNull NewWeatherView viewWeather) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.viewWeather = viewWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while root stays the
    // layout's own top view, which bind expects. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_old_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before view_weather is ever looked up.
      ViewDangerousTitleBinding binding_titleLayout = ViewDangerousTitleBinding.bind(titleLayout);

      id = R.id.view_weather;
      NewWeatherView viewWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewWeather == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOldWeatherBinding((ConstraintLayout) rootView, binding_titleLayout,
          viewWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
