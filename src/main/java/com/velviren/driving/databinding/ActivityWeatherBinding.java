/*
 * Binds the activity_weather layout, whose root must be a ConstraintLayout, to six typed children:
 * disaster, info and search weather views, a PermissionView, a RecyclerView and a StatusLayout.
 * The inflate overloads produce the root view and hand it to bind. bind looks each child up by id
 * in a fixed order and either builds the binding with all six present or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisasterWeatheView disasterWeatheView;

  @NonNull
  public final PermissionView permissionLocation;

  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final WeatherInfoView weatherInfoView;

  @NonNull
  public final WeatherSearchView weatherSearch;

  @NonNull
  public final StatusLayout weatherStatus;

  /**
   * Reached only from bind, once every child has been found non-null.
   */
  private ActivityWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisasterWeatheView disasterWeatheView, @NonNull PermissionView permissionLocation,
      @NonNull RecyclerView rvWeather, @NonNull WeatherInfoView weatherInfoView,
      @NonNull WeatherSearchView weatherSearch, @NonNull StatusLayout weatherStatus) {
    this.rootView = rootView;
    this.disasterWeatheView = disasterWeatheView;
    this.permissionLocation = permissionLocation;
    this.rvWeather = rvWeather;
    this.weatherInfoView = weatherInfoView;
    this.weatherSearch = weatherSearch;
    this.weatherStatus = weatherStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent while still letting
    // the parent shape its layout params. Attaching happens just below.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // A true flag with a null parent fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so on a break it names the view not found. If
    // weather_info_view and weather_status are both absent, the error reports weather_info_view,
    // which is checked earlier.
    missingId: {
      id = R.id.disaster_weathe_view;
      DisasterWeatheView disasterWeatheView = ViewBindings.findChildViewById(rootView, id);
      if (disasterWeatheView == null) {
        break missingId;
      }

      id = R.id.permission_location;
      PermissionView permissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocation == null) {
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

      id = R.id.weather_status;
      StatusLayout weatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus == null) {
        break missingId;
      }

      // The cast is made only after all six lookups succeed. A root of another type then fails
      // with ClassCastException rather than the missing-view error.
      return new ActivityWeatherBinding((ConstraintLayout) rootView, disasterWeatheView,
          permissionLocation, rvWeather, weatherInfoView, weatherSearch, weatherStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
