/*
 * Holds typed references to the twelve child views of the time_line_weather layout under its
 * ConstraintLayout root: two nested ConstraintLayouts, two AppCompatImageViews, seven
 * AppCompatTextViews and a plain View. Objects are built only through bind, which the inflate
 * overloads call after inflating. bind checks every child before the private constructor runs, so
 * callers can use all fields without null checks. The fields are final, so a binding keeps
 * pointing at the same views for its whole lifetime.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class TimeLineWeatherBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clDisasterInfo;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatImageView ivWeatherInfo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDisasterDesc;

  @NonNull
  public final AppCompatTextView tvDisasterName;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final AppCompatTextView tvWeatherCity;

  @NonNull
  public final AppCompatTextView tvWeatherTemp;

  @NonNull
  public final AppCompatTextView tvWeatherWind;

  /**
   * Typed as a plain View, so callers get no subtype-specific methods for it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that only bind creates instances. The parameter order must match the call in bind,
   * because several neighbouring parameters share a type and would not be caught if swapped.
   */
  private TimeLineWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clDisasterInfo,
      @NonNull AppCompatImageView ivType, @NonNull AppCompatImageView ivWeatherInfo,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDisasterDesc,
      @NonNull AppCompatTextView tvDisasterName, @NonNull AppCompatTextView tvWeather,
      @NonNull AppCompatTextView tvWeatherCity, @NonNull AppCompatTextView tvWeatherTemp,
      @NonNull AppCompatTextView tvWeatherWind, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clCity = clCity;
    this.clDisasterInfo = clDisasterInfo;
    this.ivType = ivType;
    this.ivWeatherInfo = ivWeatherInfo;
    this.tvDate = tvDate;
    this.tvDisasterDesc = tvDisasterDesc;
    this.tvDisasterName = tvDisasterName;
    this.tvWeather = tvWeather;
    this.tvWeatherCity = tvWeatherCity;
    this.tvWeatherTemp = tvWeatherTemp;
    this.tvWeatherWind = tvWeatherWind;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent only provides layout params and attaching is
    // left to the explicit addView below. A null parent combined with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.time_line_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The twelve lookups run in declaration order, and the first one that returns null exits the
    // block. For instance, a layout without tv_weather_city stops at the ninth lookup with id
    // equal to R.id.tv_weather_city, and the temperature, wind and line views are not searched.
    missingId: {
      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_disaster_info;
      ConstraintLayout clDisasterInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDisasterInfo == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_weather_info;
      AppCompatImageView ivWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_disaster_desc;
      AppCompatTextView tvDisasterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisasterDesc == null) {
        break missingId;
      }

      id = R.id.tv_disaster_name;
      AppCompatTextView tvDisasterName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisasterName == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_city;
      AppCompatTextView tvWeatherCity = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherCity == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      AppCompatTextView tvWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_wind;
      AppCompatTextView tvWeatherWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherWind == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new TimeLineWeatherBinding((ConstraintLayout) rootView, clCity, clDisasterInfo, ivType,
          ivWeatherInfo, tvDate, tvDisasterDesc, tvDisasterName, tvWeather, tvWeatherCity,
          tvWeatherTemp, tvWeatherWind, viewLine);
    }
    // Converts the recorded numeric ID back into its resource name so that the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
