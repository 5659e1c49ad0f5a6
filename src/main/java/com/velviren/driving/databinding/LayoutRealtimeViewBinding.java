/*
 * Gives typed references to R.layout.layout_realtime_view: an image view ivWeather and the text
 * views tvCity, tvTemp, tvWeather and tvWind under a ConstraintLayout root. inflate inflates the
 * layout and passes the root to bind. bind looks up each child ID in order and either builds the
 * binding or throws, naming the first missing ID. rootRealtime and getRoot return the same root
 * object.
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

public final class LayoutRealtimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeather;

  /**
   * Not a separate child: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootRealtime;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final AppCompatTextView tvWind;

  private LayoutRealtimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeather, @NonNull ConstraintLayout rootRealtime,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvTemp,
      @NonNull AppCompatTextView tvWeather, @NonNull AppCompatTextView tvWind) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.rootRealtime = rootRealtime;
    this.tvCity = tvCity;
    this.tvTemp = tvTemp;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealtimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealtimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; attachment is done below,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_realtime_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealtimeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_weather is checked before the root is cast, so a missing iv_weather is reported by ID
      // even when the root has the wrong type.
      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs only after
      // iv_weather was found.
      ConstraintLayout rootRealtime = (ConstraintLayout) rootView;

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      AppCompatTextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      return new LayoutRealtimeViewBinding((ConstraintLayout) rootView, ivWeather, rootRealtime,
          tvCity, tvTemp, tvWeather, tvWind);
    }
    // Runs only after a break, with id holding the lookup that failed, for example R.id.tv_temp
    // when tv_city was found but tv_temp was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
