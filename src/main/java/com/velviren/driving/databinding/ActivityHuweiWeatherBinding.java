/*
 * Binds the activity_huwei_weather layout, a ConstraintLayout root with six required children.
 * They are a disaster view, a permission view, a RecyclerView, a weather info view, a search view
 * and a StatusLayout. inflate builds the tree detached and passes its top view to bind. bind looks
 * each child up by id in declaration order. It returns a fully filled binding or throws naming the
 * first id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.DisasterWeatheView;
import com.velviren.driving.view.PermissionView;
import com.velviren.driving.view.WeatherInfoView;
import com.velviren.driving.view.WeatherSearchView;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityHuweiWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisasterWeatheView disasterWeatheView;

  @NonNull
  public final PermissionView permission;

  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final WeatherInfoView weatherInfoView;

  @NonNull
  public final WeatherSearchView weatherSearch;

  /**
   * Found by its own id below the root, unlike the goods screens, where the StatusLayout is the
   * root.
   */
  @NonNull
  public final StatusLayout weatherStatus;

  /**
   * Private; instances come only from bind once all six lookups have returned non-null views.
   */
  private ActivityHuweiWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisasterWeatheView disasterWeatheView, @NonNull PermissionView permission,
      @NonNull RecyclerView rvWeather, @NonNull WeatherInfoView weatherInfoView,
      @NonNull WeatherSearchView weatherSearch, @NonNull StatusLayout weatherStatus) {
    this.rootView = rootView;
    this.disasterWeatheView = disasterWeatheView;
    this.permission = permission;
    this.rvWeather = rvWeather;
    this.weatherInfoView = weatherInfoView;
    this.weatherSearch = weatherSearch;
    this.weatherStatus = weatherStatus;
  }

  /**
   * Returns the ConstraintLayout root, above all six bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuweiWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuweiWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's ConstraintLayout. A later manual attach needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_huwei_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuweiWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the view currently being looked up, so a break leaves it at the failing one. For
    // example, with disaster_weathe_view, permission and rv_weather present but weather_info_view
    // absent, the fourth check breaks and the error names weather_info_view.
    missingId: {
      id = R.id.disaster_weathe_view;
      DisasterWeatheView disasterWeatheView = ViewBindings.findChildViewById(rootView, id);
      if (disasterWeatheView == null) {
        break missingId;
      }

      id = R.id.permission;
      PermissionView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.rv_weather;
      RecyclerView rvWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather == null) {
        break missingId;
      }

      id = R.id.weather_info_view;
      WeatherInfoView weatherInfoView = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoView == null) {
        break missingId;
      }

      id = R.id.weather_search;
      WeatherSearchView weatherSearch = ViewBindings.findChildViewById(rootView, id);
      if (weatherSearch == null) {
        break missingId;
      }

      // Unlike the goods bindings, this StatusLayout must be found below the root, and its absence
      // raises the exception.
      id = R.id.weather_status;
      StatusLayout weatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHuweiWeatherBinding((ConstraintLayout) rootView, disasterWeatheView,
          permission, rvWeather, weatherInfoView, weatherSearch, weatherStatus);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
