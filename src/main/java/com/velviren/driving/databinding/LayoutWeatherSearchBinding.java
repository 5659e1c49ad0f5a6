/*
 * Wraps the layout_weather_search ConstraintLayout and exposes the clStartPoint, clEndPoint and
 * clTime containers, the tvStartCity, tvEndCity and tvStartTime texts, and the btnSearchWeather
 * text. inflate creates the tree and hands it to bind, which finds all seven children before
 * constructing the binding, so a binding never holds a null view.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velviren.driving.R;

/** Views of layout_weather_search. */
public final class LayoutWeatherSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStartPoint;

  @NonNull
  public final AppCompatTextView tvStartCity;

  @NonNull
  public final ConstraintLayout clEndPoint;

  @NonNull
  public final AppCompatTextView tvEndCity;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Declared as AppCompatTextView, so the view under btn_search_weather must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnSearchWeather;

  /**
   * Takes the views bind has already found and stores them; it performs no lookup itself.
   */
  private LayoutWeatherSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clStartPoint, @NonNull AppCompatTextView tvStartCity, @NonNull ConstraintLayout clEndPoint, @NonNull AppCompatTextView tvEndCity, @NonNull ConstraintLayout clTime, @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView btnSearchWeather) {
    this.rootView = rootView;
    this.clStartPoint = clStartPoint;
    this.tvStartCity = tvStartCity;
    this.clEndPoint = clEndPoint;
    this.tvEndCity = tvEndCity;
    this.clTime = clTime;
    this.tvStartTime = tvStartTime;
    this.btnSearchWeather = btnSearchWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false and attachment happens
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weather_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherSearchBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID in id. A miss breaks out of the labelled block past the
    // constructor, and the lines after the block use that ID for the message. The order is
    // cl_start_point, tv_start_city, cl_end_point, tv_end_city, cl_time, tv_start_time,
    // btn_search_weather, so if tv_end_city and cl_time were both absent, the error names
    // tv_end_city.
    int id;
    missingId: {
      id = R.id.cl_start_point;
      ConstraintLayout clStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (clStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      AppCompatTextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.cl_end_point;
      ConstraintLayout clEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (clEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      AppCompatTextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.btn_search_weather;
      AppCompatTextView btnSearchWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchWeather == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as a missing view.
      return new LayoutWeatherSearchBinding((ConstraintLayout) rootView, clStartPoint, tvStartCity, clEndPoint, tvEndCity, clTime, tvStartTime, btnSearchWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
