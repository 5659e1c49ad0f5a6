/*
 * Holds direct references to the ConstraintLayout root of layout_new_weather and to five views
 * inside it, one of them a DrivingNoData widget. The inflate overloads inflate the resource and
 * pass its root to bind. bind resolves each id in a fixed order and builds the object only when
 * all five are found; otherwise it throws, naming the first missing id. The references are set
 * once and never change.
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
import com.velviren.driving.view.widget.DrivingNoData;

public final class LayoutNewWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeatherTop;

  @NonNull
  public final AppCompatImageView ivCitySelect;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvWeatherExpand;

  @NonNull
  public final DrivingNoData weatherNoData;

  private LayoutNewWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeatherTop, @NonNull AppCompatImageView ivCitySelect,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvWeatherExpand,
      @NonNull DrivingNoData weatherNoData) {
    this.rootView = rootView;
    this.clWeatherTop = clWeatherTop;
    this.ivCitySelect = ivCitySelect;
    this.tvCity = tvCity;
    this.tvWeatherExpand = tvWeatherExpand;
    this.weatherNoData = weatherNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately after inflation, so the value passed to bind is the
    // layout's own root; true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_new_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cl_weather_top, iv_city_select, tv_city, tv_weather_expand,
    // weather_no_data. The first that returns null exits the block with id left at that value;
    // with tv_city missing, for example, the last two are never looked up.
    missingId: {
      id = R.id.cl_weather_top;
      ConstraintLayout clWeatherTop = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherTop == null) {
        break missingId;
      }

      id = R.id.iv_city_select;
      AppCompatImageView ivCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCitySelect == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_weather_expand;
      AppCompatTextView tvWeatherExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherExpand == null) {
        break missingId;
      }

      id = R.id.weather_no_data;
      DrivingNoData weatherNoData = ViewBindings.findChildViewById(rootView, id);
      if (weatherNoData == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type throws
      // ClassCastException even when all children were found.
      return new LayoutNewWeatherBinding((ConstraintLayout) rootView, clWeatherTop, ivCitySelect,
          tvCity, tvWeatherExpand, weatherNoData);
    }
    // The message carries the resource name rather than the raw integer id, so the failing view
    // can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
