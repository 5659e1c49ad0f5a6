/*
 * Binds the weather-detail screen, whose layout root is a scroll view holding one text view.
 * inflate builds the tree, bind casts the root and finds the text view by id, and the private
 * constructor stores both.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityDrivingWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as the root: bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ScrollView smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvWeatherDetail;

  private ActivityDrivingWeatherDetailBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView smartRefreshLayout, @NonNull AppCompatTextView tvWeatherDetail) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvWeatherDetail = tvWeatherDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root to parent afterwards only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityDrivingWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingWeatherDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root needs no lookup, so this step cannot break out of the block; a root that
      // is not a ScrollView throws ClassCastException here.
      ScrollView smartRefreshLayout = (ScrollView) rootView;

      id = R.id.tv_weather_detail;
      AppCompatTextView tvWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDetail == null) {
        break missingId;
      }

      return new ActivityDrivingWeatherDetailBinding((ScrollView) rootView, smartRefreshLayout,
          tvWeatherDetail);
    }
    // tv_weather_detail is the only lookup that can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
