/*
 * Inflates or wraps the activity_way_position layout and returns one object that holds typed
 * references to its ConstraintLayout root and fourteen child views, including a MapView, two
 * RecyclerViews and custom search and location views. Both inflate overloads end in bind, which is
 * the only place that resolves children. Any missing id ends in a NullPointerException that names
 * it, so a binding that was built never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.velviren.driving.R;
import com.velviren.driving.view.AddJourneySearchView;
import com.velviren.driving.view.AddJourneyTopLocationView;

public final class ActivityWayPositionBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is a different object from the public
   * rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView btnWayConfirm;

  @NonNull
  public final ConstraintLayout clInfoRoot;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final ConstraintLayout flLocation;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final MapView mapView;

  /**
   * This is not the layout root but a descendant found under id root_view, so code that needs the
   * top-level view must call getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddJourneyTopLocationView rraLocationPreview;

  @NonNull
  public final AddJourneySearchView rraTopSearchPoint;

  @NonNull
  public final RecyclerView rvSug;

  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityWayPositionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView btnWayConfirm, @NonNull ConstraintLayout clInfoRoot,
      @NonNull ConstraintLayout clPermission, @NonNull ConstraintLayout flLocation,
      @NonNull AppCompatImageView ivWarning, @NonNull MapView mapView,
      @NonNull ConstraintLayout rootView, @NonNull AddJourneyTopLocationView rraLocationPreview,
      @NonNull AddJourneySearchView rraTopSearchPoint, @NonNull RecyclerView rvSug,
      @NonNull RecyclerView rvWeather, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvTime, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.btnWayConfirm = btnWayConfirm;
    this.clInfoRoot = clInfoRoot;
    this.clPermission = clPermission;
    this.flLocation = flLocation;
    this.ivWarning = ivWarning;
    this.mapView = mapView;
    this.rootView = rootView;
    this.rraLocationPreview = rraLocationPreview;
    this.rraTopSearchPoint = rraTopSearchPoint;
    this.rvSug = rvSug;
    this.rvWeather = rvWeather;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWayPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWayPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the parent shape the layout params and
    // keeps the returned view as the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_way_position, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWayPositionBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. With both
    // btn_way_confirm and map_view absent, the message names btn_way_confirm because it is checked
    // first.
    missingId: {
      id = R.id.btn_way_confirm;
      AppCompatTextView btnWayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnWayConfirm == null) {
        break missingId;
      }

      id = R.id.cl_info_root;
      ConstraintLayout clInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clInfoRoot == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.fl_location;
      ConstraintLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter already takes rootView. This local is the child with
      // id root_view.
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rra_location_preview;
      AddJourneyTopLocationView rraLocationPreview = ViewBindings.findChildViewById(rootView, id);
      if (rraLocationPreview == null) {
        break missingId;
      }

      id = R.id.rra_top_search_point;
      AddJourneySearchView rraTopSearchPoint = ViewBindings.findChildViewById(rootView, id);
      if (rraTopSearchPoint == null) {
        break missingId;
      }

      id = R.id.rv_sug;
      RecyclerView rvSug = ViewBindings.findChildViewById(rootView, id);
      if (rvSug == null) {
        break missingId;
      }

      id = R.id.rv_weather;
      RecyclerView rvWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new ActivityWayPositionBinding((ConstraintLayout) rootView, btnWayConfirm, clInfoRoot,
          clPermission, flLocation, ivWarning, mapView, rootView1, rraLocationPreview,
          rraTopSearchPoint, rvSug, rvWeather, tvDistance, tvTime, viewLine);
    }
    // getResourceName gives the package name, a colon, then the type and entry, such as
    // id/map_view, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
