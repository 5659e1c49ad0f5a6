/*
 * Binds the fragment_weather layout: a ConstraintLayout root holding six required children, namely
 * a disaster view, a location permission view, a list, an info view, a search view and a status
 * layout. inflate builds the tree and calls bind. bind checks the six ids in field order, stops at
 * the first one missing and throws an exception naming it. Otherwise it returns a binding whose
 * fields are all non-null. The StatusLayout here is a child found by id, not the root, so a layout
 * without weather_status fails bind.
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

public final class FragmentWeatherBinding implements ViewBinding {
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

  /**
   * A descendant found by lookup, not the root, so it is one of the six views whose absence makes
   * bind throw.
   */
  @NonNull
  public final StatusLayout weatherStatus;

  /**
   * Private, so every instance passes through bind's six existence checks.
   */
  private FragmentWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisasterWeatheView disasterWeatheView,
      @NonNull PermissionView permissionLocation, @NonNull RecyclerView rvWeather,
      @NonNull WeatherInfoView weatherInfoView, @NonNull WeatherSearchView weatherSearch,
      @NonNull StatusLayout weatherStatus) {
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
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root rather than the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. A layout missing both disaster_weathe_view
      // and rv_weather reports only disaster_weathe_view.
      id = R.id.disaster_weathe_view;
      // findChildViewById is generic, so the type check happens at this assignment; a view of
      // another class under this id throws ClassCastException rather than returning null.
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
      // Last lookup; reaching the return below means all six children were found.
      StatusLayout weatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus == null) {
        break missingId;
      }

      return new FragmentWeatherBinding((ConstraintLayout) rootView, disasterWeatheView,
          permissionLocation, rvWeather, weatherInfoView, weatherSearch, weatherStatus);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
