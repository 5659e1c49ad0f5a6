/*
 * Wraps the item_weather_info layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * The root holds a TimelineView from the timelineview library and the app's own
 * TimeLineWeatherView. inflate builds the tree and passes it to bind, which requires both children
 * and otherwise throws with the missing id's name.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.velviren.driving.R;
import com.velviren.driving.view.TimeLineWeatherView;

public final class ItemWeatherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TimeLineWeatherView timelineWeather;

  private ItemWeatherInfoBinding(@NonNull LinearLayout rootView, @NonNull TimelineView timeline,
      @NonNull TimeLineWeatherView timelineWeather) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.timelineWeather = timelineWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches the root when attachToParent is true
    // and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_weather_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // timeline is checked first, so if both children are absent only timeline is reported.
    missingId: {
      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.timeline_weather;
      TimeLineWeatherView timelineWeather = ViewBindings.findChildViewById(rootView, id);
      if (timelineWeather == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemWeatherInfoBinding((LinearLayout) rootView, timeline, timelineWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
