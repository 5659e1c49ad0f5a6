/*
 * Binds the item_vehicle_use_config layout, a ConstraintLayout root holding two text views and a
 * TopIndicatorView from the app's own widget package. inflate creates the views and may add them
 * to a parent, then defers to bind. bind resolves the three children in order and either builds
 * the binding or throws, naming the first missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.TopIndicatorView;

public final class ItemVehicleUseConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleContent;

  /**
   * App widget looked up like the framework views; bind checks only that a view of this class
   * exists under the id, not its state.
   */
  @NonNull
  public final TopIndicatorView viewChoicer;

  private ItemVehicleUseConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleContent,
      @NonNull TopIndicatorView viewChoicer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.viewChoicer = viewChoicer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleUseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleUseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false; addView does the
    // attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_use_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleUseConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is tv_title, tv_title_content, view_choicer; if only view_choicer were absent, both
    // text lookups would succeed and the message would name view_choicer.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      AppCompatTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.view_choicer;
      TopIndicatorView viewChoicer = ViewBindings.findChildViewById(rootView, id);
      if (viewChoicer == null) {
        break missingId;
      }

      return new ItemVehicleUseConfigBinding((ConstraintLayout) rootView, tvTitle, tvTitleContent,
          viewChoicer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
