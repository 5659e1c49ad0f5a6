/*
 * Binds the layout_disaster_weather views: a city row with its text, a no-data row and an
 * ExpandTextView. bind finds each child by id in a fixed sequence inside a labelled block. Any
 * miss breaks out of the block to a single throw, while success returns the binding. inflate
 * inflates the layout, attaches it on request and delegates to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velviren.driving.view.ExpandTextView;

import com.velviren.driving.R;

/** Views of layout_disaster_weather. */
public final class LayoutDisasterWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ExpandTextView tvExpand;

  private LayoutDisasterWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCity, @NonNull AppCompatTextView tvCity, @NonNull LinearLayout llNoData, @NonNull ExpandTextView tvExpand) {
    this.rootView = rootView;
    this.llCity = llCity;
    this.tvCity = tvCity;
    this.llNoData = llNoData;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisasterWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_disaster_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisasterWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id still
    // set to the lookup that failed. For example, if ll_city and tv_city exist but ll_no_data is
    // missing, the message names ll_no_data and tv_expand is never searched.
    missingId: {
      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      ExpandTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException here rather than with the missing-id
      // exception.
      return new LayoutDisasterWeatherBinding((ConstraintLayout) rootView, llCity, tvCity, llNoData, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
