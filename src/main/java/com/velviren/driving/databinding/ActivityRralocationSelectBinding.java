/*
 * Exposes the views of activity_rralocation_select, a CoordinatorLayout screen, as thirteen typed
 * final fields: the root plus twelve children, among them a map view, a location text field and
 * two lists. Creation runs inflate, then bind, then the private constructor. bind is the only
 * place views are looked up: it walks twelve ids in a fixed order and stops at the first absent
 * one. An instance therefore holds every child, or it is never created. The fields are final, so
 * they keep the views found at bind time.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.velviren.driving.R;

public final class ActivityRralocationSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Its type is LinearLayout, unlike clRate and clSearch, so any casts or layout params applied to
   * it must match LinearLayout.
   */
  @NonNull
  public final LinearLayout clEmpty;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatEditText etLocation;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final RecyclerView rvSug;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  private ActivityRralocationSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull LinearLayout clEmpty,
      @NonNull ConstraintLayout clRate, @NonNull ConstraintLayout clSearch,
      @NonNull AppCompatEditText etLocation, @NonNull FrameLayout flLocation,
      @NonNull FrameLayout flSearch, @NonNull AppCompatImageView ivSearch,
      @NonNull MapView mapview, @NonNull RecyclerView rvPoi, @NonNull RecyclerView rvSug,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clEmpty = clEmpty;
    this.clRate = clRate;
    this.clSearch = clSearch;
    this.etLocation = etLocation;
    this.flLocation = flLocation;
    this.flSearch = flSearch;
    this.ivSearch = ivSearch;
    this.mapview = mapview;
    this.rvPoi = rvPoi;
    this.rvSug = rvSug;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRralocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRralocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens below, so
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_rralocation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRralocationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Twelve checks run in sequence. A tree lacking both et_location and rv_sug reports
    // et_location, because that break comes first and id is not updated afterwards.
    missingId: {
      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      LinearLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_rate;
      ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_location;
      AppCompatEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.fl_location;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The id here is mapview, with no underscore, a different constant from map_view in the risk
      // binding. Each binding finds only the id its own layout declares.
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rv_poi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.rv_sug;
      RecyclerView rvSug = ViewBindings.findChildViewById(rootView, id);
      if (rvSug == null) {
        break missingId;
      }

      // view_line is fetched as a bare View, so a view of any type under that id passes the check.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout. A different root type throws
      // ClassCastException even when every child was found.
      return new ActivityRralocationSelectBinding((CoordinatorLayout) rootView, btnNext, clEmpty,
          clRate, clSearch, etLocation, flLocation, flSearch, ivSearch, mapview, rvPoi, rvSug,
          viewLine);
    }
    // getResourceName returns the qualified package:type/entry form, so the message shows the
    // readable id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
