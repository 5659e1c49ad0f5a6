/*
 * Wraps the layout_weather_info_view tree and exposes two images and four texts: ivWeatherInfo,
 * tvTemp, tvWeather, tvWind, ivWeatherLocation and tvWeatherLocation. The root is kept as a plain
 * View, so bind performs no cast and accepts any root type. The constructor resolves the six
 * children through find in field order and throws a NullPointerException at the first ID it cannot
 * find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding for layout_weather_info_view: the weather now (icon, text, wind, temperature) and its place. */
public final class LayoutWeatherInfoViewBinding implements ViewBinding {
  /**
   * Plain View rather than a layout class, so getRoot gives callers no layout-specific methods
   * without a cast.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final AppCompatImageView ivWeatherInfo;
  @NonNull
  public final AppCompatTextView tvTemp;
  @NonNull
  public final AppCompatTextView tvWeather;
  @NonNull
  public final AppCompatTextView tvWind;
  @NonNull
  public final AppCompatImageView ivWeatherLocation;
  @NonNull
  public final AppCompatTextView tvWeatherLocation;

  private LayoutWeatherInfoViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivWeatherInfo = find(rootView, R.id.iv_weather_info);
    tvTemp = find(rootView, R.id.tv_temp);
    tvWeather = find(rootView, R.id.tv_weather);
    tvWind = find(rootView, R.id.tv_wind);
    ivWeatherLocation = find(rootView, R.id.iv_weather_location);
    tvWeatherLocation = find(rootView, R.id.tv_weather_location);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers without a parent pass null and false. This leaves the root unattached and without
    // parent-built layout params.
    View root = inflater.inflate(R.layout.layout_weather_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherInfoViewBinding bind(@NonNull View rootView) {
    // With no cast, a root of any View type gets through; a root lacking the IDs fails in find
    // with the first missing name.
    return new LayoutWeatherInfoViewBinding(rootView);
  }
}
